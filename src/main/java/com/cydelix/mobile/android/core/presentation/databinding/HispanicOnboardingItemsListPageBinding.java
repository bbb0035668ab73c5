/*
 * Declares the views of an onboarding page that shows three icons, a title, a subtitle, a
 * description and a footnote, plus a top guideline, with one model variable set through setItem.
 * The two static inflate methods are the entry point. The shorter one supplies the default
 * DataBindingComponent and delegates to the longer one, which inflates the items-list layout
 * through DataBindingUtil and casts the result to this type.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel;
import com.cydelix.mobile.android.da.R;

public abstract class HispanicOnboardingItemsListPageBinding extends android.databinding.ViewDataBinding {

    public final android.widget.ImageView firstIcon;
    public final android.widget.TextView description;
    public final android.widget.TextView footnote;
    public final android.widget.ImageView secondIcon;
    public final android.widget.TextView subtitle;
    public final android.support.constraint.Guideline topGuideline;
    public final android.widget.TextView title;
    public final android.widget.ImageView thirdIcon;

    protected HispanicOnboardingItemsListPageModel mItem;

    /**
     * Parameter order differs from field order: the three icons come first, then title, subtitle,
     * description, footnote and guideline. Subclasses must pass their views in exactly this order,
     * because same-typed views would otherwise be swapped silently.
     */
    protected HispanicOnboardingItemsListPageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView description
        , android.widget.TextView footnote
        , android.support.constraint.Guideline topGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.description = description;
        this.footnote = footnote;
        this.secondIcon = secondIcon;
        this.subtitle = subtitle;
        this.topGuideline = topGuideline;
        this.title = title;
        this.thirdIcon = thirdIcon;
    }

    public static HispanicOnboardingItemsListPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding for this layout is not of this type. With
     * attachToRoot true, the inflated view is added to root, as with LayoutInflater.
     */
    public static HispanicOnboardingItemsListPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot
        , android.databinding.DataBindingComponent bindingComponent) {
        return (HispanicOnboardingItemsListPageBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.hispanic_onboarding_items_list_page, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(HispanicOnboardingItemsListPageModel item);

}
