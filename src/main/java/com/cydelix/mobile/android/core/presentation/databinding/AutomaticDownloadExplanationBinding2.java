/*
 * Connects a layout of an image, a header, body text and two buttons to an
 * AutomaticDownloadExplanationViewModel, and binds nothing but the buttons' click listeners. The
 * public constructor has mapBindings fill a six-slot array from the root view, and the private one
 * passes the slots to the base class and calls invalidateAll to queue the first bind. setViewModel
 * sets dirty flag 0x1 and requests a rebind. executeBindings later takes and clears mDirtyFlags
 * under the binding's own lock and reapplies both listeners.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModel;
import com.cydelix.mobile.android.da.R;

public class AutomaticDownloadExplanationBinding2 extends AutomaticDownloadExplanationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 5 hold the views found by id. Slot 0 is the root layout and slots 1 and 2 are
        // the two buttons; these are not in this map, so mapBindings locates them without it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.explain_automatic_download_image, 3);
        viewsWithIds.put(R.id.explain_automatic_download_header, 4);
        viewsWithIds.put(R.id.explain_automatic_download_text, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public AutomaticDownloadExplanationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private AutomaticDownloadExplanationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched. The nulls fill the positions where
        // the guideline variant passes its background view and three guidelines, so those base
        // fields are null for this layout.
        super(bindingComponent, root, 0
            , null
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , null
            , null
            , null
            );
        // Clears the tags that let mapBindings locate the bound buttons and the root layout.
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
                // Flag 0x2 has no variable behind it, but it lies inside the 0x3 mask, so the next
                // executeBindings reapplies the listeners; they are null ones if no view model is
                // set yet.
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
        // Only variable id 5 is handled. Any other id returns false and changes nothing, and a
        // value of another type fails the cast.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutomaticDownloadExplanationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelNotNowClickListener = null;
        android.view.View.OnClickListener viewModelTurnOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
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
