/*
 * A settings screen that mirrors view-model state into its widgets and forwards user actions back
 * to the view model. ButterKnife fills the annotated widget fields and wires the click and check
 * handlers once inflation finishes, and bindViewModel must supply the view model before the screen
 * resumes. On each resume the view hands fifteen observers, each held as a final field, to the
 * view model and calls load(). It then attaches listeners to the two toggle sections and the token
 * text. On pause it calls reset(). Language, logout and delete-data actions go through
 * AlertDialogs whose negative buttons only dismiss.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.SettingsViewModel;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.PremiumState;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.SettingsLink;
import com.cydelix.mobile.android.core.presentation.settings.view.widgets.SettingToggleSection;
import com.cydelix.mobile.android.da.R;

import java.util.List;
import java.util.Locale;

public class SettingsView extends ConstraintLayout implements BaseView<SettingsViewModel> {

    /**
     * Pairs a label shown in the language dialog with the Locale handed to the view model when
     * that label is confirmed; natural order is by label, ignoring case.
     */
    public static class LanguageOption implements Comparable {

        final String displayName;
        final Locale locale;

        public LanguageOption(String displayName, Locale locale) {
            this.displayName = displayName;
            this.locale = locale;
        }

        /**
         * Case is ignored, so "deutsch" sorts before "English": after folding, 'd' comes before
         * 'e' and the result is negative.
         */
        public int compareByName(LanguageOption other) {
            return displayName.compareToIgnoreCase(other.displayName);
        }

        /**
         * Comparable is raw, so the argument is cast; comparing with anything but a LanguageOption
         * throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            return compareByName((LanguageOption) o);
        }
    }

    /**
     * Set by bindViewModel and dereferenced by every observer registration, handler and menu call,
     * so it must be bound before the screen resumes or any click arrives.
     */
    private SettingsViewModel viewModel;

    /**
     * These widget fields stay null until onFinishInflate runs ButterKnife.bind, which fills them
     * through SettingsView_ViewBinding; each id must exist in the layout or binding throws.
     */
    @BindView(R.id.settings_language_btn)
    View displayLanguageButton;

    @BindView(R.id.settings_display_language)
    TextView displayLanguageTv;

    @BindView(R.id.settings_mic_gain)
    TextView micGain;

    @BindView(R.id.settings_reminder_checkbox)
    CheckBox reminder;

    @BindView(R.id.settings_sound_feedback_checkbox)
    CheckBox soundFeedback;

    @BindView(R.id.settings_strict_mode_checkbox)
    CheckBox strictMode;

    @BindView(R.id.settings_build_version_tv)
    TextView buildVersion;

    @BindView(R.id.settings_user_premium_section)
    View premiumSection;

    @BindView(R.id.settings_user_premium_loading)
    View premiumProgressBar;

    @BindView(R.id.settings_user_premium_text)
    TextView premiumText;

    @BindView(R.id.settings_get_access_btn)
    View getAccessButton;

    @BindView(R.id.settings_testing_title)
    View testingTitle;

    @BindView(R.id.settings_testing_section)
    View testingSection;

    @BindView(R.id.settings_staging_switch)
    CompoundButton stagingSwitch;

    @BindView(R.id.settings_automatic_download_section)
    SettingToggleSection automaticDownloadSwitch;

    @BindView(R.id.settings_automatic_download_mobile_data_section)
    SettingToggleSection mobileDataDownloadSwitch;

    @BindView(R.id.settings_testing_firebase_instance_token)
    TextView firebaseInstanceTokenTextView;

    /**
     * Because each observer is a final field, the same instance is handed to the view model on
     * every resume; this one writes the string it receives straight into the display-language
     * text.
     */
    private final ObservableFieldObserver<String> displayLanguageObserver = new ObservableFieldObserver<String>() {
        @Override
        public void onValueChanged(ObservableField<String> field, String value) {
            displayLanguageTv.setText(value);
        }
    };

    /**
     * The pair's first element lists the options and its second is the preselected row index; the
     * Integer is unboxed into showLanguageDialog's int parameter, so it must not be null.
     */
    private final ObservableFieldObserver<Pair<List<LanguageOption>, Integer>> languageListObserver = new ObservableFieldObserver<Pair<List<LanguageOption>, Integer>>() {
        @Override
        public void onValueChanged(ObservableField<Pair<List<LanguageOption>, Integer>> field, Pair<List<LanguageOption>, Integer> languagePair) {
            showLanguageDialog(languagePair.first, languagePair.second);
        }
    };

    /**
     * String.valueOf on a boxed Integer takes the Object overload, so a null value shows as the
     * text "null" rather than throwing.
     */
    private final ObservableFieldObserver<Integer> micGainObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(ObservableField<Integer> field, Integer value) {
            micGain.setText(String.valueOf(value));
        }
    };

    /**
     * setChecked unboxes the Boolean, so null throws; when the state actually changes,
     * CheckBox.setChecked fires the binding's checked-change listener, so a pushed value also
     * flows back through onReminderClick to the view model.
     */
    private final ObservableFieldObserver<Boolean> reminderObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            reminder.setChecked(value);
        }
    };

    /**
     * Same round trip as the reminder box: a changed value re-enters through onSoundFeedbackClick.
     */
    private final ObservableFieldObserver<Boolean> soundFeedbackObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            soundFeedback.setChecked(value);
        }
    };

    /**
     * A changed value re-enters through onStrictModeClick in the same way.
     */
    private final ObservableFieldObserver<Boolean> strictModeObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            strictMode.setChecked(value);
        }
    };

    private final ObservableFieldObserver<String> buildVersionObserver = new ObservableFieldObserver<String>() {
        @Override
        public void onValueChanged(ObservableField<String> field, String value) {
            buildVersion.setText(value);
        }
    };

    /**
     * The value is ignored: every notification, true or false, shows the long confirmation toast.
     */
    private final ObservableFieldObserver<Boolean> deleteDataToastObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            Toast.makeText(getContext(), R.string.settings_delete_downloaded_data_toast_confirmation, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * A hidden state only hides the whole premium section; otherwise showPremiumState sets the
     * label, the get-access button and the loading indicator.
     */
    private final ObservableFieldObserver<PremiumState> premiumObserver = new ObservableFieldObserver<PremiumState>() {
        @Override
        public void onValueChanged(ObservableField<PremiumState> field, PremiumState value) {
            if (value.isHidden()) {
                premiumSection.setVisibility(GONE);
            } else {
                showPremiumState(value.isPremium());
            }
        }
    };

    /**
     * One flag drives the testing title and section together; setting the staging switch also runs
     * onStagingSwitchCheckedChanged through the binding's listener if its state changes.
     */
    private final ObservableFieldObserver<SettingsLink> testingObserver = new ObservableFieldObserver<SettingsLink>() {
        @Override
        public void onValueChanged(ObservableField<SettingsLink> field, SettingsLink value) {
            int visibility = value.isTestingEnabled() ? VISIBLE : GONE;
            testingTitle.setVisibility(visibility);
            testingSection.setVisibility(visibility);
            stagingSwitch.setChecked(value.isStagingEnabled());
        }
    };

    private final ObservableFieldObserver<Boolean> automaticDownloadObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            automaticDownloadSwitch.setChecked(value);
        }
    };

    private final ObservableFieldObserver<Boolean> mobileDataDownloadObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            mobileDataDownloadSwitch.setChecked(value);
        }
    };

    /**
     * This changes whether the mobile-data section is enabled, not its checked state, which
     * mobileDataDownloadObserver sets.
     */
    private final ObservableFieldObserver<Boolean> mobileDataEnabledObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
            mobileDataDownloadSwitch.setEnabled(value);
        }
    };

    private final ObservableFieldObserver<String> firebaseTokenObserver = new ObservableFieldObserver<String>() {
        @Override
        public void onValueChanged(ObservableField<String> field, String value) {
            firebaseInstanceTokenTextView.setText(value);
        }
    };

    /**
     * The Integer is passed as a raw visibility, so it must be View.VISIBLE, INVISIBLE or GONE;
     * the button and its text label always change together.
     */
    private final ObservableFieldObserver<Integer> displayLanguageVisibilityObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(ObservableField<Integer> field, Integer value) {
            displayLanguageButton.setVisibility(value);
            displayLanguageTv.setVisibility(value);
        }
    };

    public SettingsView(Context context) {
        super(context);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the reference; nothing is registered until onScreenResumed.
     */
    @Override
    public void bindViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Widget fields and ButterKnife handlers exist only after this bind, since it needs the
     * inflated children.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Runs on every ON_RESUME lifecycle event, so registration is repeated each time the screen
     * comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Each add method gets a fixed observer; for example, the one given to addEmailObserver
        // updates the display-language text and the one given to addDailyGoalObserver sets
        // visibility. All are added before load() so anything load() publishes finds them
        // attached.
        viewModel.addEmailObserver(displayLanguageObserver);
        viewModel.addSettingsListObserver(languageListObserver);
        viewModel.addReminderTimeObserver(micGainObserver);
        viewModel.addNotificationsObserver(reminderObserver);
        viewModel.addMicObserver(soundFeedbackObserver);
        viewModel.addDownloadsObserver(strictModeObserver);
        viewModel.addVersionObserver(buildVersionObserver);
        viewModel.addWifiOnlyObserver(deleteDataToastObserver);
        viewModel.addAccountObserver(premiumObserver);
        viewModel.addPrivacyObserver(testingObserver);
        viewModel.addLocationObserver(automaticDownloadObserver);
        viewModel.addBetaObserver(mobileDataDownloadObserver);
        viewModel.addAnalyticsObserver(mobileDataEnabledObserver);
        viewModel.addLanguageNameObserver(firebaseTokenObserver);
        viewModel.addDailyGoalObserver(displayLanguageVisibilityObserver);
        viewModel.load();
        // Set after load(), so on the first resume any toggle changes made while load() runs do
        // not reach these handlers; later resumes replace the previous listeners.
        automaticDownloadSwitch.setOnCheckedChangeListener(SettingsView.this::onAutomaticDownloadToggled);
        mobileDataDownloadSwitch.setOnCheckedChangeListener(SettingsView.this::onMobileDataDownloadToggled);
        firebaseInstanceTokenTextView.setOnClickListener(SettingsView.this::onFirebaseTokenClicked);
    }

    private void onAutomaticDownloadToggled(CompoundButton buttonView, boolean isChecked) {
        viewModel.openPrivacy();
    }

    private void onMobileDataDownloadToggled(CompoundButton buttonView, boolean isChecked) {
        viewModel.openLanguage();
    }

    /**
     * Calls openBetaProgram on the view model, then shows a long snackbar anchored on this view
     * with fixed text.
     */
    private void onFirebaseTokenClicked(View v) {
        viewModel.openBetaProgram();
        Snackbar.make((View) this, "Copied to clipboard", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Runs on every ON_PAUSE; the observer fields remain and are handed over again on the next
     * resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        viewModel.reset();
    }

    @OnClick
    void onGetAccessClicked() {
        viewModel.openAbout();
    }

    @OnClick
    void onLogoutClick() {
        showLogoutDialog();
    }

    @OnClick
    void onDisplayLanguageClick() {
        viewModel.openImageLicenses();
    }

    @OnClick
    void onMicrophoneClick() {
        viewModel.openMicSettings();
    }

    /**
     * The binding calls this from the reminder box's checked-change listener, so it also runs when
     * reminderObserver changes the box from code.
     */
    @OnCheckedChanged
    void onReminderClick(boolean isChecked) {
        viewModel.setSoundEnabled(isChecked);
    }

    @OnCheckedChanged
    void onSoundFeedbackClick(boolean isChecked) {
        viewModel.setVibrationEnabled(isChecked);
    }

    @OnCheckedChanged
    void onStrictModeClick(boolean isChecked) {
        viewModel.setRemindersEnabled(isChecked);
    }

    @OnCheckedChanged
    void onStagingSwitchCheckedChanged(boolean isChecked) {
        viewModel.setNotificationsEnabled(isChecked);
    }

    @Optional
    @OnClick
    void onDeleteDataClick() {
        showDeleteDataDialog();
    }

    /**
     * The binding attaches this one handler to the imprint, terms and privacy buttons and passes
     * the clicked view, so the id picks the page; any other id throws IllegalStateException.
     */
    @OnClick
    void onLegalPageClick(View v) {
        LegalPage legalPage;

        switch (v.getId()) {
            case R.id.settings_imprint_btn:
                legalPage = LegalPage.IMPRINT;
                break;

            case R.id.settings_terms_btn:
                legalPage = LegalPage.TERMS;
                break;

            case R.id.settings_privacy_btn:
                legalPage = LegalPage.PRIVACY;
                break;

            default:
                throw new IllegalStateException("Unknown legal page button");

        }

        viewModel.openLegalPage(legalPage);
    }

    @OnClick
    void onImageLicensesPageClicked() {
        viewModel.openLicenses();
    }

    /**
     * The binding makes the whole section clickable; a click flips its toggle instead of calling
     * the view model directly.
     */
    @OnClick
    void onAutomaticDownloadSectionClicked() {
        automaticDownloadSwitch.toggle();
    }

    @OnClick
    void onSectionToggleClicked() {
        mobileDataDownloadSwitch.toggle();
    }

    /**
     * Labels are copied in list order, so row i in the dialog is option i in languageOptionList;
     * with a null choice listener the pick is only recorded in the dialog's list view until OK is
     * pressed.
     */
    private void showLanguageDialog(final List<LanguageOption> languageOptionList, int selectedPosition){
        CharSequence[] items = new CharSequence[languageOptionList.size()];

        for (int i = 0; i < languageOptionList.size(); i++) {
            items[i] = languageOptionList.get(i).displayName;
        }

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.settings_native_language_label)
                .setSingleChoiceItems(items, selectedPosition, null)
                .setPositiveButton(R.string.button_label_ok, (dialog, which) -> handleLanguageSelected(languageOptionList, dialog, which))
                .setNegativeButton(R.string.button_label_cancel, null)
                .show();
    }

    /**
     * Here which is the positive-button constant, not a row index, so the chosen row is read from
     * the dialog's list view and used to index the list the labels came from. Example: labels
     * [English, Deutsch] with Deutsch checked gives position 1 and that option's locale.
     */
    private void handleLanguageSelected(List languageOptionList, DialogInterface dialog, int which) {
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        LanguageOption selectedLanguage = (LanguageOption) languageOptionList.get(checkedItemPosition);
        showLanguageChangeAlert(selectedLanguage.locale);
    }

    /**
     * A second confirmation stands between the pick and the change; only its confirm button calls
     * setLocale, and cancelling drops the chosen locale.
     */
    private void showLanguageChangeAlert(Locale newLocale) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.settings_language_alert_title)
                .setMessage(R.string.settings_language_alert_message_default)
                .setPositiveButton(R.string.settings_language_alert_confirm_button_title, (dialog, which) -> confirmLanguageChange(newLocale, dialog, which))
                .setNegativeButton(R.string.settings_language_alert_cancel_button_title, null)
                .show();
    }

    private void confirmLanguageChange(Locale newLocale, DialogInterface dialog, int which) {
        viewModel.setLocale(newLocale);
    }

    /**
     * The dialog is cancelable, so back or an outside tap dismisses it like the No button and
     * logout is not called.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(getContext()).setTitle(R.string.settings_logout_dialog_title)
                .setMessage(R.string.settings_logout_dialog_text)
                .setPositiveButton(R.string.button_label_yes, (dialog, which) -> confirmLogout(dialog, which))
                .setNegativeButton(R.string.button_label_no, null)
                .setCancelable(true)
                .show();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        viewModel.logout();
    }

    /**
     * Reachable only when the layout contains the optional delete-data row, since the binding
     * wires onDeleteDataClick only if that view is found.
     */
    private void showDeleteDataDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.settings_delete_downloaded_data_dialog_message)
                .setPositiveButton(R.string.button_label_yes, (dialog, which) -> confirmDeleteData(dialog, which))
                .setNegativeButton(R.string.button_label_no, null)
                .show();
    }

    private void confirmDeleteData(DialogInterface dialog, int which) {
        viewModel.openHelp();
    }

    /**
     * Example: false shows the free-account label and the get-access button, while true shows the
     * premium label and hides the button; either way the label is shown and the loading indicator
     * hidden.
     */
    private void showPremiumState(boolean isPremium) {
        premiumText.setText(isPremium ? R.string.settings_user_premium_account_label : R.string.settings_user_free_account_label);
        premiumText.setVisibility(VISIBLE);
        getAccessButton.setVisibility(isPremium ? GONE : VISIBLE);
        premiumProgressBar.setVisibility(GONE);
    }

    /**
     * Looked up by id on each call, since no bound field holds the toolbar.
     */
    @Override
    public Toolbar getToolbar() {
        return ButterKnife.findById(this, R.id.settings_toolbar);
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.sidebar_title_settings);
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Returns 0 and inflateMenu adds nothing, while item selections still go to the view model.
     */
    @Override
    public int getMenuResource() {
        return 0;
    }

    @Override
    public void inflateMenu(Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return viewModel.onMenuItemSelected(item);
    }

}
