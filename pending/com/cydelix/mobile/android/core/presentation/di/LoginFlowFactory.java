package com.cydelix.mobile.android.core.presentation.di;

import android.content.Intent;

import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.presentation.base.routing.AppRoute;
import com.cydelix.mobile.android.core.presentation.base.routing.AppRoutingEnv;
import com.cydelix.mobile.android.core.presentation.base.routing.Environment2;
import com.cydelix.mobile.android.core.presentation.base.routing.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * Depends on the login-state environment; each get() builds a new Router around it.
 */
public final class LoginFlowFactory implements Factory {
  private final Provider<Environment2<Pair<AppRoutingEnv, User>>> loginFlowProvider;

  public LoginFlowFactory(Provider<Environment2<Pair<AppRoutingEnv, User>>> loginFlowProvider) {
    this.loginFlowProvider = loginFlowProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Router<Intent, ?, Pair<AppRoute, User>> provide() {
    return provideInstance(loginFlowProvider);
  }

  public static Router<Intent, ?, Pair<AppRoute, User>> provideInstance(
      Provider<Environment2<Pair<AppRoutingEnv, User>>> loginFlowProvider) {
    return provideLoginFlow(loginFlowProvider.get());
  }

  /**
   * Static path for callers that already hold an environment.
   */
  public static Router<Intent, ?, Pair<AppRoute, User>> provideLoginFlow(
      Environment2<Pair<AppRoutingEnv, User>> loginFlow) {
    // Throws NullPointerException rather than injecting a null router.
    return Preconditions.checkNotNull(LoginFlowModule.createLoginFlow(loginFlow), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFlowFactory create(
      Provider<Environment2<Pair<AppRoutingEnv, User>>> loginFlowProvider) {
    return new LoginFlowFactory(loginFlowProvider);
  }
}
