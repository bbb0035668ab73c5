/*
 * Builds LoginInteractor objects for dependency injection from seven stored providers, one of them
 * a LanguageCombinationUseCase provider that the other login factories here do not take. The
 * constructor and create only store the providers. get delegates to build, which delegates to
 * newInstance, where each provider's get is called once and the results go to the LoginInteractor
 * constructor. No result is kept, so each get returns a new LoginInteractor.
 */
package com.cydelix.mobile.android.core.presentation.login;

import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase;
import com.cydelix.mobile.android.core.presentation.utils.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory {
  private final Provider<LanguageCombinationUseCase> store;

  private final Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource;

  private final Provider<CrashReporter> resources;

  private final Provider<AuthService> session;

  private final Provider<SessionUseCase> useCase;

  private final Provider<UserService> navigator;

  private final Provider<PushProvider> settings;

  /**
   * The parameter order here differs from LoginFlowFactory's even where the types are the same, so
   * callers must follow this signature rather than copy another factory's argument list.
   */
  public LoginInteractorFactory(
      Provider<LanguageCombinationUseCase> store,
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<CrashReporter> resources,
      Provider<AuthService> session,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    this.store = store;
    this.dataSource = dataSource;
    this.resources = resources;
    this.session = session;
    this.useCase = useCase;
    this.navigator = navigator;
    this.settings = settings;
  }

  @Override
  public Object get() {
    return build();
  }

  /**
   * Gives the typed LoginInteractor that get returns only as Object.
   */
  public LoginInteractor build() {
    return newInstance(store, dataSource, resources, session, useCase, navigator, settings);
  }

  public static LoginInteractor newInstance(
      Provider<LanguageCombinationUseCase> store,
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<CrashReporter> resources,
      Provider<AuthService> session,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    // Providers are resolved left to right with store first; if any provider throws, no
    // LoginInteractor is created and the exception reaches the caller of get.
    return new LoginInteractor(
        store.get(),
        dataSource.get(),
        resources.get(),
        session.get(),
        useCase.get(),
        navigator.get(),
        settings.get());
  }

  public static LoginInteractorFactory create(
      Provider<LanguageCombinationUseCase> store,
      Provider<com.cydelix.mobile.android.core.data.locale.local.LocaleProvider> dataSource,
      Provider<CrashReporter> resources,
      Provider<AuthService> session,
      Provider<SessionUseCase> useCase,
      Provider<UserService> navigator,
      Provider<PushProvider> settings) {
    return new LoginInteractorFactory(
        store, dataSource, resources, session, useCase, navigator, settings);
  }
}
