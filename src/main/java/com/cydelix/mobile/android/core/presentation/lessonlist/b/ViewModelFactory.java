/*
 * Dagger factory for the BaseViewModel binding. get takes a LessonListViewModelImpl from its
 * provider and returns it through LessonListModule.provideViewModel, unchanged but typed as
 * BaseViewModel, with a null check around the module call.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.b;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<BaseViewModel> {
  private final Provider<LessonListViewModelImpl> viewModelProvider;

  public ViewModelFactory(Provider<LessonListViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BaseViewModel get() {
    return provideFromProvider(viewModelProvider);
  }

  public static BaseViewModel provideFromProvider(Provider<LessonListViewModelImpl> viewModelProvider) {
    return provideViewModel(viewModelProvider.get());
  }

  public static ViewModelFactory create(Provider<LessonListViewModelImpl> viewModelProvider) {
    return new com.cydelix.mobile.android.core.presentation.lessonlist.b.ViewModelFactory(viewModelProvider);
  }

  /**
   * A null from the module method makes checkNotNull throw a NullPointerException with this
   * message, so null is never handed to the injection site.
   */
  public static BaseViewModel provideViewModel(LessonListViewModelImpl viewModel) {
    return Preconditions.checkNotNull(
        com.cydelix.mobile.android.core.presentation.lessonlist.b.LessonListModule.provideViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
