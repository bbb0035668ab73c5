/*
 * Contract for the main settings screen's view model. Most displayed values are separate
 * observable fields, each registered through its own add method, so the view binds item by item.
 * load and reset fill and restore state, and the setters change single toggles and the locale. The
 * open methods navigate to sub-screens such as legal pages, licenses, language and microphone
 * settings, with logout and home-menu handling completing it.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.settings.view.SettingsView;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.PremiumState;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.SettingsLink;

import java.util.List;
import java.util.Locale;

public interface SettingsViewModel extends BaseViewModel {
    void load();

    void addVersionObserver(@NonNull ObservableFieldObserver<String> observer);

    void addDownloadsObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    void addAnalyticsObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    void addPrivacyObserver(@NonNull ObservableFieldObserver<SettingsLink> observer);

    void addAccountObserver(@NonNull ObservableFieldObserver<PremiumState> observer);

    void addEmailObserver(@NonNull ObservableFieldObserver<String> observer);

    void addNotificationsObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    void addLanguageNameObserver(@NonNull ObservableFieldObserver<String> observer);

    void addReminderTimeObserver(@NonNull ObservableFieldObserver<Integer> observer);

    void addWifiOnlyObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    void addMicObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    void addLocationObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    /**
     * The language options list and an Integer travel together in one Pair, so observers receive
     * both in a single update.
     */
    void addSettingsListObserver(@NonNull ObservableFieldObserver<Pair<List<SettingsView.LanguageOption>, Integer>> observer);

    void addDailyGoalObserver(@NonNull ObservableFieldObserver<Integer> observer);

    void reset();

    void setNotificationsEnabled(boolean enabled);

    void setSoundEnabled(boolean enabled);

    void setVibrationEnabled(boolean enabled);

    void setRemindersEnabled(boolean enabled);

    void addBetaObserver(@NonNull ObservableFieldObserver<Boolean> observer);

    /**
     * Takes the LegalPage to show, the same type LegalPageViewModel.loadLegalPage later loads.
     */
    void openLegalPage(LegalPage page);

    void openAbout();

    void openHelp();

    void openBetaProgram();

    void openPrivacy();

    void openMicSettings();

    void openImageLicenses();

    void openLanguage();

    void openLicenses();

    /**
     * Takes the chosen Locale directly, while addLanguageNameObserver reports the language only as
     * a display string.
     */
    void setLocale(Locale language);

    void logout();

    /**
     * Follows the same home-item signature as the other view models in this package, returning
     * true when the selection was handled.
     */
    boolean onMenuItemSelected(final MenuItem menuItem);
}
