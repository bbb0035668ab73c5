/*
 * Dagger factory that builds a new LessonListAdapter on every get and asks its provider for the
 * image cache each time. The static create wraps a provider, and newInstance is the construction
 * path that get uses.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.adapters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonListAdapterFactory implements Factory<LessonListAdapter> {
  private final Provider<LessonListImageCache> adapterProvider;

  public LessonListAdapterFactory(Provider<LessonListImageCache> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public LessonListAdapter get() {
    return newInstance(adapterProvider);
  }

  public static LessonListAdapter newInstance(Provider<LessonListImageCache> adapterProvider) {
    return new LessonListAdapter(adapterProvider.get());
  }

  public static LessonListAdapterFactory create(Provider<LessonListImageCache> adapterProvider) {
    return new com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterFactory(adapterProvider);
  }
}
