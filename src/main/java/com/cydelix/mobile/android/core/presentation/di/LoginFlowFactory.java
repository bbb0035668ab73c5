/*
 * Supplies the app's Router, which pairs a route with a User from an Intent.
 * LoginFlowModule.createLoginFlow builds it from the injected login-state Environment. The chain
 * of get, provide and provideInstance resolves the Environment, and provideLoginFlow checks that
 * the result is non-null.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Intent;

import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv;
import com.cydelix.mobile.android.core.presentation.base.routing.Environment;
import com.cydelix.mobile.android.core.presentation.base.routing.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

public final class LoginFlowFactory implements Factory {
  /**
   * The Environment it yields is passed unchanged into the Router as its resolver.
   */
  private final Provider<Environment<Pair<CydelixRoutingEnv, User>>> loginFlowProvider;

  public LoginFlowFactory(Provider<Environment<Pair<CydelixRoutingEnv, User>>> loginFlowProvider) {
    this.loginFlowProvider = loginFlowProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The Router's middle type parameter is a wildcard here; inside LoginFlowModule it is
   * Pair<CydelixRoutingEnv, User>.
   */
  public Router<Intent, ?, Pair<CydelixRoute, User>> provide() {
    return provideInstance(loginFlowProvider);
  }

  public static Router<Intent, ?, Pair<CydelixRoute, User>> provideInstance(
      Provider<Environment<Pair<CydelixRoutingEnv, User>>> loginFlowProvider) {
    return provideLoginFlow(loginFlowProvider.get());
  }

  public static Router<Intent, ?, Pair<CydelixRoute, User>> provideLoginFlow(
      Environment<Pair<CydelixRoutingEnv, User>> loginFlow) {
    // A null router throws a NullPointerException with this message.
    return Preconditions.checkNotNull(LoginFlowModule.createLoginFlow(loginFlow), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFlowFactory create(
      Provider<Environment<Pair<CydelixRoutingEnv, User>>> loginFlowProvider) {
    return new LoginFlowFactory(loginFlowProvider);
  }
}
