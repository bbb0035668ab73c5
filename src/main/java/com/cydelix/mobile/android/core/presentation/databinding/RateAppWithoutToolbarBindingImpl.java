/*
 * Container binding for the rate-app layout without a toolbar: the root layout holds only the
 * included rate_app_main_content. Like the toolbar variant, it passes the RateAppViewModel down
 * and cascades invalidation and pending checks to the child binding. It also executes the child
 * within its own pass, but it has no toolbar view to expose.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;
import com.cydelix.mobile.android.da.R;

public class RateAppWithoutToolbarBindingImpl extends RateAppBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The included content is the child of the root at index 0 and is mapped to slot 1; no
        // views are looked up by id, so two slots suffice.
        sIncludes.setIncludes(0, new String[] {"rate_app_main_content"}, new int[] {1}, new int[] {R.layout.rate_app_main_content});
        sViewsWithIds = null;
    }

    // views
    private final RateAppMainContentBinding mainContent;
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public RateAppWithoutToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, RateAppWithoutToolbarBindingImpl.sIncludes, RateAppWithoutToolbarBindingImpl.sViewsWithIds));
    }

    private RateAppWithoutToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // includedRoot is passed as null because this layout has no toolbar view.
        super(bindingComponent, root, 0, null);
        this.mainContent = (com.cydelix.mobile.android.core.presentation.databinding.RateAppMainContentBinding) bindings[1];
        // Contained so that the child's rebind requests travel to this binding.
        setContainedBinding(this.mainContent);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child sets its 0x2 flag, so the next pass attaches its click listener
        // again.
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((RateAppViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RateAppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            this.dirtyFlags = 0;
        }
        RateAppViewModel viewModel = this.viewModel;

        // Either a new view model or a full rebind forwards the view model; with no flags set, the
        // child keeps its current one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mainContent.setViewModel(viewModel);
        }
        // Executed after the forward above, so the child sees the new view model in the same pass.
        executeBindingsOn(mainContent);
    }
}
