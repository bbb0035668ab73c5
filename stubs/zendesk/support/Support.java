/*
 * Stand-in for the Zendesk Support SDK 2.x (zendesk.support.Support), which is not served. Only the
 * members the app calls: it keeps the core it is initialised with.
 */
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
  INSTANCE;

  private Zendesk zendesk;

  public void init(Zendesk zendesk) {
    this.zendesk = zendesk;
  }
}
