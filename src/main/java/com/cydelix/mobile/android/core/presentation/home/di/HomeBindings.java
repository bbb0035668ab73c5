/*
 * Holds the plain binding functions the home factories call: one reads a fragment's child
 * FragmentManager, and two return their argument typed as an interface or base class.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomeAdapterContract;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomePagerAdapter;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeViewModelImpl;

public class HomeBindings {
    /**
     * Returns the fragment's child manager, which ties nested fragments to that fragment rather
     * than to its activity.
     */
    static FragmentManager provideChildFragmentManager(HomeViewFragment fragment) {
        return fragment.getChildFragmentManager();
    }

    static BaseViewModel asBaseViewModel(HomeViewModelImpl viewModel) {
        return viewModel;
    }

    static HomeAdapterContract asAdapterContract(HomePagerAdapter adapter) {
        return adapter;
    }
}
