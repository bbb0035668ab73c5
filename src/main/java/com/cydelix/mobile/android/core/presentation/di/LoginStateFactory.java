/*
 * Supplies the login-state Environment by resolving a PremiumResolver and a GetUserUseCase and
 * passing both to LoginFlowModule.createLoginState. Its output,
 * Environment<Pair<CydelixRoutingEnv, User>>, is the input type LoginFlowFactory takes. Each call
 * to get or provide resolves both providers and builds a fresh Environment, because nothing is
 * cached here.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv;
import com.cydelix.mobile.android.core.presentation.base.routing.Environment;
import com.cydelix.mobile.android.core.presentation.base.routing.PremiumResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

public final class LoginStateFactory implements Factory {
  /**
   * Yields the PremiumResolver, which createLoginState turns into the Environment's premium
   * resolver argument.
   */
  private final Provider<PremiumResolver> loginProvider;

  /**
   * Yields the use case whose getUser stream becomes the Environment's user resolver.
   */
  private final Provider<GetUserUseCase> interactorProvider;

  public LoginStateFactory(Provider<PremiumResolver> loginProvider,
      Provider<GetUserUseCase> interactorProvider) {
    this.loginProvider = loginProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Environment<Pair<CydelixRoutingEnv, User>> provide() {
    return provideInstance(loginProvider, interactorProvider);
  }

  public static Environment<Pair<CydelixRoutingEnv, User>> provideInstance(
      Provider<PremiumResolver> loginProvider, Provider<GetUserUseCase> interactorProvider) {
    // The premium resolver is resolved before the use case, matching the parameter order of
    // createLoginState.
    return provideLoginState(loginProvider.get(), interactorProvider.get());
  }

  public static Environment<Pair<CydelixRoutingEnv, User>> provideLoginState(
      PremiumResolver login, GetUserUseCase interactor) {
    // A null Environment would fail here with a NullPointerException, but createLoginState as
    // shown always returns a new one.
    return Preconditions.checkNotNull(LoginFlowModule.createLoginState(login, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginStateFactory create(
      Provider<PremiumResolver> loginProvider, Provider<GetUserUseCase> interactorProvider) {
    return new LoginStateFactory(loginProvider, interactorProvider);
  }
}
