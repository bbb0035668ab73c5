/*
 * Declares the home screen view model contract: it supplies a PagerAdapter and a page-change
 * listener for a ViewPager, publishes HomeScreenState to added observers, takes a HomeNavigator,
 * and is told when its view is attached to and detached from the window.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.download.HomeScreenState;

public interface HomeViewModel extends BaseViewModel {
    PagerAdapter getPagerAdapter();

    void addObserver(ObservableFieldObserver<HomeScreenState> observer);

    void setNavigator(HomeNavigator navigator);

    void onAttachedToWindow();

    void removeObserver(ObservableFieldObserver<HomeScreenState> observer);

    void onDetachedFromWindow();

    ViewPager.OnPageChangeListener getPageChangeListener();
}
