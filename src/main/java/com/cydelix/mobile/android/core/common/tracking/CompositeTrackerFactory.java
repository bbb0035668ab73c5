/*
 * Dagger factory that builds a CompositeTracker from the injected tracker list. The list provider
 * is asked at build time, so each get() makes a new composite over whatever list the provider
 * returns then.
 */
package com.cydelix.mobile.android.core.common.tracking;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CompositeTrackerFactory implements Factory<CompositeTracker> {
  private final Provider<List<Tracker>> trackersProvider;

  public CompositeTrackerFactory(Provider<List<Tracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public CompositeTracker get() {
    return newInstance(trackersProvider);
  }

  public static CompositeTrackerFactory create(Provider<List<Tracker>> trackersProvider) {
    return new CompositeTrackerFactory(trackersProvider);
  }

  /**
   * Takes the provider rather than a list and resolves it here; this class shares a package with
   * the package-private constructor, which is what lets it call that constructor.
   */
  public static CompositeTracker newInstance(Provider<List<Tracker>> trackersProvider) {
    return new CompositeTracker(trackersProvider.get());
  }
}
