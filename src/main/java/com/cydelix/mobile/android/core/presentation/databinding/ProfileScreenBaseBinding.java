/*
 * Shared base for the two profile screen bindings, so callers get the same view fields and view
 * model variable for either layout. Each subclass passes its mapped views to the constructor and
 * implements setViewModel.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ProfileScreenBaseBinding extends ViewDataBinding {
    /**
     * A view missing from a layout arrives as null. ProfileScreenBinding passes null for
     * contentContainer, guideline and guidelineShadow, so check these before use.
     */
    public final android.widget.FrameLayout contentContainer;
    public final com.cydelix.mobile.android.core.presentation.error.views.ErrorView errorView;
    public final android.support.constraint.Guideline guideline;
    public final android.view.View guidelineShadow;
    public final android.widget.ProgressBar progressBar;
    public final android.view.View toolbar;
    // variables
    protected com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel;

    protected ProfileScreenBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentContainer
        , com.cydelix.mobile.android.core.presentation.error.views.ErrorView errorView
        , android.support.constraint.Guideline guideline
        , android.view.View guidelineShadow
        , android.widget.ProgressBar progressBar
        , android.view.View toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.guideline = guideline;
        this.guidelineShadow = guidelineShadow;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    /**
     * Returns the last value given to setViewModel, or null before any call.
     */
    public com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel);

}
