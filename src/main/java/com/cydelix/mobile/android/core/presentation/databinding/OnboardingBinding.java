/*
 * Declares the binding for a tab layout and a view pager, plus three variables: a page adapter
 * creator class, a view model and a fragment manager. Each variable is set through its own
 * abstract setter, and the concrete subclass decides how they are combined during binding.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator;
import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {
    /**
     * Held as a Class object, not as an instance of the creator.
     */
    protected Class<OnboardingViewPagerAdapterCreator> pageClass;
    protected OnboardingViewModel viewModel;
    protected FragmentManager fragmentManager;
    public final TabLayout tabLayout;
    public final ViewPager pager;

    protected OnboardingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public abstract void setFragmentManager(FragmentManager fragmentManager);

    public abstract void setViewModel(OnboardingViewModel viewModel);

    public abstract void setPageClass(Class<OnboardingViewPagerAdapterCreator> pageClass);

}
