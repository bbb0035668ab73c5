/*
 * Static setters that Dagger's generated code uses to fill BaseApplication's injected fields. Each
 * one stores the given object in the field of the same name, without checks, so a null argument is
 * stored as is. The fields are written directly from this class, so they must stay visible within
 * the package. Making any of them private would break these setters.
 */
package com.cydelix.mobile.android.core.presentation;

import android.app.Activity;
import android.app.Service;

import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.events.DeepLinkFeature;
import com.cydelix.mobile.android.core.domain.usecases.DeleteOldContentUseCase;
import com.cydelix.mobile.android.core.presentation.utils.CydelixJobCreator;

import dagger.android.DispatchingAndroidInjector;

/**
 * Dagger field setters for BaseApplication; the component calls them from injectApplication,
 * before the application's onCreate goes on.
 */
public final class BaseApplication_MembersInjector {

  /**
   * The field names do not always match the injected types, as with appPreferences and
   * progressRepository; each setter writes exactly the field it names.
   */
  public static void injectActivityInjector(BaseApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(BaseApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectUserSubject(BaseApplication instance,
      io.reactivex.subjects.Subject<AppEventType> userSubject) {
    instance.userSubject = userSubject;
  }

  public static void injectUserObserver(BaseApplication instance, DeepLinkFeature userObserver) {
    instance.userObserver = userObserver;
  }

  public static void injectAppPreferences(BaseApplication instance, CydelixJobCreator appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppStartTracker(BaseApplication instance, AppStartTracker appStartTracker) {
    instance.appStartTracker = appStartTracker;
  }

  public static void injectProgressRepository(BaseApplication instance,
      DeleteOldContentUseCase progressRepository) {
    instance.progressRepository = progressRepository;
  }

  public static void injectAppInitializer(BaseApplication instance, StagingDecor appInitializer) {
    instance.appInitializer = appInitializer;
  }
}
