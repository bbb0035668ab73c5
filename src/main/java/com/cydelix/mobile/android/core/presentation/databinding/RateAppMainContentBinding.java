/*
 * Abstract binding that exposes the rate-app text, image and title views as public final fields
 * and keeps the RateAppViewModel for subclasses; setViewModel is left to implementations.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;

public abstract class RateAppMainContentBinding extends ViewDataBinding {
    public final TextView rateAppText;
    public final ImageView rateAppImage;
    public final TextView rateAppTitle;
    protected RateAppViewModel viewModel;

    protected RateAppMainContentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView rateAppText, ImageView rateAppImage, TextView rateAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateAppText = rateAppText;
        this.rateAppImage = rateAppImage;
        this.rateAppTitle = rateAppTitle;
    }
    /**
     * The container bindings call this to hand their own view model down to the included content.
     */
    public abstract void setViewModel(RateAppViewModel viewModel);

}
