/*
 * Container binding for a layout with a toolbar and the rate-app content included from
 * rate_app_main_content. It keeps the child binding and forwards its RateAppViewModel to it. It
 * also passes invalidation, pending-state checks and binding execution on to the child, so both
 * refresh in one pass.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;
import com.cydelix.mobile.android.da.R;

public class RateAppWithToolbarBindingImpl extends RateAppBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root layout (index 0) and its binding lands at slot 2; the
        // toolbar is found by id at slot 1, giving three slots in all.
        sIncludes.setIncludes(0, new String[] {"rate_app_main_content"}, new int[] {2}, new int[] {R.layout.rate_app_main_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rate_app_toolbar, 1);
    }

    // views
    private final RateAppMainContentBinding mainContent;
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public RateAppWithToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, RateAppWithToolbarBindingImpl.sIncludes, RateAppWithToolbarBindingImpl.sViewsWithIds));
    }

    private RateAppWithToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar at slot 1 becomes includedRoot in the parent binding.
        super(bindingComponent, root, 0, (android.view.View) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainContent = (com.cydelix.mobile.android.core.presentation.databinding.RateAppMainContentBinding) bindings[2];
        // Registering the child as contained routes its rebind requests to this binding.
        setContainedBinding(this.mainContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this screen also re-attaches the
        // click listener in the included content.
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
        // The child's pending flags count as pending here, since they execute through this
        // binding's pass.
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

        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers a new view model (0x1) and a full rebind (0x2); either one hands the
            // current view model, possibly null, to the child.
            this.mainContent.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this pass, after its view model was updated above.
        executeBindingsOn(mainContent);
    }
}
