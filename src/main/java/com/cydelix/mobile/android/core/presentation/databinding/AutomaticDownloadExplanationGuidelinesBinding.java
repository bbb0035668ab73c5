/*
 * Binds the guideline form of the automatic-download explanation layout to an
 * AutomaticDownloadExplanationViewModel. That layout has a background view, a header, body text,
 * three guidelines and two buttons. Only the buttons react to the view model: the secondary button
 * gets its later listener and the primary button its settings listener. Construction maps nine
 * slots from the root view and queues a first bind through invalidateAll. setViewModel raises flag
 * 0x1 and requests a rebind, and executeBindings snapshots and clears mDirtyFlags under the lock
 * before applying the listeners.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModel;
import com.cydelix.mobile.android.da.R;

public class AutomaticDownloadExplanationGuidelinesBinding extends AutomaticDownloadExplanationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 8 are found by id. Slot 0 (the root layout) and slots 1 and 2 (the buttons)
        // are left to mapBindings, which is why the array has 9 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.explain_automatic_download_background, 3);
        viewsWithIds.put(R.id.guideline_horizontal, 4);
        viewsWithIds.put(R.id.explain_automatic_download_header, 5);
        viewsWithIds.put(R.id.explain_automatic_download_text, 6);
        viewsWithIds.put(R.id.guideline_left, 7);
        viewsWithIds.put(R.id.guideline_right, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    public AutomaticDownloadExplanationGuidelinesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private AutomaticDownloadExplanationGuidelinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image position is null because this layout has none. The other positions take the
        // background, header, text and the horizontal, left and right guidelines.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[5]
            , null
            , (TextView) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            );
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending flags with 0x2 alone, which
                // the 0x3 mask in executeBindings still treats as a full rebind.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((AutomaticDownloadExplanationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AutomaticDownloadExplanationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one synchronized block means a setViewModel
        // arriving during this pass sets a fresh flag and schedules another rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutomaticDownloadExplanationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelNotNowClickListener = null;
        android.view.View.OnClickListener viewModelTurnOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both listeners stay null, so the buttons lose any earlier
                // listeners when the rebind runs.
                if (viewModel != null) {
                    viewModelNotNowClickListener = viewModel.getLaterClickListener();
                    viewModelTurnOnClickListener = viewModel.getSettingsClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.secondaryButton.setOnClickListener(viewModelNotNowClickListener);
            this.primaryButton.setOnClickListener(viewModelTurnOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
