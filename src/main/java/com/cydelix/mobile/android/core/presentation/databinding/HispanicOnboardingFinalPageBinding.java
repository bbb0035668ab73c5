/*
 * Declares the views of the final onboarding page: a course list, a pricing subtitle, a subtitle,
 * a title and a top guideline, each stored in a public final field by the constructor. Its single
 * variable, a final-page view model, sits in a protected field that subclasses fill through the
 * abstract setViewModel.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingFinalPageViewModel;

public abstract class HispanicOnboardingFinalPageBinding extends android.databinding.ViewDataBinding {

    public final android.widget.LinearLayout courses;
    public final android.widget.TextView pricingSubtitle;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    public final android.support.constraint.Guideline topGuideline;

    protected HispanicOnboardingFinalPageViewModel mViewModel;

    /**
     * The views are taken by position in the order courses, pricingSubtitle, subtitle, title,
     * topGuideline. Because subtitle and title are both TextViews, swapping them in a subclass
     * would compile and silently bind the wrong view.
     */
    protected HispanicOnboardingFinalPageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout courses
        , android.widget.TextView pricingSubtitle
        , android.widget.TextView subtitle
        , android.widget.TextView title
        , android.support.constraint.Guideline topGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courses = courses;
        this.pricingSubtitle = pricingSubtitle;
        this.subtitle = subtitle;
        this.title = title;
        this.topGuideline = topGuideline;
    }

    public abstract void setViewModel(HispanicOnboardingFinalPageViewModel viewModel);

}
