/*
 * Supplies an AssetManager to the dependency graph. Each request takes the current Context from
 * the injected provider, hands it to ServiceProviders.provideAssets and rejects a null result.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerFactory implements Factory {
  /**
   * This provider is asked again on every provide call, and the factory keeps no AssetManager of
   * its own.
   */
  private final Provider<Context> contextProvider;

  public AssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Factory is implemented raw here, so get returns Object; callers that want the typed
   * AssetManager use provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public AssetManager provide() {
    return provideInstance(contextProvider);
  }

  public static AssetManager provideInstance(Provider<Context> contextProvider) {
    return provideAssetManager(contextProvider.get());
  }

  public static AssetManager provideAssetManager(Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // provideAssets returns null, so consumers never receive null.
    return Preconditions.checkNotNull(ServiceProviders.provideAssets(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetManagerFactory create(Provider<Context> contextProvider) {
    return new AssetManagerFactory(contextProvider);
  }
}
