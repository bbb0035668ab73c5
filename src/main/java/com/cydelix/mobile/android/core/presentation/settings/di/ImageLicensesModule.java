/*
 * Supplies the objects for the image licenses screen: a new ImageLicensesAdapter built from a
 * context and Images, and the view model implementation exposed as a BaseViewModel.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.settings.view.ImageLicensesAdapter;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModelImpl;

public class ImageLicensesModule {
  /**
   * Builds a fresh adapter on each call, so callers get no shared instance from here.
   */
  static ImageLicensesAdapter provideImageLicensesView(Context context, Images images) {
    return new ImageLicensesAdapter(context, images);
  }

  /**
   * Returns the given object unchanged, typed as BaseViewModel.
   */
  static BaseViewModel provideViewModel(ImageLicensesViewModelImpl viewModel) {
    return viewModel;
  }
}
