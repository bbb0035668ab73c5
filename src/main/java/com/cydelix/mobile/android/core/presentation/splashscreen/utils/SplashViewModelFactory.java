/*
 * Builds SplashScreenRouter objects from providers that are stored once, at construction, and
 * never replaced. The framework calls get, which goes through provide to the static
 * provideInstance; the constructor and create only keep references and resolve nothing. Because
 * provideInstance is static and takes every provider as an argument, a router can also be built
 * from another set of providers without making a factory first. The same parameter order runs
 * through the constructor, provideInstance, create and the router constructor call, and all four
 * must change together.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.utils;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppAction;
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayAutomaticDownloadExplanationScreenCommand;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation;
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand;
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommand;
import com.cydelix.mobile.android.core.presentation.base.factories.ExecuteCommandWithLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SplashScreenRouter. Each call to provide builds a fresh instance and calls get()
 * on all fifteen providers, so any scoping comes only from the providers themselves.
 */
public final class SplashViewModelFactory implements Factory {
  /**
   * The Context it yields becomes the router's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies a Preference<Long> used as the last-app-open timestamp; it is passed through unchanged.
   */
  private final Provider<Preference<Long>> lastAppOpenTimeStampProvider;

  /**
   * This and the following navigator, presenter and command providers are declared in the same
   * order as the parameters of the constructor, provideInstance and create; provide relies on that
   * order when it passes the fields on one by one.
   */
  private final Provider<WelcomeNavigator> welcomeNavigatorProvider;

  private final Provider<RegistrationNavigator> registrationNavigatorProvider;

  private final Provider<LoginNavigation> loginNavigationProvider;

  /**
   * Yields a HomePresenter that goes to the router as its sixth argument; whether every router
   * gets the same presenter depends only on this provider's binding.
   */
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<PurchaseNavigator> purchaseNavigatorProvider;

  private final Provider<RateAppAction> rateAppActionProvider;

  /**
   * Sits between the RateAppAction and EmailConfirmationNavigation providers in every parameter
   * list, ninth of the fifteen.
   */
  private final Provider<DisplayAutomaticDownloadExplanationScreenCommand> displayAutomaticDownloadExplanationScreenCommandProvider;

  private final Provider<EmailConfirmationNavigation> emailConfirmationNavigationProvider;

  private final Provider<DisplayCourseListCommand> displayCourseListCommandProvider;

  private final Provider<DisplayCourseOverviewListScreenCommand> displayCourseOverviewListScreenCommandProvider;

  private final Provider<LessonListCommand> lessonListCommandProvider;

  private final Provider<ExecuteCommandWithLanguageCombinationUseCase> executeCommandWithLanguageCombinationUseCaseProvider;

  /**
   * Last in every list, so a new dependency is appended after it in the fields, the constructor,
   * provide, provideInstance, create and the router constructor call alike.
   */
  private final Provider<ReviewItemsNavigation> reviewItemsNavigationProvider;

