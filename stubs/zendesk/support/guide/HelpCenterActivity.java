/*
 * Stand-in for the Zendesk Support SDK 2.x help center (zendesk.support.guide.HelpCenterActivity),
 * which is not served; not the real library. Only the members the app calls: the builder keeps the
 * settings and screen configs it is given, and show() opens this plain stand-in screen, which only
 * shows a title text. Needs its manifest entry:
 * <activity android:name="zendesk.support.guide.HelpCenterActivity" />
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.UiConfig;

public class HelpCenterActivity extends Activity {

  public static final String TITLE = "Help Center";

  private static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.contact_us_visible";
  private static final String EXTRA_CONVERSATIONS_MENU = "zendesk.conversations_menu";
  private static final String EXTRA_LABEL_NAMES = "zendesk.label_names";

  private boolean contactUsButtonVisible;
  private boolean conversationsMenuButtonVisible;
  private String[] labelNames;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    contactUsButtonVisible = intent.getBooleanExtra(EXTRA_CONTACT_US_VISIBLE, true);
    conversationsMenuButtonVisible = intent.getBooleanExtra(EXTRA_CONVERSATIONS_MENU, true);
    labelNames = intent.getStringArrayExtra(EXTRA_LABEL_NAMES);
    setTitle(TITLE);
    TextView title = new TextView(this);
    title.setText(TITLE);
    setContentView(title);
  }

  public static class Builder {
    private boolean contactUsButtonVisible = true;
    private boolean showConversationsMenuButton = true;
    private String[] labelNames = new String[0];
    private List<UiConfig> uiConfigs = new ArrayList<>();

    public Builder withContactUsButtonVisible(boolean visible) {
      this.contactUsButtonVisible = visible;
      return this;
    }

    public Builder withShowConversationsMenuButton(boolean show) {
      this.showConversationsMenuButton = show;
      return this;
    }

    public Builder withLabelNames(String... labelNames) {
      this.labelNames = labelNames;
      return this;
    }

    public void show(Context context, List<UiConfig> uiConfigs) {
      this.uiConfigs = uiConfigs;
      Intent intent = new Intent(context, HelpCenterActivity.class)
          .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible)
          .putExtra(EXTRA_CONVERSATIONS_MENU, showConversationsMenuButton)
          .putExtra(EXTRA_LABEL_NAMES, labelNames);
      if (!(context instanceof Activity)) {
        // Started from outside an activity, the screen needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }
  }
}
