/*
 * Supplies the review list's ReviewItemsAdapter by taking a ReviewItemsRecyclerViewAdapterImpl
 * from its provider and passing it through ReviewItemsProvider. get goes through createAdapter to
 * provideAdapter and asks the provider again on every call, while create only wraps a provider.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.di;

import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsAdapter;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsRecyclerViewAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewItemsRecyclerViewAdapterFactory implements Factory<ReviewItemsAdapter> {
  // The only state; the factory holds no adapter of its own.
  private final Provider<ReviewItemsRecyclerViewAdapterImpl> adapterProvider;

  public ReviewItemsRecyclerViewAdapterFactory(
      Provider<ReviewItemsRecyclerViewAdapterImpl> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ReviewItemsAdapter get() {
    return createAdapter(adapterProvider);
  }

  public static ReviewItemsAdapter createAdapter(
      Provider<ReviewItemsRecyclerViewAdapterImpl> adapterProvider) {
    // Whether the same adapter instance comes back each time depends only on the provider passed
    // in.
    return provideAdapter(adapterProvider.get());
  }

  public static ReviewItemsRecyclerViewAdapterFactory create(
      Provider<ReviewItemsRecyclerViewAdapterImpl> adapterProvider) {
    return new ReviewItemsRecyclerViewAdapterFactory(adapterProvider);
  }

  public static ReviewItemsAdapter provideAdapter(ReviewItemsRecyclerViewAdapterImpl adapter) {
    // The adapter passes through unchanged, but a null from the provider method fails here with
    // the given message.
    return Preconditions.checkNotNull(ReviewItemsProvider.provideAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
