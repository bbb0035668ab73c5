/*
 * Static helper that assigns a view model source to the viewModelProvider field of a
 * DataBindingBaseFragment, which code in this package can reach directly, so the fragment gets its
 * source without the usual injection call.
 */
package com.cydelix.mobile.android.core.presentation.base;

import android.databinding.ViewDataBinding;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource;

public final class BindingFragmentInjector<V extends ViewDataBinding, VM extends BaseViewModel> {

    public static <V extends ViewDataBinding, VM extends BaseViewModel> void injectBindingProvider(final DataBindingBaseFragment<V, VM> baseFragment,
                                                                                                   final ViewModelSource<BaseViewModel> viewModelProvider) {
        baseFragment.viewModelProvider = viewModelProvider;
    }

}
