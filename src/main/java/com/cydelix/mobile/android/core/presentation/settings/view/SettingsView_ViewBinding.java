/*
 * Connects SettingsView's annotated fields and handlers to its inflated layout. The constructor
 * looks up each id in source, throwing if a required one is missing or of the wrong type. It
 * stores views in the target's fields and attaches debounced click listeners or plain
 * checked-change listeners that call the target's handler methods. Views carrying a listener are
 * also kept in this object's own fields so unbind can detach each listener before releasing it.
 * unbind nulls the target's fields and may run only once.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.settings.view.widgets.SettingToggleSection;
import com.cydelix.mobile.android.da.R;

public class SettingsView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is how a repeated unbind is detected.
   */
  private SettingsView target;

  /**
   * Each of these holds a view that got a listener in the constructor, so unbind can remove it;
   * views bound only to fields have no entry here.
   */
  private View languageButtonView;

  private View imageLicenseView;

  private View reminderView;

  private View soundFeedbackView;

  private View micButtonView;

  private View logoutView;

  private View strictModeView;

  private View stagingSwitchView;

  private View getAccessView;

  private View automaticDownloadView;

  private View mobileDataDownloadView;

  private View imprintView;

  private View privacyView;

  private View deleteDataView;

  private View termsView;

  /**
   * source is the view searched for ids and target is the SettingsView being wired; ids are looked
   * up in a fixed order, and a missing required one aborts binding partway with an exception.
   */
  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    // One scratch variable serves every lookup; each view is saved to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method that needed it in the error message.
    view = Utils.findRequiredView(source, R.id.settings_language_btn, "field 'displayLanguageButton' and method 'onDisplayLanguageClick'");
    target.displayLanguageButton = view;
    languageButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick succession
    // before handing a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisplayLanguageClick();
      }
    });
    target.displayLanguageTv = Utils.findRequiredViewAsType(source, R.id.settings_display_language, "field 'displayLanguageTv'", TextView.class);
    target.micGain = Utils.findRequiredViewAsType(source, R.id.settings_mic_gain, "field 'micGain'", TextView.class);
    // Found as a plain View first so the same reference can be type-checked into the field by
    // castView and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.settings_reminder_checkbox, "field 'reminder' and method 'onReminderClick'");
    target.reminder = Utils.castView(view, R.id.settings_reminder_checkbox, "field 'reminder'", CheckBox.class);
    // The checked-change listener that follows is not debounced, so it fires for setChecked calls
    // from code as well as taps, whenever the state changes.
    reminderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onReminderClick(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_sound_feedback_checkbox, "field 'soundFeedback' and method 'onSoundFeedbackClick'");
    target.soundFeedback = Utils.castView(view, R.id.settings_sound_feedback_checkbox, "field 'soundFeedback'", CheckBox.class);
    soundFeedbackView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSoundFeedbackClick(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_strict_mode_checkbox, "field 'strictMode' and method 'onStrictModeClick'");
    target.strictMode = Utils.castView(view, R.id.settings_strict_mode_checkbox, "field 'strictMode'", CheckBox.class);
    strictModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onStrictModeClick(isChecked);
      }
    });
    target.buildVersion = Utils.findRequiredViewAsType(source, R.id.settings_build_version_tv, "field 'buildVersion'", TextView.class);
    // Fields typed as View need no cast, so findRequiredView alone suffices.
    target.premiumSection = Utils.findRequiredView(source, R.id.settings_user_premium_section, "field 'premiumSection'");
    target.premiumProgressBar = Utils.findRequiredView(source, R.id.settings_user_premium_loading, "field 'premiumProgressBar'");
    target.premiumText = Utils.findRequiredViewAsType(source, R.id.settings_user_premium_text, "field 'premiumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_get_access_btn, "field 'getAccessButton' and method 'onGetAccessClicked'");
    target.getAccessButton = view;
    getAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAccessClicked();
      }
    });
    target.testingTitle = Utils.findRequiredView(source, R.id.settings_testing_title, "field 'testingTitle'");
    target.testingSection = Utils.findRequiredView(source, R.id.settings_testing_section, "field 'testingSection'");
    // The staging switch is checked only as a CompoundButton, so any checkable widget at that id
    // satisfies the binding.
    view = Utils.findRequiredView(source, R.id.settings_staging_switch, "field 'stagingSwitch' and method 'onStagingSwitchCheckedChanged'");
    target.stagingSwitch = Utils.castView(view, R.id.settings_staging_switch, "field 'stagingSwitch'", CompoundButton.class);
    stagingSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onStagingSwitchCheckedChanged(isChecked);
      }
    });
    // The section is bound for clicks here; its checked-change listener is attached later by
    // SettingsView.onScreenResumed.
    view = Utils.findRequiredView(source, R.id.settings_automatic_download_section, "field 'automaticDownloadSwitch' and method 'onAutomaticDownloadSectionClicked'");
    target.automaticDownloadSwitch = Utils.castView(view, R.id.settings_automatic_download_section, "field 'automaticDownloadSwitch'", SettingToggleSection.class);
    automaticDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAutomaticDownloadSectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_automatic_download_mobile_data_section, "field 'mobileDataDownloadSwitch' and method 'onSectionToggleClicked'");
    target.mobileDataDownloadSwitch = Utils.castView(view, R.id.settings_automatic_download_mobile_data_section, "field 'mobileDataDownloadSwitch'", SettingToggleSection.class);
    mobileDataDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSectionToggleClicked();
      }
    });
    // Only the field is set; the token text's click listener is attached in
    // SettingsView.onScreenResumed, not here.
    target.firebaseInstanceTokenTextView = Utils.findRequiredViewAsType(source, R.id.settings_testing_firebase_instance_token, "field 'firebaseInstanceTokenTextView'", TextView.class);
    // Method-only binding: the view gets a listener and is remembered here, but no SettingsView
    // field receives it.
    view = Utils.findRequiredView(source, R.id.settings_logout_btn, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_mic_button, "method 'onMicrophoneClick'");
    micButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicrophoneClick();
      }
    });
    // Optional binding: findViewById may return null, in which case no listener is set and
    // deleteDataView stays null, which unbind checks.
    view = source.findViewById(R.id.settings_delete_lessondata_tv);
    if (view != null) {
      deleteDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
          target.onDeleteDataClick();
        }
      });
    }
    // The three legal buttons share one handler and pass the clicked view so it can switch on the
    // id.
    view = Utils.findRequiredView(source, R.id.settings_imprint_btn, "method 'onLegalPageClick'");
    imprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_terms_btn, "method 'onLegalPageClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy_btn, "method 'onLegalPageClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalPageClick(v);
      }
    });
    // As with the other method bindings, this view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.settings_menu_image_license_tv, "method 'onImageLicensesPageClicked'");
    imageLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageLicensesPageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled so the target's fields can still be cleared
    // below.
    SettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view references are dropped first; listeners are detached afterwards through
    // this object's own references.
    target.displayLanguageButton = null;
    target.displayLanguageTv = null;
    target.micGain = null;
    target.reminder = null;
    target.soundFeedback = null;
    target.strictMode = null;
    target.buildVersion = null;
    target.premiumSection = null;
    target.premiumProgressBar = null;
    target.premiumText = null;
    target.getAccessButton = null;
    target.testingTitle = null;
    target.testingSection = null;
    target.stagingSwitch = null;
    target.automaticDownloadSwitch = null;
    target.mobileDataDownloadSwitch = null;
    target.firebaseInstanceTokenTextView = null;

    // Each listener is removed before its reference is dropped; checkbox and switch views are cast
    // back to CompoundButton to clear checked-change listeners.
    languageButtonView.setOnClickListener(null);
    languageButtonView = null;
    ((CompoundButton) reminderView).setOnCheckedChangeListener(null);
    reminderView = null;
    ((CompoundButton) soundFeedbackView).setOnCheckedChangeListener(null);
    soundFeedbackView = null;
    ((CompoundButton) strictModeView).setOnCheckedChangeListener(null);
    strictModeView = null;
    getAccessView.setOnClickListener(null);
    getAccessView = null;
    ((CompoundButton) stagingSwitchView).setOnCheckedChangeListener(null);
    stagingSwitchView = null;
    automaticDownloadView.setOnClickListener(null);
    automaticDownloadView = null;
    mobileDataDownloadView.setOnClickListener(null);
    mobileDataDownloadView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    micButtonView.setOnClickListener(null);
    micButtonView = null;
    // Guarded because the optional delete-data view may never have been found.
    if (deleteDataView != null) {
      deleteDataView.setOnClickListener(null);
      deleteDataView = null;
    }
    imprintView.setOnClickListener(null);
    imprintView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    imageLicenseView.setOnClickListener(null);
    imageLicenseView = null;
  }
}
