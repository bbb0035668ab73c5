/*
 * A scrolling container whose three child buttons each report one login method to a single
 * listener. Once inflation ends it registers itself as the click handler of all three, and onClick
 * maps the clicked id to one callback. The listener may be set, replaced or cleared at any time.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.cydelix.mobile.android.da.R;

public class AccountLoginMethodChoicesView extends ScrollView implements View.OnClickListener {

  private LoginMethodChoiceListener listener;

  public AccountLoginMethodChoicesView(Context context) {
    super(context);
  }

  public AccountLoginMethodChoicesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AccountLoginMethodChoicesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Children exist only after inflation, so the click listeners can't be bound in the
    // constructors.
    bindClickListeners();
  }

  @Override
  public void onClick(View v) {

    // Clicks that arrive before a listener is set, or after it is set to null, are dropped.
    if (listener == null) {
      return;
    }

    final int clickedId = v.getId();

    // Any id other than the three bound buttons falls through with no callback.
    if (clickedId == R.id.account_choices_login_with_email_button) {
      listener.onEmailLoginChosen();
    } else if (clickedId == R.id.account_choices_login_with_google) {
      listener.onGoogleLoginChosen();
    } else if (clickedId == R.id.account_choices_login_with_facebook) {
      listener.onFacebookLoginChosen();
    }

  }

  // region Public Methods

  public void setOnLoginMethodChosenListener(LoginMethodChoiceListener listener) {
    this.listener = listener;
  }

  // endregion

  // region Private Helper Methods

  private void bindClickListeners() {

    // The inflated content must hold all three ids, since findViewById returns null for an id it
    // can't find.
    findViewById(R.id.account_choices_login_with_email_button).setOnClickListener(this);
    findViewById(R.id.account_choices_login_with_google).setOnClickListener(this);
    findViewById(R.id.account_choices_login_with_facebook).setOnClickListener(this);

  }

  // endregion

  public interface LoginMethodChoiceListener {

    void onEmailLoginChosen();

    void onGoogleLoginChosen();

    void onFacebookLoginChosen();

  }

}
