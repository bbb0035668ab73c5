/*
 * Binds the final onboarding page. It resolves thirteen views into slots, routes clicks on the
 * subtitle to the view model, and puts a green check drawable before seven benefit texts. Pending
 * work is tracked in a dirty mask: bit 0x1 marks a new view model and bit 0x2 marks a full rebind.
 * Setters and invalidateAll raise bits and request a rebind, and executeBindings later takes the
 * mask and applies the work. The view model itself is read only when a click arrives.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingFinalPageViewModel;
import com.cydelix.mobile.android.da.R;

public class HispanicOnboardingFinalPageBindingImplAlt extends HispanicOnboardingFinalPageBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only four views are found by id, into slots 9 to 12 of
        // the thirteen-slot array: title, guideline, course list and pricing subtitle.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hispanic_onboarding_final_page_title, 9);
        sViewsWithIds.put(R.id.hispanic_onboarding_final_page_top_guideline, 10);
        sViewsWithIds.put(R.id.hispanic_onboarding_final_page_courses_list, 11);
        sViewsWithIds.put(R.id.hispanic_onboarding_final_page_pricing_subtitle, 12);
    }
    // views
    private final android.support.constraint.ConstraintLayout root;
    /**
     * Slots 1 to 7 hold the benefit rows. They have no public field and only ever receive the
     * check drawable.
     */
    private final TextView benefit1;
    private final TextView benefit2;
    private final TextView benefit3;
    private final TextView benefit4;
    private final TextView benefit5;
    private final TextView benefit6;
    private final TextView benefit7;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public HispanicOnboardingFinalPageBindingImplAlt(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix the slot layout: 0 root, 1 to 7 benefits, 8 subtitle, 9 title, 10 guideline,
     * 11 courses, 12 pricing subtitle. Only the views in slots 0 to 8 have their tag cleared.
     * invalidateAll runs last, so the first pass sees bit 0x2.
     */
    private HispanicOnboardingFinalPageBindingImplAlt(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            );
        this.subtitle.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.benefit1 = (TextView) bindings[1];
        this.benefit1.setTag(null);
        this.benefit2 = (TextView) bindings[2];
        this.benefit2.setTag(null);
        this.benefit3 = (TextView) bindings[3];
        this.benefit3.setTag(null);
        this.benefit4 = (TextView) bindings[4];
        this.benefit4.setTag(null);
        this.benefit5 = (TextView) bindings[5];
        this.benefit5.setTag(null);
        this.benefit6 = (TextView) bindings[6];
        this.benefit6.setTag(null);
        this.benefit7 = (TextView) bindings[7];
        this.benefit7.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. executeBindings has
     * no work for 0x1 alone, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The mask starts as all ones, so this returns true from construction until the first
     * executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 5 is accepted. Any other id returns false, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((HispanicOnboardingFinalPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 0x1, but executeBindings has no work for that bit, so a new view model changes no
     * view. It takes effect at the next subtitle click, and passing null makes later clicks do
     * nothing.
     */
    @Override
    public void setViewModel(HispanicOnboardingFinalPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after construction the mask is 0x2, so the listener and the seven drawables are
     * applied once. A later setViewModel leaves only 0x1, the branch is skipped, and the views are
     * left as they are. The mask is copied and zeroed inside the lock, so a bit raised during the
     * view work waits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HispanicOnboardingFinalPageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitle.setOnClickListener(this.clickListener);
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit1, getDrawableFromResource(this.benefit1, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit2, getDrawableFromResource(this.benefit2, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit3, getDrawableFromResource(this.benefit3, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit4, getDrawableFromResource(this.benefit4, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit5, getDrawableFromResource(this.benefit5, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit6, getDrawableFromResource(this.benefit6, R.drawable.ic_check_green));
            com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions.TextViewExtensionsKt.setLeadingDrawable(this.benefit7, getDrawableFromResource(this.benefit7, R.drawable.ic_check_green));
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HispanicOnboardingFinalPageViewModel viewModel = mViewModel;



        // Neither sourceId nor view is used. A click that arrives before any view model is set, or
        // after it is set to null, is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goToCoursesOverview();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
