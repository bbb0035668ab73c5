/*
 * Stand-in for the Zendesk Support SDK 2.x (zendesk.support.CustomField), which is not served. Only
 * the members the app calls: it keeps the ticket field id and the value.
 */
package zendesk.support;

public class CustomField {

  private final Long id;
  private final String value;

  public CustomField(Long id, String value) {
    this.id = id;
    this.value = value;
  }
}
