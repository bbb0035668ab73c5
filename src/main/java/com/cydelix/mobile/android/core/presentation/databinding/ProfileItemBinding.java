package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem;

/**
 * Shared base for the plain and selected profile row layouts, both bound to a single
 * ProfileSectionItem.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
    protected ProfileSectionItem viewModel;

    protected ProfileItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
