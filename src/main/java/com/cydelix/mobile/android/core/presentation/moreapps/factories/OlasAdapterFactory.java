/*
 * Dagger factory that turns a provided OlasRecyclerViewAdapterImpl into an OlasAdapter: get()
 * calls provideAdapter, which pulls an instance from the provider and passes it through
 * MoreAppsBindings.provideAdapter. The result is null-checked before it is returned.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.factories;

import static dagger.internal.Preconditions.checkNotNull;

import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasAdapter;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasRecyclerViewAdapterImpl;

import dagger.internal.Factory;

public final class OlasAdapterFactory implements Factory<OlasAdapter> {
  private final javax.inject.Provider<OlasRecyclerViewAdapterImpl> adapterProvider;

  public OlasAdapterFactory(javax.inject.Provider<OlasRecyclerViewAdapterImpl> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public OlasAdapter provideAdapter() {
    return provideAdapterFromProvider(adapterProvider);
  }

  public static OlasAdapter provideAdapterFromProvider(
      javax.inject.Provider<OlasRecyclerViewAdapterImpl> adapterProvider) {
    // The provider is asked again on every call, so each get() may return a different adapter
    // unless that provider caches one.
    return provideAdapterInstance(adapterProvider.get());
  }

  public static OlasAdapterFactory create(
      javax.inject.Provider<OlasRecyclerViewAdapterImpl> adapterProvider) {
    return new OlasAdapterFactory(adapterProvider);
  }

  public static OlasAdapter provideAdapterInstance(OlasRecyclerViewAdapterImpl impl) {
    // checkNotNull throws a NullPointerException with this message if the binding yields null, so
    // a missing adapter fails here instead of later in the list view.
    return checkNotNull(
        MoreAppsBindings.provideAdapter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OlasAdapter get() {
    return provideAdapter();
  }
}
