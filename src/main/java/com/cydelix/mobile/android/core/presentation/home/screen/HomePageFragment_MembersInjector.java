/*
 * Writes the injected view model and image loader straight into HomePageFragment's fields, which
 * is why those fields are package-visible rather than private.
 */
package com.cydelix.mobile.android.core.presentation.home.screen;

import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;

public final class HomePageFragment_MembersInjector {

  public static void injectViewModel(HomePageFragment instance, LessonCellViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectImageLoader(HomePageFragment instance, Images imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
