/*
 * Dagger factory that builds an EmarsysTrackerImpl from a DeviceIdentifier and a UserAgentBuilder,
 * taking a fresh value from each provider on every get().
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerDependencyFactory implements Factory<EmarsysTrackerImpl> {
  /**
   * Named only by position: firstProvider supplies the DeviceIdentifier, the constructor's first
   * argument, and secondProvider the UserAgentBuilder.
   */
  private final Provider<DeviceIdentifier> firstProvider;

  private final Provider<UserAgentBuilder> secondProvider;

  public TrackerDependencyFactory(
      Provider<DeviceIdentifier> firstProvider,
      Provider<UserAgentBuilder> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EmarsysTrackerImpl get() {
    return newInstance(firstProvider, secondProvider);
  }

  public static EmarsysTrackerImpl newInstance(
      Provider<DeviceIdentifier> firstProvider,
      Provider<UserAgentBuilder> secondProvider) {
    return new EmarsysTrackerImpl(
         firstProvider.get(), 
        secondProvider.get());
  }

  /**
   * create() stores both providers in that order; swapping them would not compile because their
   * types differ.
   */
  public static TrackerDependencyFactory create(
      Provider<DeviceIdentifier> firstProvider,
      Provider<UserAgentBuilder> secondProvider) {
    return new TrackerDependencyFactory(firstProvider, secondProvider);
  }
}
