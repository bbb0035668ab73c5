/*
 * Dagger factory for the questionnaire view model: it keeps eight Providers, including the Android
 * Context, and on every get resolves each once and passes the results to the
 * FunnelQuestionnaireViewModelImpl constructor. Nothing is cached, so each call creates a separate
 * view model with its own question state and answer history. The constructor of that class is
 * package-private, so this factory has to stay in its package.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.demo.StartDemoLessonPlayerCommand;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.OneTimeFlag;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FunnelQuestionnaireViewModelFactory implements Factory<FunnelQuestionnaireViewModelImpl> {
  /**
   * Providers are held unresolved; each get call asks every one of them again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnboardingTrackingSource> funnelTrackerProvider;

  private final Provider<OneTimeFlag> oneTimeFlagProvider;

  private final Provider<FunnelSpinningGlobeNavigator> funnelSpinningGlobeNavigatorProvider;

  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<StartDemoLessonPlayerCommand> startDemoLessonPlayerCommandProvider;

  private final Provider<RegistrationNavigator> registrationNavigatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created when the factory itself
   * is built.
   */
  public FunnelQuestionnaireViewModelFactory(Provider<Context> contextProvider, Provider<OnboardingTrackingSource> funnelTrackerProvider, Provider<OneTimeFlag> oneTimeFlagProvider, Provider<FunnelSpinningGlobeNavigator> funnelSpinningGlobeNavigatorProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<StartDemoLessonPlayerCommand> startDemoLessonPlayerCommandProvider, Provider<RegistrationNavigator> registrationNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.funnelTrackerProvider = funnelTrackerProvider;
    this.oneTimeFlagProvider = oneTimeFlagProvider;
    this.funnelSpinningGlobeNavigatorProvider = funnelSpinningGlobeNavigatorProvider;
    this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.startDemoLessonPlayerCommandProvider = startDemoLessonPlayerCommandProvider;
    this.registrationNavigatorProvider = registrationNavigatorProvider;
  }

  /**
   * Delegates to createViewModel so both entry points build the view model the same way.
   */
  @Override
  public FunnelQuestionnaireViewModelImpl get() {
    return createViewModel();
  }

  /**
   * Passes this factory's providers to newInstance in the order the view model constructor
   * expects.
   */
  public FunnelQuestionnaireViewModelImpl createViewModel() {
    return newInstance(contextProvider, funnelTrackerProvider, oneTimeFlagProvider, funnelSpinningGlobeNavigatorProvider, languageCombinationUseCaseProvider, remoteConfigProvider, startDemoLessonPlayerCommandProvider, registrationNavigatorProvider);
  }

  /**
   * Arguments are evaluated left to right, so the Context is fetched first and the registration
   * navigator last; if one provider throws, the later ones are not queried and no view model is
   * returned. The positions must line up with the FunnelQuestionnaireViewModelImpl constructor,
   * which takes these eight types in this order: context, tracker, one-time flag, globe navigator,
   * language use case, remote config, demo lesson command, registration navigator.
   */
  public static FunnelQuestionnaireViewModelImpl newInstance(Provider<Context> contextProvider, Provider<OnboardingTrackingSource> funnelTrackerProvider, Provider<OneTimeFlag> oneTimeFlagProvider, Provider<FunnelSpinningGlobeNavigator> funnelSpinningGlobeNavigatorProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<StartDemoLessonPlayerCommand> startDemoLessonPlayerCommandProvider, Provider<RegistrationNavigator> registrationNavigatorProvider) {
    return new FunnelQuestionnaireViewModelImpl(contextProvider.get(), funnelTrackerProvider.get(), oneTimeFlagProvider.get(), funnelSpinningGlobeNavigatorProvider.get(), languageCombinationUseCaseProvider.get(), remoteConfigProvider.get(), startDemoLessonPlayerCommandProvider.get(), registrationNavigatorProvider.get());
  }

  /**
   * Equivalent to the constructor; returns a factory whose providers are still unresolved.
   */
  public static FunnelQuestionnaireViewModelFactory create(Provider<Context> contextProvider, Provider<OnboardingTrackingSource> funnelTrackerProvider, Provider<OneTimeFlag> oneTimeFlagProvider, Provider<FunnelSpinningGlobeNavigator> funnelSpinningGlobeNavigatorProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<StartDemoLessonPlayerCommand> startDemoLessonPlayerCommandProvider, Provider<RegistrationNavigator> registrationNavigatorProvider) {
    return new FunnelQuestionnaireViewModelFactory(contextProvider, funnelTrackerProvider, oneTimeFlagProvider, funnelSpinningGlobeNavigatorProvider, languageCombinationUseCaseProvider, remoteConfigProvider, startDemoLessonPlayerCommandProvider, registrationNavigatorProvider);
  }
}
