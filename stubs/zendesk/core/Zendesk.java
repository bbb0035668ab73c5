/*
 * Stand-in for the Zendesk Support SDK 2.x core (zendesk.core.Zendesk), which is not served. Only
 * the members the app calls: it keeps the account it is initialised with and logs it; there is no
 * remote side.
 */
package zendesk.core;

import android.content.Context;
import android.util.Log;

public enum Zendesk {
  INSTANCE;

  private String zendeskUrl;
  private String applicationId;
  private String oauthClientId;

  public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    this.zendeskUrl = zendeskUrl;
    this.applicationId = applicationId;
    this.oauthClientId = oauthClientId;
    Log.d("Zendesk", "init " + zendeskUrl + " app " + applicationId);
  }
}
