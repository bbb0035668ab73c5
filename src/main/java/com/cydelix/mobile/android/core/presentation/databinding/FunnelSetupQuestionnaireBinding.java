/*
 * Maps the setup questionnaire layout onto the view fields of FunnelQuestionnaireBinding: the
 * flipper sits in slot 1, the five question views in slots 2 to 6 and the root layout in slot 0.
 * The view model is stored, but no view reads from it, so executeBindings only clears the dirty
 * flags and no observable is ever registered.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelQuestionnaireViewModel;
import com.cydelix.mobile.android.core.presentation.funnel.views.QuestionView;
import com.cydelix.mobile.android.da.R;

public class FunnelSetupQuestionnaireBinding extends FunnelQuestionnaireBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Every slot except 0 is found by id, so mapBindings needs seven entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.funnel_setup_view_flipper, 1);
        viewsWithIds.put(R.id.funnel_questionnaire_age, 2);
        viewsWithIds.put(R.id.funnel_questionnaire_age_younger_than_7, 3);
        viewsWithIds.put(R.id.funnel_questionnaire_how_do_you_know_cydelix, 4);
        viewsWithIds.put(R.id.funnel_questionnaire_play_store, 5);
        viewsWithIds.put(R.id.funnel_questionnaire_why_learning_language, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public FunnelSetupQuestionnaireBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FunnelSetupQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (QuestionView) bindings[2]
            , (QuestionView) bindings[3]
            , (QuestionView) bindings[4]
            , (QuestionView) bindings[5]
            , (QuestionView) bindings[6]
            , (ViewFlipper) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this the pending flag is 0x2 until the next executeBindings clears it, and
                // that pending flag is all hasPendingBindings reports.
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
        // Id 5 is the only variable accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((FunnelQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FunnelQuestionnaireViewModel ViewModel) {
        // Only keeps the reference: no dirty flag is set, no rebind is requested, and mViewModel
        // is read nowhere in this class.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags is the whole bind pass. Once it runs, hasPendingBindings
        // returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
