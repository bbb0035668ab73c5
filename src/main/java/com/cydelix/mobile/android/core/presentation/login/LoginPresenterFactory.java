/*
 * Builds EmailLoginUseCaseImpl objects for dependency injection from six stored providers: the
 * same dependency types as LoginFlowFactory minus the Tracker, in a different order. The
 * constructor and create only store the providers. get, build and newInstance form one chain that
 * ends by calling each provider's get once and passing the results to the EmailLoginUseCaseImpl
 * constructor, so every get call creates a new EmailLoginUseCaseImpl.
 */
package com.cydelix.mobile.android.core.presentation.login;

import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase;
import com.cydelix.mobile.android.core.presentation.utils.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
  private final Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource;

  private final Provider<AuthService> session;

  private final Provider<CrashReporter> resources;

  private final Provider<SessionUseCase> useCase;

  private final Provider<UserService> navigator;

  private final Provider<PushProvider> settings;

  public LoginPresenterFactory(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    this.dataSource = dataSource;
    this.session = session;
    this.resources = resources;
    this.useCase = useCase;
    this.navigator = navigator;
    this.settings = settings;
  }

  @Override
  public Object get() {
    return build();
  }

  public EmailLoginUseCaseImpl build() {
    return newInstance(dataSource, session, resources, useCase, navigator, settings);
  }

  /**
   * Being static, it can build an EmailLoginUseCaseImpl from providers without a factory instance;
   * each provider is asked exactly once per call, in the order listed.
   */
  public static EmailLoginUseCaseImpl newInstance(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    return new EmailLoginUseCaseImpl(
        dataSource.get(),
        session.get(),
        resources.get(),
        useCase.get(),
        navigator.get(),
        settings.get());
  }

  /**
   * Returns a new factory on every call; factories made here share nothing beyond the providers
   * passed in.
   */
  public static LoginPresenterFactory create(
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<AuthService> session,
      Provider<CrashReporter> resources,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    return new LoginPresenterFactory(dataSource, session, resources, useCase, navigator, settings);
  }
}
