/*
 * Dagger factory for LoginTracker. It holds six providers: the Tracker, plus the five dependencies
 * LoginTracker passes to TrackingEventBase (language combination use case, auth service,
 * user-agent builder, device identifier and clock). create and the constructor only store them.
 * get() delegates to the static newInstance, which builds the tracker. The factory must stay in
 * the tracking package because the LoginTracker constructor is package-private.
 */
package com.cydelix.mobile.android.core.presentation.login.tracking;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginTrackerFactory implements Factory<LoginTracker> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserAgentBuilder> userAgentBuilderProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  private final Provider<Clock> clockProvider;

  public LoginTrackerFactory(
      Provider<Tracker> trackerProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    this.trackerProvider = trackerProvider;
    this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
    this.authServiceProvider = authServiceProvider;
    this.userAgentBuilderProvider = userAgentBuilderProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LoginTracker get() {
    // Passes the stored providers straight through, so every get() produces a separate
    // LoginTracker.
    return newInstance(trackerProvider, languageCombinationUseCaseProvider, authServiceProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider);
  }

  public static LoginTrackerFactory create(
      Provider<Tracker> trackerProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    return new LoginTrackerFactory(trackerProvider, languageCombinationUseCaseProvider, authServiceProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider);
  }

  public static LoginTracker newInstance(
      Provider<Tracker> trackerProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    // Each provider is read exactly once per call, in the order of the LoginTracker constructor:
    // the Tracker first, then language combination, auth service, user-agent builder, device
    // identifier and clock. The arguments are positional, so if that constructor's parameter order
    // changes, this line must change with it, or same-typed arguments could end up in the wrong
    // place. An exception from any provider means no tracker is built.
    return new LoginTracker(trackerProvider.get(), languageCombinationUseCaseProvider.get(), authServiceProvider.get(), userAgentBuilderProvider.get(), deviceIdentifierProvider.get(), clockProvider.get());
  }
}
