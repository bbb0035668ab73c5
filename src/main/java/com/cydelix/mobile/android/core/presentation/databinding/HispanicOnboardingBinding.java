/*
 * Holds the views and variables for an onboarding screen made of a logo, a next button, a tab
 * strip and a pager. The constructor passes the three binding arguments up to ViewDataBinding and
 * keeps the four views in public final fields, so callers reach them directly once the binding
 * exists. The three protected variables are written only through the abstract setters, which every
 * concrete subclass must implement.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingViewModel;

public abstract class HispanicOnboardingBinding extends android.databinding.ViewDataBinding {

    public final android.widget.ImageView logo;
    public final android.widget.Button nextButton;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v4.view.ViewPager pager;

    /**
     * This holds a Class object rather than an instance, and the subclass decides how to use it
     * with fragmentManager.
     */
    protected java.lang.Class<com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters.HispanicOnboardingViewPagerAdapterCreator> pageClass;
    /**
     * Kept beside pageClass so that both are available together when the pager is bound.
     */
    protected android.support.v4.app.FragmentManager fragmentManager;
    protected HispanicOnboardingViewModel viewModel;

    /**
     * None of the four views is looked up here. They must already be resolved from the inflated
     * layout, and a null argument is stored as it is.
     */
    protected HispanicOnboardingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo
        , android.widget.Button nextButton
        , android.support.design.widget.TabLayout tabs
        , android.support.v4.view.ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.nextButton = nextButton;
        this.tabs = tabs;
        this.pager = pager;
    }

    public abstract void setPageClass(java.lang.Class<com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters.HispanicOnboardingViewPagerAdapterCreator> pageClass);
    public abstract void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager);
    public abstract void setViewModel(HispanicOnboardingViewModel viewModel);

}