  /**
   * Only stores the references and calls get on none of them, so a null provider is not noticed
   * here and fails only later, inside provideInstance.
   */
  public SplashViewModelFactory(Provider<Context> contextProvider,
      Provider<Preference<Long>> lastAppOpenTimeStampProvider,
      Provider<WelcomeNavigator> welcomeNavigatorProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<LoginNavigation> loginNavigationProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<RateAppAction> rateAppActionProvider,
      Provider<DisplayAutomaticDownloadExplanationScreenCommand> displayAutomaticDownloadExplanationScreenCommandProvider,
      Provider<EmailConfirmationNavigation> emailConfirmationNavigationProvider,
      Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
      Provider<DisplayCourseOverviewListScreenCommand> displayCourseOverviewListScreenCommandProvider,
      Provider<LessonListCommand> lessonListCommandProvider,
      Provider<ExecuteCommandWithLanguageCombinationUseCase> executeCommandWithLanguageCombinationUseCaseProvider,
      Provider<ReviewItemsNavigation> reviewItemsNavigationProvider) {
    // The assignments follow the parameter order one to one; none of them is checked for null.
    this.contextProvider = contextProvider;
    this.lastAppOpenTimeStampProvider = lastAppOpenTimeStampProvider;
    this.welcomeNavigatorProvider = welcomeNavigatorProvider;
    this.registrationNavigatorProvider = registrationNavigatorProvider;
    this.loginNavigationProvider = loginNavigationProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.purchaseNavigatorProvider = purchaseNavigatorProvider;
    this.rateAppActionProvider = rateAppActionProvider;
    this.displayAutomaticDownloadExplanationScreenCommandProvider = displayAutomaticDownloadExplanationScreenCommandProvider;
    this.emailConfirmationNavigationProvider = emailConfirmationNavigationProvider;
    this.displayCourseListCommandProvider = displayCourseListCommandProvider;
    this.displayCourseOverviewListScreenCommandProvider = displayCourseOverviewListScreenCommandProvider;
    this.lessonListCommandProvider = lessonListCommandProvider;
    this.executeCommandWithLanguageCombinationUseCaseProvider = executeCommandWithLanguageCombinationUseCaseProvider;
    this.reviewItemsNavigationProvider = reviewItemsNavigationProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SplashScreenRouter provide() {
    // Passes the stored fields in declaration order. Each parameter is a Provider with a different
    // type argument, and because Java generics are invariant a provider placed in the wrong
    // position here does not compile.
    return provideInstance(contextProvider, lastAppOpenTimeStampProvider, welcomeNavigatorProvider, registrationNavigatorProvider, loginNavigationProvider, homePresenterProvider, purchaseNavigatorProvider, rateAppActionProvider, displayAutomaticDownloadExplanationScreenCommandProvider, emailConfirmationNavigationProvider, displayCourseListCommandProvider, displayCourseOverviewListScreenCommandProvider, lessonListCommandProvider, executeCommandWithLanguageCombinationUseCaseProvider, reviewItemsNavigationProvider);
  }

  /**
   * Stateless, so it can be called with any providers. One call makes exactly one get on each of
   * the fifteen providers and passes each result to the router as returned, with no null check of
   * its own.
   */
  public static SplashScreenRouter provideInstance(Provider<Context> contextProvider,
      Provider<Preference<Long>> lastAppOpenTimeStampProvider,
      Provider<WelcomeNavigator> welcomeNavigatorProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<LoginNavigation> loginNavigationProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider, Provider<RateAppAction> rateAppActionProvider,
      Provider<DisplayAutomaticDownloadExplanationScreenCommand> displayAutomaticDownloadExplanationScreenCommandProvider,
      Provider<EmailConfirmationNavigation> emailConfirmationNavigationProvider,
      Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
      Provider<DisplayCourseOverviewListScreenCommand> displayCourseOverviewListScreenCommandProvider,
      Provider<LessonListCommand> lessonListCommandProvider,
      Provider<ExecuteCommandWithLanguageCombinationUseCase> executeCommandWithLanguageCombinationUseCaseProvider,
      Provider<ReviewItemsNavigation> reviewItemsNavigationProvider) {
    // The argument order must match the SplashScreenRouter constructor position by position. The
    // providers are resolved left to right, so a failing provider stops construction before the
    // later ones run.
    return new SplashScreenRouter(contextProvider.get(), lastAppOpenTimeStampProvider.get(), welcomeNavigatorProvider.get(), registrationNavigatorProvider.get(), loginNavigationProvider.get(), homePresenterProvider.get(), purchaseNavigatorProvider.get(), rateAppActionProvider.get(), displayAutomaticDownloadExplanationScreenCommandProvider.get(), emailConfirmationNavigationProvider.get(), displayCourseListCommandProvider.get(), displayCourseOverviewListScreenCommandProvider.get(), lessonListCommandProvider.get(), executeCommandWithLanguageCombinationUseCaseProvider.get(), reviewItemsNavigationProvider.get());
  }

  /**
   * Calls the constructor with the same fifteen providers in the same order and resolves none of
   * them; the providers are first used when get or provide runs.
   */
  public static SplashViewModelFactory create(Provider<Context> contextProvider,
      Provider<Preference<Long>> lastAppOpenTimeStampProvider,
      Provider<WelcomeNavigator> welcomeNavigatorProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<LoginNavigation> loginNavigationProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider, Provider<RateAppAction> rateAppActionProvider,
      Provider<DisplayAutomaticDownloadExplanationScreenCommand> displayAutomaticDownloadExplanationScreenCommandProvider,
      Provider<EmailConfirmationNavigation> emailConfirmationNavigationProvider,
      Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
      Provider<DisplayCourseOverviewListScreenCommand> displayCourseOverviewListScreenCommandProvider,
      Provider<LessonListCommand> lessonListCommandProvider,
      Provider<ExecuteCommandWithLanguageCombinationUseCase> executeCommandWithLanguageCombinationUseCaseProvider,
      Provider<ReviewItemsNavigation> reviewItemsNavigationProvider) {
    // Argument order matches the constructor, which assigns each provider to the field of the same
    // name.
    return new SplashViewModelFactory(contextProvider, lastAppOpenTimeStampProvider, welcomeNavigatorProvider, registrationNavigatorProvider, loginNavigationProvider, homePresenterProvider, purchaseNavigatorProvider, rateAppActionProvider, displayAutomaticDownloadExplanationScreenCommandProvider, emailConfirmationNavigationProvider, displayCourseListCommandProvider, displayCourseOverviewListScreenCommandProvider, lessonListCommandProvider, executeCommandWithLanguageCombinationUseCaseProvider, reviewItemsNavigationProvider);
  }
}
