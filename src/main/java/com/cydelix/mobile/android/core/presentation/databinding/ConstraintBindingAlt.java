/*
 * Binds a layout that maps only its ConstraintLayout root and has no variables or observable
 * fields. Construction locates the root with mapBindings, clears its tag, links it to this binding
 * and requests a full bind through invalidateAll. Each later executeBindings pass simply consumes
 * the dirty flags, which is the only state shared between the methods.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ConstraintBindingAlt extends GeneratedBindingBase {
    
    private final ConstraintLayout rootLayout; 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags; 0x1 marks the bindings that have no dependencies
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConstraintBindingAlt(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view, so bindings[0] is the root; the null include and id
        // tables mean nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConstraintBindingAlt(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the marker tag used during mapping before setRootTag attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing, leaving just the no-dependency bit
                // pending.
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
        // Answers true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int sdkInt) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the same lock that invalidateAll uses, so
        // hasPendingBindings reads false once this returns.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
