/*
 * Stand-in for the Zendesk Support SDK 2.x core (zendesk.core.AnonymousIdentity), which is not
 * served. Only the members the app calls: it keeps the name and e-mail it is built with.
 */
package zendesk.core;

public class AnonymousIdentity implements Identity {

  private final String name;
  private final String email;

  private AnonymousIdentity(String name, String email) {
    this.name = name;
    this.email = email;
  }

  public static class Builder {
    private String name;
    private String email;

    public Builder withNameIdentifier(String name) {
      this.name = name;
      return this;
    }

    public Builder withEmailIdentifier(String email) {
      this.email = email;
      return this;
    }

    public Identity build() {
      return new AnonymousIdentity(name, email);
    }
  }
}
