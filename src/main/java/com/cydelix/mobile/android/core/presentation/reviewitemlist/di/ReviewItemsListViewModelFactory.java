/*
 * Supplies the review list's BaseViewModel by taking a ReviewItemsListViewModelImpl from its
 * provider and passing it through ReviewItemsProvider. get delegates to the static
 * createViewModel, so each call asks the provider again, and create only wraps a provider.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.di;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewItemsListViewModelFactory implements Factory<BaseViewModel> {
  private final Provider<ReviewItemsListViewModelImpl> viewModelProvider;

  public ReviewItemsListViewModelFactory(Provider<ReviewItemsListViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BaseViewModel get() {
    return createViewModel(viewModelProvider);
  }

  public static BaseViewModel createViewModel(Provider<ReviewItemsListViewModelImpl> viewModelProvider) {
    // The provider decides whether this is a new or a shared instance; this class adds no caching.
    return provideViewModel(viewModelProvider.get());
  }

  public static ReviewItemsListViewModelFactory create(
      Provider<ReviewItemsListViewModelImpl> viewModelProvider) {
    return new ReviewItemsListViewModelFactory(viewModelProvider);
  }

  public static BaseViewModel provideViewModel(ReviewItemsListViewModelImpl viewModel) {
    // A null result from the provider method fails here with the given message instead of being
    // handed on.
    return Preconditions.checkNotNull(ReviewItemsProvider.provideViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
