/*
 * Fragment for one lesson page. newInstance packs the lesson's LessonContextModel into the
 * arguments, and onAttach injects the view model and image loader. onCreateView inflates a
 * HomeScreenPageView and hands it those, the model and the two callbacks. The callbacks reach the
 * fragment through setters, so they must be set before its view is created to be passed on.
 */
package com.cydelix.mobile.android.core.presentation.home.screen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.view.HomeScreenPageView;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;
import com.cydelix.mobile.android.da.R;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.functions.Consumer;

public class HomePageFragment extends Fragment {

  LessonCellViewModel viewModel;

  Images imageLoader;

  private HomeNavigator onLessonReadyCallbacks;

  private Consumer<UiError> networkErrorConsumer;

  public static HomePageFragment newInstance(LessonContextModel model) {
    final HomePageFragment fragment = new HomePageFragment();

    final Bundle args = new Bundle();
    // The key must match the one read back in onCreateView, and keeping the model in the arguments
    // lets it survive fragment recreation.
    args.putParcelable("courseoverview.id", model);
    fragment.setArguments(args);

    return fragment;
  }

  public HomePageFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super, so viewModel and imageLoader are filled before any later
    // lifecycle step reads them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    final HomeScreenPageView view = (HomeScreenPageView) inflater.inflate(R.layout.home_screen_page,
        container, false);

    view.setImageLoader(imageLoader);
    // The view model must be set before setCourseOverview, which calls into it.
    view.setViewModel(viewModel);
    view.setCourseOverview((LessonContextModel) getArguments().getParcelable("courseoverview.id"));
    view.setOnLessonReadyCallBacks(onLessonReadyCallbacks);
    view.setOnNetworkErrorConsumer(networkErrorConsumer);

    return view;
  }

  public void setOnLessonReadyCallbacks(HomeNavigator onLessonReadyCallbacks) {
    this.onLessonReadyCallbacks = onLessonReadyCallbacks;
  }

  public void setOnNetworkErrorConsumer(Consumer<UiError> networkErrorConsumer) {
    this.networkErrorConsumer = networkErrorConsumer;
  }
}
