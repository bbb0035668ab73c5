/*
 * Binds a layout whose root ConstraintLayout holds one included main-content layout, and it
 * updates no views of its own. It takes the view model through setVariable or setViewModel and
 * marks itself dirty. On the next pass it hands that same view model to the included
 * MyLanguagesMainContentBinding and runs that child's bindings. Dirty bit 0x1 means a new view
 * model and 0x2 means everything was invalidated.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

public class MyLanguagesContentBinding extends MyLanguagesBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final android.support.constraint.ConstraintLayout mboundView0;
    private final com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesMainContentBinding mboundView1;
    private long mDirtyFlags = -1L;
    static {
        // Sized for the 2 binding slots: slot 0 (the root) includes layout
        // my_languages_main_content, whose binding lands at index 1 of the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"my_languages_main_content"},
            new int[] {1},
            new int[] { com.cydelix.mobile.android.da.R.layout.my_languages_main_content});
        sViewsWithIds = null;
    }
    public MyLanguagesContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-element array, with index 0 the root ConstraintLayout and index 1
        // the included child binding; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyLanguagesContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is watched here; the last argument is
        // null, where the toolbar binding passes its toolbar view instead.
        super(bindingComponent, root, 0
            , null
            );
        this.mboundView1 = (com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesMainContentBinding) bindings[1];
        // Makes this binding the container of the child, so the child's rebinds are driven from
        // here and run through executeBindingsOn below.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, so the child gets whatever view model is set before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 alone already forces the view model to be
                // forwarded, so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so all of its views refresh in the same pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included child does; the child is
            // asked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            setViewModel((com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings forward this view model to the child.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setViewModel racing with this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel viewModel = this.viewModel;
        // 0x3 is 0x1 | 0x2; e.g. after construction dirtyFlags is 0x2, and the view model, even a
        // null one, is still passed down.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        // Runs on every pass, so the child's own observable changes are applied even when nothing
        // changed here.
        executeBindingsOn(mboundView1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables of its own.
        return false;
    }
}
