/*
 * Binding for a layout whose only mapped view is its ConstraintLayout root, with no variables and
 * no observed fields. The constructor finds the root through mapBindings, clears its tag and marks
 * a full bind as pending. executeBindings only takes and clears the dirty flags, so
 * hasPendingBindings turns false after one pass.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ConstraintBinding extends GeneratedBindingBase {
    
    private final ConstraintLayout rootLayout; 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags; 0x1 marks the bindings that have no dependencies
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 makes mapBindings return a one-element array whose slot 0 is the root
        // layout. Both lookup tables are null, so no included layouts or id-only views are
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view; setRootTag
        // then ties the root back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int sdkInt) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is all this pass does, because the layout has no views
        // to update; the zeroing is what makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
