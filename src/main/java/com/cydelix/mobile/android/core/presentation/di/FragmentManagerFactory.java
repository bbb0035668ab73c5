/*
 * Supplies the support FragmentManager of the injected MainActivity. It delegates to
 * FragmentManagerModule.provideFragmentManager and rejects a null result.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.presentation.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory {
  /**
   * Yields the activity whose fragment manager is returned. The manager returned belongs to that
   * specific activity instance, and it is resolved again on every call.
   */
  private final Provider<MainActivity> activityProvider;

  public FragmentManagerFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FragmentManager provide() {
    return provideInstance(activityProvider);
  }

  public static FragmentManager provideInstance(Provider<MainActivity> activityProvider) {
    return provideFragmentManager(activityProvider.get());
  }

  public static FragmentManager provideFragmentManager(MainActivity activity) {
    // checkNotNull turns a null manager into a NullPointerException with this message.
    return Preconditions.checkNotNull(FragmentManagerModule.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentManagerFactory create(Provider<MainActivity> activityProvider) {
    return new FragmentManagerFactory(activityProvider);
  }
}
