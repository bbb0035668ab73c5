/*
 * Static helper that writes a view model source into a BaseFragment's package-private
 * viewModelProvider field, the same field the @Inject annotation marks, without running
 * AndroidSupportInjection.
 */
package com.cydelix.mobile.android.core.presentation.base;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource;

public final class BaseFragmentInjector<VM extends BaseViewModel> {

    public static <VM extends BaseViewModel> void injectViewModelProvider(final BaseFragment<VM> baseFragment,
                                                                          final ViewModelSource<BaseViewModel> viewModelProvider) {
        baseFragment.viewModelProvider = viewModelProvider;
    }

}
