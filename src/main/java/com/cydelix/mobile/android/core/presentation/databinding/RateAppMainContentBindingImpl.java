/*
 * Wires a click on the rate-app text to the RateAppViewModel. An IndexedClickListener is created
 * once in the constructor, with this binding as its Callback, and attached during the full-rebind
 * pass. onItemClicked reads the current view model and calls onRateButtonClicked. Changing the
 * view model sets a flag but needs no view update, since the view model is looked up only at click
 * time.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;
import com.cydelix.mobile.android.da.R;

public class RateAppMainContentBindingImpl extends RateAppMainContentBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title and image are located by their resource ids into slots 2 and 3, matching the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.rate_app_title, 2);
        sViewsWithIds.put(R.id.rate_app_image, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public RateAppMainContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout at 0, text at 1, title at 2, image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RateAppMainContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateAppText.setTag(null);
        setRootTag(root);
        // The listener is built once per binding and reused on every rebind; onItemClicked ignores
        // both its position and view arguments.
        this.clickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

        // Only the full-rebind bit 0x2 attaches the listener; a setViewModel alone (0x1) leaves
        // the view untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rateAppText.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClicked(int position, View view) {
        RateAppViewModel ViewModel = viewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            ViewModel.onRateButtonClicked();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
