/*
 * Dagger factory for the LessonListAdapterView binding. get takes a LessonListAdapter from its
 * provider and passes it through LessonListModule.provideAdapterView, which returns the same
 * object under the interface type.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.b;

import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapter;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterViewFactory implements Factory<LessonListAdapterView> {
  private final Provider<LessonListAdapter> adapterProvider;

  public AdapterViewFactory(Provider<LessonListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public LessonListAdapterView get() {
    return provideFromProvider(adapterProvider);
  }

  public static LessonListAdapterView provideFromProvider(Provider<LessonListAdapter> adapterProvider) {
    return provideAdapterView(adapterProvider.get());
  }

  public static AdapterViewFactory create(Provider<LessonListAdapter> adapterProvider) {
    return new com.cydelix.mobile.android.core.presentation.lessonlist.b.AdapterViewFactory(adapterProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so a null adapter fails here rather than later in the view.
   */
  public static LessonListAdapterView provideAdapterView(LessonListAdapter adapter) {
    return Preconditions.checkNotNull(
        com.cydelix.mobile.android.core.presentation.lessonlist.b.LessonListModule.provideAdapterView(adapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
