/*
 * Static setters that fill MainActivity's @Inject fields, one per field, each a plain assignment.
 * MainActivity calls AndroidInjection.inject before super.onCreate, and onCreate reads
 * displaySplashScreenCommand right after, so these assignments must already be done by then. The
 * fields are package-private in MainActivity, which lets this class in the same package write
 * them.
 */
package com.cydelix.mobile.android.core.presentation;

import android.support.v4.app.Fragment;

import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.oauth.GoogleSocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.profile.command.DisplayProfileCommand;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigation;
import com.cydelix.mobile.android.core.presentation.splashscreen.navigation.DisplaySplashScreenCommand;
import com.facebook.CallbackManager;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

/**
 * Dagger field setters for MainActivity; the activity needs all of them set before onCreate
 * continues past its injection.
 */
public final class MainActivity_MembersInjector {

  /**
   * This is the injector that MainActivity returns from supportFragmentInjector, so its fragments
   * are injected through it.
   */
  public static void injectSupportFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  /**
   * onCreate uses this only when there is no saved state, to open the splash screen.
   */
  public static void injectDisplaySplashScreenCommand(MainActivity instance,
      DisplaySplashScreenCommand displaySplashScreenCommand) {
    instance.displaySplashScreenCommand = displaySplashScreenCommand;
  }

  /**
   * onBackPressed finishes the activity when this command's get returns false.
   */
  public static void injectBackCommand(MainActivity instance, BackCommand backCommand) {
    instance.backCommand = backCommand;
  }

  public static void injectHomePresenter(MainActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectDisplayCourseOverviewListScreenCommand(MainActivity instance,
      DisplayCourseOverviewListScreenCommand displayCourseOverviewListScreenCommand) {
    instance.displayCourseOverviewListScreenCommand = displayCourseOverviewListScreenCommand;
  }

  public static void injectReviewItemsNavigation(MainActivity instance,
      ReviewItemsNavigation reviewItemsNavigation) {
    instance.reviewItemsNavigation = reviewItemsNavigation;
  }

  public static void injectDisplayProfileCommand(MainActivity instance,
      DisplayProfileCommand displayProfileCommand) {
    instance.displayProfileCommand = displayProfileCommand;
  }

  /**
   * Only the Lazy wrapper is stored here. The flow itself is built on the first get, which
   * onActivityResult calls on each result.
   */
  public static void injectGoogleLoginFlow(MainActivity instance,
      Lazy<GoogleSocialLoginFlow> googleLoginFlow) {
    instance.googleLoginFlow = googleLoginFlow;
  }

  /**
   * onActivityResult passes every result to this manager after the Google flow.
   */
  public static void injectFacebookCallbackManager(MainActivity instance,
      CallbackManager facebookCallbackManager) {
    instance.facebookCallbackManager = facebookCallbackManager;
  }
}
