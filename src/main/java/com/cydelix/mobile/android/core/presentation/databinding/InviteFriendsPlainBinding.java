/*
 * Binds a layout whose only bound part is the included main-content binding, passing the
 * InviteFriendsViewModel down to it. The parent keeps a two-bit dirty state, and its invalidation,
 * pending check and bind pass each also reach the included binding, so both refresh together.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;
import com.cydelix.mobile.android.da.R;

public class InviteFriendsPlainBinding extends InviteFriendsBinding2 {

    /**
     * One include entry: the main-content layout goes into binding index 1, under the root at
     * index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final InviteFriendsMainContentBinding mainContent;
    // 0x1 view model, 0x2 everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"invite_friends_main_content"}, new int[]{1}, new int[]{R.layout.invite_friends_main_content});
        sViewsWithIds = null;
    }

    public InviteFriendsPlainBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: the root at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InviteFriendsPlainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no observable fields and no separate content view, hence 0 and null.
        super(bindingComponent, root, 0, null);
        this.mainContent = (InviteFriendsMainContentBinding) bindings[1];
        // Registers mainContent as a child of this binding so that it is rebound through this one.
        setContainedBinding(this.mainContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its next pass re-applies every value it shows.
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
        // Pending work in the included binding also counts as pending here.
        if (this.mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the only variable id this layout accepts; a value of the wrong type throws
        // ClassCastException at the cast.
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

        // Mask 0x3 covers a view model change (0x1) and full invalidation (0x2); for example,
        // after invalidateAll the flags are 0x2, so the current view model, possibly null, is
        // passed down.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.mainContent.setViewModel(viewModel);
        }

        // Runs the child's pending bindings in this same pass, even when nothing changed at this
        // level.
        executeBindingsOn(this.mainContent);
    }

    /**
     * No observables are ever registered here, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
