/*
 * Abstract base for the two invite-friends bindings, holding the shared view model field and a
 * content view supplied by each subclass.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;

public abstract class InviteFriendsBinding2 extends ViewDataBinding {

    /**
     * Null for the plain layout; the screen layout passes the view mapped from its toolbar id.
     */
    public final View content;
    protected InviteFriendsViewModel viewModel;

    public abstract void setViewModel(InviteFriendsViewModel inviteFriendsViewModel);

    protected InviteFriendsBinding2(DataBindingComponent dataBindingComponent, View root, int localFieldCount, View content) {
        super(dataBindingComponent, root, localFieldCount);
        this.content = content;
    }
}
