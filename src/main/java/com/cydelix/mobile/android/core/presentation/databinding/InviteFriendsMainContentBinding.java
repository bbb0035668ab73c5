/*
 * Abstract binding for the included main-content layout; it exposes the title, image, subtitle,
 * action and footer views and takes its view model from a parent binding through setViewModel.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;

public abstract class InviteFriendsMainContentBinding extends ViewDataBinding {

    public final TextView actionView;

    public final TextView footerView;

    public final ImageView imageView;

    public final TextView subtitleView;

    public final TextView titleView;
    /**
     * The parent bindings set this in their executeBindings whenever their own view model changes
     * or they are fully invalidated.
     */
    protected InviteFriendsViewModel viewModel;

    public abstract void setViewModel(InviteFriendsViewModel inviteFriendsViewModel);

    protected InviteFriendsMainContentBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, TextView titleView, ImageView imageView, TextView subtitleView, TextView actionView, TextView footerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.footerView = footerView;
    }
}
