/*
 * Dagger factory that yields an ImageLicensesAdapter by pulling a Context and an Images from their
 * providers and passing them to ImageLicensesModule. get() defers to the static helpers, so the
 * adapter can be obtained either through a factory instance or by calling the statics with
 * providers or values directly.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import android.content.Context;

import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.settings.view.ImageLicensesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLicensesViewFactory implements Factory<ImageLicensesAdapter> {
  /**
   * Each get() pulls from both providers again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Images> licenseProvider;

  public ImageLicensesViewFactory(Provider<Context> contextProvider,
      Provider<Images> licenseProvider) {
    this.contextProvider = contextProvider;
    this.licenseProvider = licenseProvider;
  }

  @Override
  public ImageLicensesAdapter get() {
    return getImageLicensesView(contextProvider, licenseProvider);
  }

  public static ImageLicensesAdapter getImageLicensesView(
      Provider<Context> contextProvider, Provider<Images> licenseProvider) {
    // Reads the context first and then the images, and passes them on in that order.
    return provideImageLicensesView(contextProvider.get(), licenseProvider.get());
  }

  public static ImageLicensesViewFactory create(Provider<Context> contextProvider,
      Provider<Images> licenseProvider) {
    return new ImageLicensesViewFactory(contextProvider, licenseProvider);
  }

  public static ImageLicensesAdapter provideImageLicensesView(Context context, Images license) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(ImageLicensesModule.provideImageLicensesView(context, license), "Cannot return null from a non-@Nullable @Provides method");
  }
}
