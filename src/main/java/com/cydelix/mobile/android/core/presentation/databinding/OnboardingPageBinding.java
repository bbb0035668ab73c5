/*
 * Declares the binding for the onboarding_page layout: an animation view, title and description
 * texts, three guidelines and an OnboardingPageModel variable. The static inflate methods build an
 * instance by inflating that layout through DataBindingUtil, with or without an explicit
 * DataBindingComponent.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel;

public abstract class OnboardingPageBinding extends ViewDataBinding {
    /**
     * Set through setViewModel and may be null, in which case the implementation binds null texts
     * and 0 resources.
     */
    protected OnboardingPageModel mViewModel;
    public final com.airbnb.lottie.LottieAnimationView animation;
    public final android.widget.TextView description;
    public final Guideline guidelineEnd;
    public final Guideline guidelineHorizontal;
    public final Guideline guidelineStart;
    public final android.widget.TextView title;

    protected OnboardingPageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animation, android.widget.TextView description, Guideline guidelineEnd, Guideline guidelineHorizontal, Guideline guidelineStart, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.description = description;
        this.guidelineEnd = guidelineEnd;
        this.guidelineHorizontal = guidelineHorizontal;
        this.guidelineStart = guidelineStart;
        this.title = title;
    }

    public abstract void setViewModel(OnboardingPageModel viewModel);

    public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is fixed to R.layout.onboarding_page; attachToRoot decides whether the
        // inflated view is added to root.
        return android.databinding.DataBindingUtil.<OnboardingPageBinding>inflate(inflater, com.cydelix.mobile.android.da.R.layout.onboarding_page, root, attachToRoot, bindingComponent);
    }
}
