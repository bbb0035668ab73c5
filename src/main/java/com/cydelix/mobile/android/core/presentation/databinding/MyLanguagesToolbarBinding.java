/*
 * Binds a layout holding a toolbar view and one included main-content layout, and passes a
 * MyLanguagesViewModel on to the included MyLanguagesMainContentBinding. setVariable or
 * setViewModel stores the model and sets dirty bit 0x1, while invalidateAll sets 0x2 and also
 * invalidates the child. On each pass executeBindings forwards the model to the child when either
 * bit is set. It then runs the child's pending bindings.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

public class MyLanguagesToolbarBinding extends MyLanguagesBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final android.support.constraint.ConstraintLayout mboundView0;
    private final com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesMainContentBinding mboundView1;
    private long mDirtyFlags = -1L;
    static {
        // Three slots: index 0 the root ConstraintLayout, index 1 the view with id
        // my_languages_toolbar, index 2 the main-content binding included under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"my_languages_main_content"},
            new int[] {2},
            new int[] { com.cydelix.mobile.android.da.R.layout.my_languages_main_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.my_languages_toolbar, 1);
    }
    public MyLanguagesToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyLanguagesToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched (field count 0); the view at index 1 is handed up to
        // MyLanguagesBinding, where the content-only binding passes null.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.mboundView1 = (com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesMainContentBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through here.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x2 on its own already causes the view model to be
                // forwarded.
                mDirtyFlags = 0x2L;
        }
        // The child is fully invalidated too, so all its views refresh in the same pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from either this binding or the included child.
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
            // 0x1 makes the next pass forward this view model to the child.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a concurrent setViewModel sets a new bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel viewModel = this.viewModel;
        // 0x3 is 0x1 | 0x2; a fresh binding with only 0x2 still forwards the view model, even a
        // null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        // Always runs, so the child's own observable changes are applied even when nothing changed
        // here.
        executeBindingsOn(mboundView1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observables exist, so there is never a field change to handle here.
        return false;
    }
}
