/*
 * Binds the invite-friends screen layout: a root, a view with the toolbar id that is exposed as
 * content, and the included main-content binding that receives the InviteFriendsViewModel. It
 * keeps a two-bit dirty state, and its invalidation, pending check and bind pass each reach into
 * the included binding so that both stay in step.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;
import com.cydelix.mobile.android.da.R;

public class InviteFriendsScreenBinding extends InviteFriendsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final InviteFriendsMainContentBinding mainContent;
    // 0x1 view model, 0x2 everything
    private long mDirtyFlags = -1L;

    static {
        // The include goes into binding index 2, after the root at 0 and the toolbar at 1.
        sIncludes.setIncludes(0, new String[]{"invite_friends_main_content"}, new int[]{2}, new int[]{R.layout.invite_friends_main_content});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expressions, so it is found by id and placed in slot 1.
        sViewsWithIds.put(R.id.invite_friends_screen_toolbar, 1);
    }

    public InviteFriendsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: root, toolbar and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InviteFriendsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the content view; there are no observable fields, hence 0.
        super(bindingComponent, root, 0, (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainContent = (InviteFriendsMainContentBinding) bindings[2];
        // Links the child so its rebinds run through this binding.
        setContainedBinding(this.mainContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes its next pass rebuild every value it shows.
        this.mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the included binding also counts as pending here.
        if (this.mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is taken; other ids return false, and a wrongly typed value throws at
        // the cast.
        if (5 != variableId) {
            return false;
        }
        setViewModel((InviteFriendsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(InviteFriendsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InviteFriendsViewModel viewModel = this.viewModel;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the new
        // view model, even null, is handed to the child.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.mainContent.setViewModel(viewModel);
        }

        // Binds the child in the same pass, so its own changes apply even when nothing here
        // changed.
        executeBindingsOn(this.mainContent);
    }

    /**
     * Nothing is registered as an observable, so this always returns false and never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
