/*
 * Abstract data-binding holder for a screen with a background view, title and body text, an icon,
 * two buttons and three constraint guidelines, tied to an AutomaticDownloadExplanationViewModel. A
 * subclass passes the located views to the constructor, which keeps them in public final fields,
 * and supplies setViewModel to fill the protected view model slot.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModel;

public abstract class AutomaticDownloadExplanationBinding extends ViewDataBinding {
    
    /**
     * Stays null until a subclass's setViewModel stores a model; it is protected so that subclass
     * can read it while binding.
     */
    protected AutomaticDownloadExplanationViewModel mViewModel;

    public final View backgroundView;

    public final Guideline centerGuideline;

    public final TextView bodyText;

    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Guideline startGuideline;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order, and each view is stored exactly as passed,
     * so callers must follow this parameter list.
     */
    protected AutomaticDownloadExplanationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, Button primaryButton, Button secondaryButton, TextView titleText, ImageView iconImage, TextView bodyText, Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
    }
    public abstract void setViewModel(AutomaticDownloadExplanationViewModel viewModel);

    /**
     * Always returns false, so no observable change becomes a pending rebind here unless a
     * subclass overrides this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
