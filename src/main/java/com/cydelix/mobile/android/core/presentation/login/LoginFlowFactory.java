/*
 * Builds ReloginUseCaseImpl objects for dependency injection from seven stored providers. The
 * constructor and create only keep the providers, so none is resolved until get or build runs.
 * Each such call then goes through newInstance, which calls get on every provider once and passes
 * the seven results straight to the ReloginUseCaseImpl constructor. No instance is cached here, so
 * every get yields a new ReloginUseCaseImpl. Whether its dependencies are shared depends on what
 * each provider returns.
 */
package com.cydelix.mobile.android.core.presentation.login;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase;
import com.cydelix.mobile.android.core.presentation.utils.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginFlowFactory implements Factory {
  private final Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource;

  private final Provider<SessionUseCase> useCase;

  private final Provider<UserService> navigator;

  private final Provider<AuthService> session;

  private final Provider<CrashReporter> resources;

  private final Provider<Tracker> tracker;

  private final Provider<PushProvider> settings;

  public LoginFlowFactory(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker,
      Provider<PushProvider> settings) {
    this.dataSource = dataSource;
    this.useCase = useCase;
    this.navigator = navigator;
    this.session = session;
    this.resources = resources;
    this.tracker = tracker;
    this.settings = settings;
  }

  /**
   * Satisfies the raw Factory contract, which is why the return type is Object; callers that want
   * the typed result use build.
   */
  @Override
  public Object get() {
    return build();
  }

  public ReloginUseCaseImpl build() {
    return newInstance(dataSource, useCase, navigator, session, resources, tracker, settings);
  }

  public static ReloginUseCaseImpl newInstance(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker,
      Provider<PushProvider> settings) {
    // Arguments are evaluated left to right, so the providers are asked in this order, and the
    // order must match the ReloginUseCaseImpl constructor's parameters.
    return new ReloginUseCaseImpl(
        dataSource.get(),
        useCase.get(),
        navigator.get(),
        session.get(),
        resources.get(),
        tracker.get(),
        settings.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the providers in the same order as
   * newInstance.
   */
  public static LoginFlowFactory create(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker,
      Provider<PushProvider> settings) {
    return new LoginFlowFactory(
        dataSource, useCase, navigator, session, resources, tracker, settings);
  }
}
