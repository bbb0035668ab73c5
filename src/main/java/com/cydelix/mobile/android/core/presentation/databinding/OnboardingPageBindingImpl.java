/*
 * Fills one onboarding page from an OnboardingPageModel: title, description, animation resource
 * and background color. setVariable (id 6) or setViewModel stores the model and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings reads the four values with plain getters and
 * pushes them to the views when either bit is set. No observable is registered, so changes inside
 * the same model object appear only after setViewModel or invalidateAll runs again.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

public class OnboardingPageBindingImpl extends OnboardingPageBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three guidelines are found by id at indices 5 to 7; indices 1 to 4 are the
        // background view, animation, title and description, and 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.onboarding_page_guideline_horizontal, 5);
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.onboarding_page_guideline_start, 6);
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.onboarding_page_guideline_end, 7);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.view.View mboundView1;
    private long mDirtyFlags = -1L;

    public OnboardingPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, since nothing in the model is observed; array indices are mapped to
        // parameter order, e.g. guidelineEnd is index 7 and guidelineHorizontal index 5.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.animation.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 is a plain View kept only here; it receives the page background color.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first pass binds whatever
        // model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the binding variable id of the page item
        if (6 == variableId) {
            setViewModel((com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone re-reads every value, since all four share the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a model set during the pass triggers another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel viewModel = mViewModel;
        // With a null model these defaults stay: null texts and 0 for the color and animation
        // resources, which are still passed to the adapters below.
        int viewModelAnimationResource = 0;
        String viewModelDescription = null;
        int viewModelBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read ViewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // read ViewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read ViewModel.animationResource
                    viewModelAnimationResource = viewModel.getAnimationResource();
                }
        }
        // Same mask as the read step, so views are written only in a pass that just read the
        // model; with dirtyFlags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background color goes to the View at index 1, not to the root layout.
            com.cydelix.mobile.android.core.presentation.funnel.bindings.ViewBindingAdaptersKt.setBackgroundColorResource(this.mboundView1, viewModelBackgroundColor);
            com.cydelix.mobile.android.core.presentation.funnel.bindings.ViewBindingAdaptersKt.setAnimationResource(this.animation, viewModelAnimationResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slots are registered.
        return false;
    }
}
