/*
 * Pushes the icon resource, title resource and divider visibility of a ProfileSectionItem into the
 * ProfileItem view that forms the layout root. setViewModel records the item and sets flag 0x1,
 * and invalidateAll sets 0x2. executeBindings reads and writes all three values whenever either
 * flag is present.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem;
import com.cydelix.mobile.android.core.uilibrary.ProfileItem;

/**
 * Binds one ProfileSectionItem to a ProfileItem view; the action is not observable, so only
 * setViewModel triggers a rebind.
 */
public class ProfileItemBindingImpl extends ProfileItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ProfileItem profileItem;
    // dirty flag
    private long dirtyFlags = -1L;

    public ProfileItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root ProfileItem at index 0; no ids or included layouts are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProfileItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0
        );
        this.profileItem = (com.cydelix.mobile.android.core.uilibrary.ProfileItem) bindings[0];
        this.profileItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; together with the item bit it forms the 0x3 mask, so
            // every pass with any flag rewrites all three properties.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is also the id setViewModel notifies with; other ids report false.
        if (6 == variableId) {
            setViewModel((ProfileSectionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProfileSectionItem ViewModel) {
        // A null item is allowed: executeBindings then writes 0 for the icon, the title and the
        // divider visibility.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setViewModel from
            // being wiped out; that call just schedules another pass.
            this.dirtyFlags = 0;
        }
        int viewModelTitleResource = 0;
        int viewModelDividerVisibility = 0;
        int viewModelIconResource = 0;
        ProfileSectionItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.iconResource
                viewModelIconResource = viewModel.getIconResource();
                // read viewModel.dividerVisibility
                viewModelDividerVisibility = viewModel.getDividerVisibility();
                // read viewModel.titleResource
                viewModelTitleResource = viewModel.getTitleResource();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.profileItem.setDividerVisibility(viewModelDividerVisibility);
            this.profileItem.setIconResource(viewModelIconResource);
            this.profileItem.setTitleResource(viewModelTitleResource);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
