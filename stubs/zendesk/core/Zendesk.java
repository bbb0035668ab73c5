/*
 * Stand-in for the Zendesk Support SDK 2.x core (zendesk.core.Zendesk), which is not served. Only
 * the members the app calls: it keeps the account it is initialised with and the identity it is
 * given, and logs them; there is no remote side.
 */
package zendesk.core;

import android.content.Context;
import android.util.Log;

public enum Zendesk {
  INSTANCE;

  private String zendeskUrl;
  private String applicationId;
  private String oauthClientId;
  private Identity identity;

  public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    this.zendeskUrl = zendeskUrl;
    this.applicationId = applicationId;
    this.oauthClientId = oauthClientId;
    Log.d("Zendesk", "init " + zendeskUrl + " app " + applicationId);
  }

  public void setIdentity(Identity identity) {
    this.identity = identity;
    Log.d("Zendesk", "identity set");
  }
}
