/*
 * Declares the views and variables of the profile main content layout that a concrete subclass
 * binds: two text views, a view model and two click handlers that take a ProfileSectionItem.
 * ProfileScreenBinding and ProfileScreenGuidelineBinding each hold one as an included layout and
 * feed it through the three abstract setters.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem;
import com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProfileMainContentBinding extends ViewDataBinding {
    public final TextView subtitleText;

    public final TextView titleText;
    /**
     * Both handlers come from the enclosing screen's view model; only
     * ProfileScreenGuidelineBinding sets the second one.
     */
    protected Function1<ProfileSectionItem, Unit> firstClickHandler;
    protected Function1<ProfileSectionItem, Unit> secondClickHandler;
    protected ProfileViewModel viewModel;


    protected ProfileMainContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView subtitleText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel);

    public abstract void setFirstClickHandler(kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem, kotlin.Unit> firstClickHandler);

    public abstract void setSecondClickHandler(kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem, kotlin.Unit> secondClickHandler);

}
