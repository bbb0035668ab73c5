/*
 * Assembles SettingsViewModelImpl from thirty-one javax.inject.Provider references through the
 * dagger.internal.Factory contract. The constructor, or the static create method that only calls
 * it, stores every provider in a final field. get() and the no-argument createViewModel() then
 * hand those fields, in the same fixed order, to the static createViewModel. That method calls
 * get() on each provider and passes the results to the SettingsViewModelImpl constructor. Nothing
 * is built until get() or createViewModel() runs, and each run builds a new view model. The same
 * argument order is written out in every signature and call list here, so any change to the
 * dependency list has to be repeated in all of them.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.DeleteReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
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
import com.cydelix.mobile.android.core.presentation.utils.Clipboard;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * All state lives in the final provider fields set once by the constructor. Nothing is cached, so
 * calling get() twice yields two separate SettingsViewModelImpl objects, each with its
 * dependencies fetched afresh from the providers.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModelImpl> {
  /**
   * First argument in every list; which Context it yields is decided by whatever supplies this
   * provider.
   */
  private final Provider<Context> context;

  /**
   * Several fields share the type Provider<Preference<Boolean>>, so the compiler cannot catch two of them
   * being swapped; their position in every argument list is what keeps them apart.
   */
  private final Provider<Preference<Integer>> versionCode;

  /**
   * First of the four Provider<Preference<Boolean>> fields, which fill positions three to six
   * after versionCode. In the constructor, create, both createViewModel methods and the view-model
   * call they must stay in the order notificationsEnabled, soundEnabled, vibrationEnabled,
   * marketingOptIn.
   */
  private final Provider<Preference<Boolean>> notificationsEnabled;

  /**
   * Example of the risk: if soundEnabled and vibrationEnabled were passed to create in swapped
   * order, the code would still compile. The view model would then receive the sound preference in
   * the slot where the vibration preference belongs.
   */
  private final Provider<Preference<Boolean>> soundEnabled;

  private final Provider<Preference<Boolean>> vibrationEnabled;

  /**
   * Last of the Boolean preference providers. It sits directly before learningLanguage, whose
   * Preference<DownloadMode> type ends the run that the compiler cannot check.
   */
  private final Provider<Preference<Boolean>> marketingOptIn;

  /**
   * The only Preference<DownloadMode> dependency in the list, so putting it in the wrong position
   * fails to compile rather than passing unnoticed.
   */
  private final Provider<Preference<DownloadMode>> learningLanguage;

  /**
   * From here through crashReporter, every field has a provider type used nowhere else in the
   * list. Java generics are invariant, so a Provider of one of these types cannot stand in for
   * another. Swapping any two of them in the constructor, create or static createViewModel
   * argument lists is therefore a compile error. Among all thirty-one provider types, only the
   * four Boolean preference ones repeat.
   */
  private final Provider<LocaleProvider> settingsDataSource;

  private final Provider<LogoutUseCase> loginNavigator;

  private final Provider<GetUserUseCase> userRepository;

  private final Provider<DeleteReviewSessionUseCase> sessionManager;

  private final Provider<RemoteConfig> analyticsTracker;

  private final Provider<DisplayOnboardingScreenCommand> onboardingNavigator;

  private final Provider<WelcomeNavigator> welcomeNavigator;

  private final Provider<BackCommand> errorHandler;

  private final Provider<LanguageCombinationUseCase> subscriptionManager;

  private final Provider<StoreLanguageCombinationUseCase> appConfig;

  private final Provider<MicSettingsNavigation> settingsRouter;

  private final Provider<DeviceInfo> networkMonitor;

  private final Provider<MediaRepository> logger;

  private final Provider<UserService> contentRepository;

  private final Provider<IsUserPremiumUseCase> progressRepository;

  private final Provider<LegalPageNavigation> settingsNavigator;

  private final Provider<PurchaseNavigator> purchaseManager;

  private final Provider<ImageLicensesNavigation> settingsTracker;

  private final Provider<NavigationEvents> appLifecycle;

  private final Provider<Analytics> userSettings;

  private final Provider<ResetPlayAllCommand> dialogHelper;

  private final Provider<Clipboard> dateFormatter;

  private final Provider<FirebaseInstanceToken> crashReporter;

  /**
   * Last argument everywhere and the only Provider<String>. The String is resolved anew for each
   * view model, so a later change in what the provider returns reaches only view models built
   * after it.
   */
  private final Provider<String> deviceId;

  /**
   * Only stores the providers and calls none of them, so constructing the factory creates no
   * dependency.
   */
  public SettingsViewModelFactory(Provider<Context> context,
      Provider<Preference<Integer>> versionCode, Provider<Preference<Boolean>> notificationsEnabled,
      Provider<Preference<Boolean>> soundEnabled, Provider<Preference<Boolean>> vibrationEnabled,
      Provider<Preference<Boolean>> marketingOptIn,
      Provider<Preference<DownloadMode>> learningLanguage,
      Provider<LocaleProvider> settingsDataSource,
      Provider<LogoutUseCase> loginNavigator, Provider<GetUserUseCase> userRepository,
      Provider<DeleteReviewSessionUseCase> sessionManager, Provider<RemoteConfig> analyticsTracker,
      Provider<DisplayOnboardingScreenCommand> onboardingNavigator,
      Provider<WelcomeNavigator> welcomeNavigator, Provider<BackCommand> errorHandler,
      Provider<LanguageCombinationUseCase> subscriptionManager,
      Provider<StoreLanguageCombinationUseCase> appConfig,
      Provider<MicSettingsNavigation> settingsRouter, Provider<DeviceInfo> networkMonitor,
      Provider<MediaRepository> logger, Provider<UserService> contentRepository,
      Provider<IsUserPremiumUseCase> progressRepository,
      Provider<LegalPageNavigation> settingsNavigator, Provider<PurchaseNavigator> purchaseManager,
      Provider<ImageLicensesNavigation> settingsTracker, Provider<NavigationEvents> appLifecycle,
      Provider<Analytics> userSettings, Provider<ResetPlayAllCommand> dialogHelper,
      Provider<Clipboard> dateFormatter, Provider<FirebaseInstanceToken> crashReporter,
      Provider<String> deviceId) {
    this.context = context;
    this.versionCode = versionCode;
    this.notificationsEnabled = notificationsEnabled;
    this.soundEnabled = soundEnabled;
    this.vibrationEnabled = vibrationEnabled;
    this.marketingOptIn = marketingOptIn;
    this.learningLanguage = learningLanguage;
    this.settingsDataSource = settingsDataSource;
    this.loginNavigator = loginNavigator;
    this.userRepository = userRepository;
    this.sessionManager = sessionManager;
    this.analyticsTracker = analyticsTracker;
    this.onboardingNavigator = onboardingNavigator;
    this.welcomeNavigator = welcomeNavigator;
    this.errorHandler = errorHandler;
    this.subscriptionManager = subscriptionManager;
    this.appConfig = appConfig;
    this.settingsRouter = settingsRouter;
    this.networkMonitor = networkMonitor;
    this.logger = logger;
    this.contentRepository = contentRepository;
    this.progressRepository = progressRepository;
    this.settingsNavigator = settingsNavigator;
    this.purchaseManager = purchaseManager;
    this.settingsTracker = settingsTracker;
    this.appLifecycle = appLifecycle;
    this.userSettings = userSettings;
    this.dialogHelper = dialogHelper;
    this.dateFormatter = dateFormatter;
    this.crashReporter = crashReporter;
    this.deviceId = deviceId;
  }

  /**
   * Called through the Factory interface. It passes the stored fields unchanged to the static
   * createViewModel, so its result matches that of the no-argument createViewModel below.
   */
  @Override
  public SettingsViewModelImpl get() {
    return createViewModel(context, versionCode, notificationsEnabled, soundEnabled, vibrationEnabled, marketingOptIn, learningLanguage, settingsDataSource, loginNavigator, userRepository, sessionManager, analyticsTracker, onboardingNavigator, welcomeNavigator, errorHandler, subscriptionManager, appConfig, settingsRouter, networkMonitor, logger, contentRepository, progressRepository, settingsNavigator, purchaseManager, settingsTracker, appLifecycle, userSettings, dialogHelper, dateFormatter, crashReporter, deviceId);
  }

  /**
   * Identical in effect to get(): it uses the same stored providers, in the same order, with the
   * same static builder.
   */
  public SettingsViewModelImpl createViewModel() {
    return createViewModel(context, versionCode, notificationsEnabled, soundEnabled, vibrationEnabled, marketingOptIn, learningLanguage, settingsDataSource, loginNavigator, userRepository, sessionManager, analyticsTracker, onboardingNavigator, welcomeNavigator, errorHandler, subscriptionManager, appConfig, settingsRouter, networkMonitor, logger, contentRepository, progressRepository, settingsNavigator, purchaseManager, settingsTracker, appLifecycle, userSettings, dialogHelper, dateFormatter, crashReporter, deviceId);
  }

  /**
   * Works without a factory instance. Java evaluates the arguments left to right, so each provider
   * is resolved exactly once, from context first to deviceId last. If any get() throws, the
   * exception propagates and no view model is returned.
   */
  public static SettingsViewModelImpl createViewModel(Provider<Context> context,
      Provider<Preference<Integer>> versionCode, Provider<Preference<Boolean>> notificationsEnabled,
      Provider<Preference<Boolean>> soundEnabled, Provider<Preference<Boolean>> vibrationEnabled,
      Provider<Preference<Boolean>> marketingOptIn,
      Provider<Preference<DownloadMode>> learningLanguage,
      Provider<LocaleProvider> settingsDataSource,
      Provider<LogoutUseCase> loginNavigator, Provider<GetUserUseCase> userRepository,
      Provider<DeleteReviewSessionUseCase> sessionManager, Provider<RemoteConfig> analyticsTracker,
      Provider<DisplayOnboardingScreenCommand> onboardingNavigator,
      Provider<WelcomeNavigator> welcomeNavigator, Provider<BackCommand> errorHandler,
      Provider<LanguageCombinationUseCase> subscriptionManager,
      Provider<StoreLanguageCombinationUseCase> appConfig,
      Provider<MicSettingsNavigation> settingsRouter, Provider<DeviceInfo> networkMonitor,
      Provider<MediaRepository> logger, Provider<UserService> contentRepository,
      Provider<IsUserPremiumUseCase> progressRepository,
      Provider<LegalPageNavigation> settingsNavigator, Provider<PurchaseNavigator> purchaseManager,
      Provider<ImageLicensesNavigation> settingsTracker, Provider<NavigationEvents> appLifecycle,
      Provider<Analytics> userSettings, Provider<ResetPlayAllCommand> dialogHelper,
      Provider<Clipboard> dateFormatter, Provider<FirebaseInstanceToken> crashReporter,
      Provider<String> deviceId) {
    // The order of these thirty-one arguments must match the SettingsViewModelImpl constructor
    // exactly. The five Preference<Boolean> values sit next to each other and would compile even if
    // reordered, silently mixing up notification, sound, vibration and marketing settings.
    return new SettingsViewModelImpl(context.get(), versionCode.get(), notificationsEnabled.get(), soundEnabled.get(), vibrationEnabled.get(), marketingOptIn.get(), learningLanguage.get(), settingsDataSource.get(), loginNavigator.get(), userRepository.get(), sessionManager.get(), analyticsTracker.get(), onboardingNavigator.get(), welcomeNavigator.get(), errorHandler.get(), subscriptionManager.get(), appConfig.get(), settingsRouter.get(), networkMonitor.get(), logger.get(), contentRepository.get(), progressRepository.get(), settingsNavigator.get(), purchaseManager.get(), settingsTracker.get(), appLifecycle.get(), userSettings.get(), dialogHelper.get(), dateFormatter.get(), crashReporter.get(), deviceId.get());
  }

  /**
   * Static counterpart to the constructor. It adds no checks, so null providers are accepted here
   * and fail only later, with NullPointerException, when createViewModel calls get() on them.
   */
  public static SettingsViewModelFactory create(Provider<Context> context,
      Provider<Preference<Integer>> versionCode, Provider<Preference<Boolean>> notificationsEnabled,
      Provider<Preference<Boolean>> soundEnabled, Provider<Preference<Boolean>> vibrationEnabled,
      Provider<Preference<Boolean>> marketingOptIn,
      Provider<Preference<DownloadMode>> learningLanguage,
      Provider<LocaleProvider> settingsDataSource,
      Provider<LogoutUseCase> loginNavigator, Provider<GetUserUseCase> userRepository,
      Provider<DeleteReviewSessionUseCase> sessionManager, Provider<RemoteConfig> analyticsTracker,
      Provider<DisplayOnboardingScreenCommand> onboardingNavigator,
      Provider<WelcomeNavigator> welcomeNavigator, Provider<BackCommand> errorHandler,
      Provider<LanguageCombinationUseCase> subscriptionManager,
      Provider<StoreLanguageCombinationUseCase> appConfig,
      Provider<MicSettingsNavigation> settingsRouter, Provider<DeviceInfo> networkMonitor,
      Provider<MediaRepository> logger, Provider<UserService> contentRepository,
      Provider<IsUserPremiumUseCase> progressRepository,
      Provider<LegalPageNavigation> settingsNavigator, Provider<PurchaseNavigator> purchaseManager,
      Provider<ImageLicensesNavigation> settingsTracker, Provider<NavigationEvents> appLifecycle,
      Provider<Analytics> userSettings, Provider<ResetPlayAllCommand> dialogHelper,
      Provider<Clipboard> dateFormatter, Provider<FirebaseInstanceToken> crashReporter,
      Provider<String> deviceId) {
    // The argument order must mirror the constructor's parameter list. For the four Boolean
    // preference providers, the compiler would accept any permutation.
    return new SettingsViewModelFactory(context, versionCode, notificationsEnabled, soundEnabled, vibrationEnabled, marketingOptIn, learningLanguage, settingsDataSource, loginNavigator, userRepository, sessionManager, analyticsTracker, onboardingNavigator, welcomeNavigator, errorHandler, subscriptionManager, appConfig, settingsRouter, networkMonitor, logger, contentRepository, progressRepository, settingsNavigator, purchaseManager, settingsTracker, appLifecycle, userSettings, dialogHelper, dateFormatter, crashReporter, deviceId);
  }
}
