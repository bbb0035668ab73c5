/*
 * Abstract binding for a rate-the-app screen: it holds the included root view and the
 * RateAppViewModel, and requires subclasses to supply setViewModel.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;

public abstract class RateAppBinding extends ViewDataBinding {
    /**
     * RateAppWithoutToolbarBindingImpl passes null here, so code reading this field must handle
     * null.
     */
    public final View includedRoot;
    protected RateAppViewModel viewModel;

    protected RateAppBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View includedRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedRoot = includedRoot;
    }
    public abstract void setViewModel(RateAppViewModel viewModel);

}
