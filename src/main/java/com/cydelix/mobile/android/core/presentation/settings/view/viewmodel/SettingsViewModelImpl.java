/*
 * Backs a settings screen. load pushes account, premium, locale, download-mode, version and token
 * values into observable fields, views attach observers to those fields, and user actions write
 * preferences, run use cases or trigger navigation. Most asynchronous work subscribes on the io
 * scheduler and delivers on the Android main thread, where the fields are updated. Several of
 * those subscriptions are held in one CompositeDisposable. Download mode is a single preference
 * that applyDownloadMode expands into three boolean states, and every change to the mode runs it
 * again. reset drops all observers and cancels the held subscriptions, after which load can run
 * again.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.view.MenuItem;
import android.view.View;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.DeleteReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.utils.LanguageCodes;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.configuration.FirebaseInstanceToken;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.login.LogoutUseCase;
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.settings.navigation.ImageLicensesNavigation;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;
import com.cydelix.mobile.android.core.presentation.settings.navigation.MicSettingsNavigation;
import com.cydelix.mobile.android.core.presentation.settings.view.SettingsView;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.PremiumState;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage.SettingsLink;
import com.cydelix.mobile.android.core.presentation.utils.Clipboard;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator;

import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public class SettingsViewModelImpl implements SettingsViewModel {

    /**
     * Screen state: every add...Observer method binds one of these fields, and reset removes the
     * observers from all of them.
     */
    private final ObservableField<String> userEmail = new ObservableField<>();
    private final ObservableField<String> localeName = new ObservableField<>();
    private final ObservableField<Pair<List<SettingsView.LanguageOption>, Integer>> languageOptions = new ObservableField<>();
    private final ObservableField<Integer> storageCountState = new ObservableField<>();
    private final ObservableField<Boolean> autoDownloadState = new ObservableField<>();
    private final ObservableField<Boolean> wifiOnlyState = new ObservableField<>();
    private final ObservableField<Boolean> mobileDataState = new ObservableField<>();
    private final ObservableField<String> deviceRegionState = new ObservableField<>();
    private final ObservableField<Boolean> deleteInProgressState = new ObservableField<>();
    private final ObservableField<PremiumState> premiumState = new ObservableField<>();
    private final ObservableField<SettingsLink> subscriptionState = new ObservableField<>();
    private final ObservableField<Boolean> autoDownloadEnabledState = new ObservableField<>();
    private final ObservableField<Boolean> mobileDataEnabledState = new ObservableField<>();
    private final ObservableField<Boolean> wifiAutoDownloadState = new ObservableField<>();
    private final ObservableField<String> appVersionState = new ObservableField<>();
    private final ObservableField<Integer> downloadCountState = new ObservableField<>();

    /**
     * Read once when load runs; the toggle methods below write back to them.
     */
    private final Preference<Integer> downloadCountPreference;
    private final Preference<Boolean> autoDownloadPreference;
    private final Preference<Boolean> wifiOnlyPreference;
    private final Preference<Boolean> mobileDataPreference;
    private final Preference<Boolean> premiumPreference;
    private final Preference<DownloadMode> downloadModePreference;
    private final GetUserUseCase accountRepository;
    private final LogoutUseCase loginEvents;
    private final MicSettingsNavigation sessionManager;
    private final DisplayOnboardingScreenCommand onboardingNavigator;
    private final RemoteConfig featureFlags;
    private final WelcomeNavigator welcomeNavigator;
    private final ImageLicensesNavigation dataResetter;
    private final MediaRepository downloadCleaner;
    private final UserService userUpdater;
    private final LegalPageNavigation offlineSettingsStore;
    private final LanguageCombinationUseCase languageCombinationRepository;
    private final StoreLanguageCombinationUseCase languageCombinationStore;
    private final DeleteReviewSessionUseCase preferencesStore;
    private final Clipboard analyticsTracker;
    private final Context context;
    private final PurchaseNavigator purchaseRouter;
    private final ResetPlayAllCommand screenNavigator;
    private final NavigationEvents appStateTracker;
    private final LocaleProvider localeProvider;
    private final FirebaseInstanceToken environmentProvider;
    /**
     * Holds the user, premium, subscription, language-list and delete subscriptions so that reset
     * can cancel them. The logout, setNotificationsEnabled and setLocale subscriptions are not
     * added.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final BackCommand navigationHandler;
    private final Analytics analytics;
    /**
     * Checked by loadLocaleName; an unsupported value sets downloadCountState to View.GONE and
     * skips publishing the language name.
     */
    private final String userCountry;
    private final DeviceInfo deviceInfoProvider;
    private final IsUserPremiumUseCase premiumStatusProvider;

    /**
     * Package-private; it only stores dependencies, and no work starts until load is called.
     */
    SettingsViewModelImpl(final Context context,
                          final Preference<Integer> downloadCountPreference,
                          final Preference<Boolean> autoDownloadPreference,
                          final Preference<Boolean> wifiOnlyPreference,
                          final Preference<Boolean> mobileDataPreference,
                          final Preference<Boolean> premiumPreference,
                          final Preference<DownloadMode> downloadModePreference,
                          final LocaleProvider localeProvider,
                          final LogoutUseCase loginEvents,
                          final GetUserUseCase accountRepository,
                          final DeleteReviewSessionUseCase preferencesStore,
                          final RemoteConfig featureFlags,
                          final DisplayOnboardingScreenCommand onboardingNavigator,
                          final WelcomeNavigator welcomeNavigator,
                          final BackCommand navigationHandler,
                          final LanguageCombinationUseCase languageCombinationRepository,
                          final StoreLanguageCombinationUseCase languageCombinationStore,
                          final MicSettingsNavigation sessionManager,
                          final DeviceInfo deviceInfoProvider,
                          final MediaRepository downloadCleaner,
                          final UserService userUpdater,
                          final IsUserPremiumUseCase premiumStatusProvider,
                          final LegalPageNavigation offlineSettingsStore,
                          final PurchaseNavigator purchaseRouter,
                          final ImageLicensesNavigation dataResetter,
                          final NavigationEvents appStateTracker,
                          final Analytics analytics,
                          final ResetPlayAllCommand screenNavigator,
                          final Clipboard analyticsTracker,
                          final FirebaseInstanceToken environmentProvider,
                          final String userCountry) {
        this.context = context;
        this.downloadCountPreference = downloadCountPreference;
        this.autoDownloadPreference = autoDownloadPreference;
        this.wifiOnlyPreference = wifiOnlyPreference;
        this.mobileDataPreference = mobileDataPreference;
        this.premiumPreference = premiumPreference;
        this.downloadModePreference = downloadModePreference;
        this.localeProvider = localeProvider;
        this.loginEvents = loginEvents;
        this.accountRepository = accountRepository;
        this.preferencesStore = preferencesStore;
        this.featureFlags = featureFlags;
        this.onboardingNavigator = onboardingNavigator;
        this.welcomeNavigator = welcomeNavigator;
        this.navigationHandler = navigationHandler;
        this.languageCombinationRepository = languageCombinationRepository;
        this.languageCombinationStore = languageCombinationStore;
        this.sessionManager = sessionManager;
        this.deviceInfoProvider = deviceInfoProvider;
        this.downloadCleaner = downloadCleaner;
        this.userUpdater = userUpdater;
        this.premiumStatusProvider = premiumStatusProvider;
        this.offlineSettingsStore = offlineSettingsStore;
        this.purchaseRouter = purchaseRouter;
        this.dataResetter = dataResetter;
        this.appStateTracker = appStateTracker;
        this.analytics = analytics;
        this.screenNavigator = screenNavigator;
        this.analyticsTracker = analyticsTracker;
        this.environmentProvider = environmentProvider;
        this.userCountry = userCountry;
    }

    /**
     * Records the screen view, then fills the state fields. Preference-backed values (download
     * switches, storage count, toggles, version name, token) are published synchronously inside
     * this call. User email, premium status and subscription state arrive later on the main
     * thread, once their Rx sources emit.
     */
    @Override
    public void load() {
        appStateTracker.trackScreen();

        loadUserEmail();
        loadPremiumStatus();
        applyDownloadMode();
        loadLocaleName();
        loadStorageCount();
        loadAutoDownload();
        loadWifiOnly();
        loadMobileData();
        loadDeviceRegion();
        loadAppVersion();
    }

    private void loadUserEmail() {
        // toSingle turns the user source into a Single; any error is only logged, and userEmail
        // then stays unset.
        io.reactivex.disposables.Disposable disposable = accountRepository.getUser()
                .toSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<User>) this::storeUserEmail, (io.reactivex.functions.Consumer<Throwable>) SettingsViewModelImpl::logAccountError);

        // Held so that reset can cancel the request if the screen goes away first.
        disposables.add(disposable);
    }

    private void storeUserEmail(final User user)
            throws Exception {
        userEmail.setValue(user.getEmail());
    }


    private static void logAccountError(final Throwable throwable)
            throws Exception {
        timber.log.Timber.e(throwable, "Failed to get account");
    }

    private void loadPremiumStatus() {
        timber.log.Timber.d("initIsPremium");

        // Observers always receive a PremiumState: the resolved flag on success, or a false value
        // built with the two-argument constructor on failure.
        io.reactivex.disposables.Disposable disposable = premiumStatusProvider.isPremium()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) this::publishPremiumStatus,
                        throwable -> handlePremiumError(throwable));
        disposables.add(disposable);
    }

    private void publishPremiumStatus(final Boolean premium)
            throws Exception {
        premiumState.setValue(new PremiumState(premium));
    }

    private void handlePremiumError(final Throwable throwable)
            throws Exception {
        timber.log.Timber.e(throwable, "failed to get premium status");
        premiumState.setValue(new PremiumState(false, true));

    }

    private void loadLocaleName() {
        // If userCountry is unsupported, only downloadCountState is set and localeName stays
        // empty. Otherwise the current locale's language name is written, with the current locale
        // passed both as the language to name and as the third argument.
        if (LanguageCodes.isUnsupportedLanguage(userCountry)) {
            downloadCountState.setValue(View.GONE);
        } else {
            String name = LocaleUtils.getLanguageName(localeProvider.getLocale(), context, localeProvider.getLocale());
            localeName.setValue(name);
        }
    }

    /**
     * Expands the stored DownloadMode into three switches. MANUAL gives all false. AUTOMATIC_WIFI
     * turns auto-download and wifi on and leaves mobile data off. AUTOMATIC_MOBILE turns all three
     * on. A mode not listed here leaves the fields as they were.
     */
    private void applyDownloadMode() {
        switch (downloadModePreference.get()) {
            case MANUAL:
                autoDownloadEnabledState.setValue(false);
                wifiAutoDownloadState.setValue(false);
                mobileDataEnabledState.setValue(false);
                break;
            case AUTOMATIC_WIFI:
                autoDownloadEnabledState.setValue(true);
                wifiAutoDownloadState.setValue(true);
                mobileDataEnabledState.setValue(false);
                break;
            case AUTOMATIC_MOBILE:
                autoDownloadEnabledState.setValue(true);
                wifiAutoDownloadState.setValue(true);
                mobileDataEnabledState.setValue(true);
                break;
        }
    }

    /**
     * This loader and the next three copy the current preference value once; later writes through
     * the setters are not pushed into these fields until load runs again.
     */
    private void loadStorageCount() {
        storageCountState.setValue(downloadCountPreference.get());
    }

    private void loadAutoDownload() {
        autoDownloadState.setValue(autoDownloadPreference.get());
    }

    private void loadWifiOnly() {
        wifiOnlyState.setValue(wifiOnlyPreference.get());
    }

    private void loadMobileData() {
        mobileDataState.setValue(mobileDataPreference.get());
    }

    private void loadDeviceRegion() {
        // deviceRegionState actually receives the app version name from DeviceInfo; it is observed
        // through addVersionObserver.
        deviceRegionState.setValue(deviceInfoProvider.getVersionName());
    }

    private void loadAppVersion() {
        // The Firebase instance token is published synchronously; the subscription link is then
        // resolved from the user in the background.
        appVersionState.setValue(environmentProvider.token());

        io.reactivex.disposables.Disposable disposable = accountRepository.getUser()
                .toSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<User>) this::publishSubscriptionState,
                        throwable -> handleSubscriptionError(throwable));

        disposables.add(disposable);
    }

    private void publishSubscriptionState(final User user)
            throws Exception {
        // A developer account counts as premium whatever the stored flag says, and the second
        // argument always carries the raw preference. For example, a developer with the preference
        // false yields SettingsLink(true, false).
        boolean premium = user.isDeveloper() || premiumPreference.get();
        subscriptionState.setValue(new SettingsLink(premium, premiumPreference.get()));
    }

    private void handleSubscriptionError(final Throwable throwable)
            throws Exception {
        timber.log.Timber.e(throwable, "Failed to get account");
        // On failure premium is forced to false, but the stored preference is still passed through
        // unchanged.
        subscriptionState.setValue(new SettingsLink(false, premiumPreference.get()));
    }

    /**
     * Binds localeName, which loadLocaleName fills with the current language name.
     */
    @Override
    public void addEmailObserver(final ObservableFieldObserver<String> observer) {
        localeName.addObserver(observer);
    }

    @Override
    public void addSettingsListObserver(final ObservableFieldObserver<Pair<List<SettingsView.LanguageOption>, Integer>> observer) {
        languageOptions.addObserver(observer);
    }

    /**
     * Binds storageCountState, which holds downloadCountPreference.
     */
    @Override
    public void addReminderTimeObserver(final ObservableFieldObserver<Integer> observer) {
        storageCountState.addObserver(observer);
    }

    @Override
    public void addNotificationsObserver(final ObservableFieldObserver<Boolean> observer) {
        autoDownloadState.addObserver(observer);
    }

    @Override
    public void addMicObserver(final ObservableFieldObserver<Boolean> observer) {
        wifiOnlyState.addObserver(observer);
    }

    @Override
    public void addDownloadsObserver(final ObservableFieldObserver<Boolean> observer) {
        mobileDataState.addObserver(observer);
    }

    /**
     * Binds deviceRegionState, which holds the app version name.
     */
    @Override
    public void addVersionObserver(final ObservableFieldObserver<String> observer) {
        deviceRegionState.addObserver(observer);
    }

    /**
     * Binds deleteInProgressState: true after openHelp's deletion succeeds, false after it fails,
     * and unset before either.
     */
    @Override
    public void addWifiOnlyObserver(final ObservableFieldObserver<Boolean> observer) {
        deleteInProgressState.addObserver(observer);
    }

    @Override
    public void addAccountObserver(final ObservableFieldObserver<PremiumState> observer) {
        premiumState.addObserver(observer);
    }

    @Override
    public void addPrivacyObserver(final ObservableFieldObserver<SettingsLink> observer) {
        subscriptionState.addObserver(observer);
    }

    /**
     * Binds mobileDataEnabledState, which is true only in AUTOMATIC_MOBILE.
     */
    @Override
    public void addBetaObserver(final ObservableFieldObserver<Boolean> observer) {
        mobileDataEnabledState.addObserver(observer);
    }

    /**
     * Binds autoDownloadEnabledState, which is false only in MANUAL.
     */
    @Override
    public void addLocationObserver(final ObservableFieldObserver<Boolean> observer) {
        autoDownloadEnabledState.addObserver(observer);
    }

    /**
     * Binds wifiAutoDownloadState, which applyDownloadMode keeps equal to autoDownloadEnabledState
     * in all three handled modes.
     */
    @Override
    public void addAnalyticsObserver(final ObservableFieldObserver<Boolean> observer) {
        wifiAutoDownloadState.addObserver(observer);
    }

    /**
     * Binds downloadCountState, which is set only to View.GONE and only when userCountry is
     * unsupported.
     */
    @Override
    public void addDailyGoalObserver(final ObservableFieldObserver<Integer> observer) {
        downloadCountState.addObserver(observer);
    }

    /**
     * Binds appVersionState, which holds the Firebase instance token.
     */
    @Override
    public void addLanguageNameObserver(final ObservableFieldObserver<String> observer) {
        appVersionState.addObserver(observer);
    }

    @Override
    public void openLegalPage(final LegalPage legalPage) {
        offlineSettingsStore.accept(legalPage);
    }

    /**
     * Routes to purchase in full-screen display mode.
     */
    @Override
    public void openAbout() {
        purchaseRouter.accept(new DisplayConfig(DisplayMode.FULL_SCREEN));
    }

    /**
     * Runs the ResetPlayAllCommand before logout starts, then logs out in the background and opens
     * the product tour once it completes. The subscription is not added to disposables, so reset
     * does not cancel it, and openProductTour can still run after the screen has been reset.
     */
    @Override
    public void logout() {
        screenNavigator.execute();
        loginEvents
                .logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::openProductTour);
    }

    private void openProductTour()
            throws Exception {
        // The remote config flag selects the onboarding command when true and the welcome screen
        // otherwise.
        if (featureFlags.getBoolean("new_product_tour")) {
            onboardingNavigator.execute();
        } else {
            welcomeNavigator.run();
        }
    }

    /**
     * Toggles cellular downloads by swapping AUTOMATIC_WIFI and AUTOMATIC_MOBILE; MANUAL is left
     * alone, so the toggle has no effect while auto-download is off, and "deselected" is still
     * logged. The switches are then derived again. For example, AUTOMATIC_WIFI becomes
     * AUTOMATIC_MOBILE and logs "selected".
     */
    @Override
    public void openLanguage() {
        final DownloadMode downloadMode = downloadModePreference.get();

        switch (downloadMode) {
            case MANUAL:
                break;
            case AUTOMATIC_WIFI:
                downloadModePreference.set(DownloadMode.AUTOMATIC_MOBILE);
                break;
            case AUTOMATIC_MOBILE:
                downloadModePreference.set(DownloadMode.AUTOMATIC_WIFI);
                break;
        }

        applyDownloadMode();
        analytics.a("download_with_cellular", cellularAnalyticsValue());
    }

    /**
     * Toggles auto-download: MANUAL becomes AUTOMATIC_WIFI, and either automatic mode becomes
     * MANUAL, so turning it back on always starts at wifi only. For example, AUTOMATIC_MOBILE goes
     * to MANUAL and logs "deselected".
     */
    @Override
    public void openPrivacy() {
        if (downloadModePreference.get() == DownloadMode.MANUAL) {
            downloadModePreference.set(DownloadMode.AUTOMATIC_WIFI);
        } else {
            downloadModePreference.set(DownloadMode.MANUAL);
        }

        applyDownloadMode();
        analytics.a("automatic_download", autoDownloadAnalyticsValue());
    }

    /**
     * This setter and the next two only write preferences; the matching state fields keep their
     * old values until load runs again.
     */
    @Override
    public void setSoundEnabled(final boolean enabled) {
        autoDownloadPreference.set(enabled);
    }

    @Override
    public void setVibrationEnabled(final boolean enabled) {
        wifiOnlyPreference.set(enabled);
    }

    @Override
    public void setRemindersEnabled(final boolean enabled) {
        mobileDataPreference.set(enabled);
    }

    /**
     * Acts only when the value changes: it stores the new premium flag, logs out, and once logout
     * completes it ends the process and schedules a relaunch through restartApp. Passing the
     * current value does nothing.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setNotificationsEnabled(final boolean enabled) {
        final boolean premiumEnabled = premiumPreference.get();

        if (premiumEnabled != enabled) {
            premiumPreference.set(enabled);
            loginEvents
                    .logout()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::restartApp);
        }
    }

    /**
     * Loads the language combination and publishes the selectable interface languages to
     * languageOptions. It is held in disposables, so reset cancels it.
     */
    @Override
    public void openImageLicenses() {
        io.reactivex.disposables.Disposable disposable = languageCombinationRepository
                .fetchLanguageCombinations()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((languageCombination) -> publishLanguageOptions(languageCombination));

        disposables.add(disposable);
    }

    private void publishLanguageOptions(final LanguageCombination languageCombination)
            throws Exception {
        final List<SettingsView.LanguageOption> options = new ArrayList<>();
        final Locale userLocale = localeProvider.getLocale();
        final String iso3LanguageCode = languageCombination.getLearnLanguageAlpha3();
        SettingsView.LanguageOption currentLanguage = null;

        // Keeps each localeFallbacks entry whose fallback list holds any locale with the learned
        // language's ISO3 code, and offers that entry's key locale, named via the user's locale.
        // If several keys share the user's language, the last one visited becomes current.
        for (final Locale locale : MapsKt.filter(Constants.Locales.localeFallbacks, (entry) -> matchesLanguageEntry(iso3LanguageCode, entry)).keySet()) {
            final String languageName = LocaleUtils.getLanguageName(locale, context, userLocale);
            final SettingsView.LanguageOption languageOption = new SettingsView.LanguageOption(languageName, locale);

            if (LocaleUtils.isSameLanguage(locale, userLocale)) {
                currentLanguage = languageOption;
            }

            options.add(languageOption);
        }

        // Sorting happens after the current option is picked, and indexOf then runs on the sorted
        // list, so the index matches display order. The index is -1 when no option shares the
        // user's language.
        Collections.sort(options);

        languageOptions.setValue(new Pair<>(options, options.indexOf(currentLanguage)));
    }

    private static Boolean matchesLanguageEntry(final String iso3LanguageCode, final Map.Entry entry) {
        // Entry is raw, so its value is cast to Iterable<Locale>; a value that is not Iterable
        // fails here with ClassCastException.
        return CollectionsKt.any((Iterable<Locale>) entry.getValue(), (locale) -> matchesLocale(iso3LanguageCode, locale));
    }

    private static Boolean matchesLocale(final String iso3LanguageCode, final Locale locale) {
        return LocaleUtils.getIso3LanguageCode(locale).equals(iso3LanguageCode);
    }

    /**
     * Replaces the interface language while keeping the learned language. The edited combination
     * is stored, zipWith pairs the stored result with the current user, and the user is saved with
     * both languages. A failure in fetch, store, user lookup or save ends the chain and is only
     * logged. The chain is not added to disposables, so reset does not cancel it.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setLocale(final Locale locale) {
        languageCombinationRepository.fetchLanguageCombinations()
                .map((languageCombination) -> withLocale(locale, languageCombination))
                .flatMap((io.reactivex.functions.Function<LanguageCombination, SingleSource<LanguageCombination>>) languageCombinationStore::store)
                .zipWith(userUpdater.observeUser().toSingle(), (x, y) -> combineWithUser(x, y))
                .flatMapCompletable((result) -> saveLanguageCombination(result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, (throwable) -> logLanguageStoreError(throwable));
    }

    private static LanguageCombination withLocale(final Locale locale, final LanguageCombination languageCombination)
            throws Exception {
        // Takes the language code of the chosen locale and keeps the existing learn language; both
        // boolean arguments are passed as true.
        return new LanguageCombination(LocaleUtils.getLanguageCode(locale), languageCombination.getLearnLanguageAlpha3(), true, true);
    }

    private static kotlin.Pair<LanguageCombination, User> combineWithUser(final LanguageCombination languageCombination, final User user)
            throws Exception {
        // The user copy takes its locale and learn language from the stored combination, so the
        // saved user matches the stored combination.
        final User updatedUser = user.withLocale(languageCombination.getLocale()).withLearnLanguage(languageCombination.getLearnLanguageAlpha3());
        return new kotlin.Pair<>(languageCombination, updatedUser);
    }

    private CompletableSource saveLanguageCombination(final kotlin.Pair<LanguageCombination, User> result)
            throws Exception {
        return userUpdater.saveUser(result.getSecond());
    }

    private static void logLanguageStoreError(final Throwable throwable)
            throws Exception {
        timber.log.Timber.e(throwable, "Failed to store language combination");
    }

    @Override
    public void openMicSettings() {
        sessionManager.run();
    }

    /**
     * Deletes downloaded media, then review sessions; andThen starts the delete only after clean
     * completes, so a failed clean skips it. doOnSubscribe adds the subscription to disposables,
     * so reset cancels it.
     */
    @Override
    @SuppressLint("CheckResult")
    public void openHelp() {
        downloadCleaner.clean()
                .andThen(preferencesStore.delete())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposables::add)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::markDeleteSucceeded, this::markDeleteFailed);
    }

    private void markDeleteSucceeded()
            throws Exception {
        deleteInProgressState.setValue(true);
    }

    private void markDeleteFailed(final Throwable throwable)
            throws Exception {
        deleteInProgressState.setValue(false);

        timber.log.Timber.e(throwable, "Failed to delete downloaded data");
    }

    @Override
    public void openLicenses() {
        dataResetter.run();
    }

    /**
     * Detaches all observers and cancels held subscriptions. clear, unlike dispose, leaves the
     * CompositeDisposable usable, so subscriptions added by a later load are not disposed at once.
     */
    @Override
    public void reset() {
        userEmail.deleteObservers();
        languageOptions.deleteObservers();
        localeName.deleteObservers();
        storageCountState.deleteObservers();
        autoDownloadState.deleteObservers();
        wifiOnlyState.deleteObservers();
        mobileDataState.deleteObservers();
        deviceRegionState.deleteObservers();
        deleteInProgressState.deleteObservers();
        premiumState.deleteObservers();
        subscriptionState.deleteObservers();
        autoDownloadEnabledState.deleteObservers();
        mobileDataEnabledState.deleteObservers();
        wifiAutoDownloadState.deleteObservers();
        appVersionState.deleteObservers();
        downloadCountState.deleteObservers();

        disposables.clear();
    }

    /**
     * Handles only the home (up) item and returns what the back command reports; any other item
     * returns false, leaving it to the caller.
     */
    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        boolean menuHandled = false;

        if (item.getItemId() == android.R.id.home) {
            menuHandled = navigationHandler.get();
        }

        return menuHandled;
    }


    @Override
    public void openBetaProgram() {
        // Copies the Firebase instance token to the clipboard.
        analyticsTracker.copy(environmentProvider.token());
    }

    // Schedules a relaunch of the app shortly after the current process exits.
    private void restartApp() {
        // The package's launch intent makes the relaunch open the app's launcher activity.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with request code 3347 before
        // creating this one.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 3347, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Without an AlarmManager no relaunch is scheduled, but the process still exits.
        if (alarmManager != null) {
            // RTC fires 100 ms after the current wall-clock time and does not wake a sleeping
            // device.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        }

        // Ends the process at once; nothing after this call runs.
        System.exit(0);
    }

    private String autoDownloadAnalyticsValue() {
        // Read after the preference is written, so it reports the new mode: "selected" for either
        // automatic mode.
        return downloadModePreference.get() == DownloadMode.MANUAL ? "deselected" : "selected";
    }

    private String cellularAnalyticsValue() {
        // "selected" only for AUTOMATIC_MOBILE; both MANUAL and AUTOMATIC_WIFI give "deselected".
        return downloadModePreference.get() == DownloadMode.AUTOMATIC_MOBILE ? "selected" : "deselected";
    }

}
