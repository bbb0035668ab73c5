/*
 * Dagger factory that builds a LoginViewModelImpl2 from nine providers, covering the context,
 * login and user use cases, navigators, analytics, the cache warmer and the locale provider.
 * Construction and create only store the providers. Each get() resolves all nine and calls the
 * package-private LoginViewModelImpl2 constructor, so this factory must stay in the same package.
 * Every call returns a new view model, because nothing is cached here.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCase;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.EmailLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackingCallbacks;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelImpl_Factory implements Factory<LoginViewModelImpl2> {
  private final Provider<Context> contextProvider;

  private final Provider<EmailLoginUseCase> loginServiceProvider;

  private final Provider<AuthService> sessionRepositoryProvider;

  private final Provider<LoginTrackingCallbacks> analyticsProvider;

  private final Provider<WarmUpUserDataUseCase> cacheWarmerProvider;

  private final Provider<HomePresenter> homeNavigatorProvider;

  /**
   * Supplies the GetUserUseCase that LoginViewModelImpl2 calls after a successful login.
   */
  private final Provider<GetUserUseCase> schedulerProvider;

  private final Provider<EmailConfirmationNavigation> onboardingNavigatorProvider;

  /**
   * Supplies the LocaleProvider that the view model uses to build the forgot-password URL.
   */
  private final Provider<LocaleProvider> localeProviderProvider;

  /**
   * Only stores the providers; none of them is called until a view model is requested.
   */
  public LoginViewModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EmailLoginUseCase> loginServiceProvider,
      Provider<AuthService> sessionRepositoryProvider,
      Provider<LoginTrackingCallbacks> analyticsProvider,
      Provider<WarmUpUserDataUseCase> cacheWarmerProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<GetUserUseCase> schedulerProvider,
      Provider<EmailConfirmationNavigation> onboardingNavigatorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    this.contextProvider = contextProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheWarmerProvider = cacheWarmerProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.onboardingNavigatorProvider = onboardingNavigatorProvider;
    this.localeProviderProvider = localeProviderProvider;
  }

  /**
   * Returns a new LoginViewModelImpl2 on each call.
   */
  @Override
  public LoginViewModelImpl2 get() {
    return createViewModel();
  }

  public LoginViewModelImpl2 createViewModel() {
    return newInstance(
        contextProvider,
        loginServiceProvider,
        sessionRepositoryProvider,
        analyticsProvider,
        cacheWarmerProvider,
        homeNavigatorProvider,
        schedulerProvider,
        onboardingNavigatorProvider,
        localeProviderProvider);
  }

  /**
   * Resolves each provider with get() and passes the values positionally; the argument order must
   * match the LoginViewModelImpl2 constructor, from the Context first to the LocaleProvider last.
   */
  public static LoginViewModelImpl2 newInstance(
      Provider<Context> contextProvider,
      Provider<EmailLoginUseCase> loginServiceProvider,
      Provider<AuthService> sessionRepositoryProvider,
      Provider<LoginTrackingCallbacks> analyticsProvider,
      Provider<WarmUpUserDataUseCase> cacheWarmerProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<GetUserUseCase> schedulerProvider,
      Provider<EmailConfirmationNavigation> onboardingNavigatorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new LoginViewModelImpl2(
        contextProvider.get(),
        loginServiceProvider.get(),
        sessionRepositoryProvider.get(),
        analyticsProvider.get(),
        cacheWarmerProvider.get(),
        homeNavigatorProvider.get(),
        schedulerProvider.get(),
        onboardingNavigatorProvider.get(),
        localeProviderProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static LoginViewModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<EmailLoginUseCase> loginServiceProvider,
      Provider<AuthService> sessionRepositoryProvider,
      Provider<LoginTrackingCallbacks> analyticsProvider,
      Provider<WarmUpUserDataUseCase> cacheWarmerProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<GetUserUseCase> schedulerProvider,
      Provider<EmailConfirmationNavigation> onboardingNavigatorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new LoginViewModelImpl_Factory(
        contextProvider,
        loginServiceProvider,
        sessionRepositoryProvider,
        analyticsProvider,
        cacheWarmerProvider,
        homeNavigatorProvider,
        schedulerProvider,
        onboardingNavigatorProvider,
        localeProviderProvider);
  }
}
