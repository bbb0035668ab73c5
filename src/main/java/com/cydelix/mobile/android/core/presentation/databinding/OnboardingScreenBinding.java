/*
 * Binds an onboarding screen's view pager, tab strip, next button and skip button to an
 * OnboardingViewModel, a fragment manager and a page class. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes fresh values into just the views whose bits are set. The view model's skip
 * visibility, current position and items list are watched as observable slots 0, 1 and 2. Button
 * clicks come back through onItemClicked and are forwarded to the view model.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public class OnboardingScreenBinding extends OnboardingBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener skipClickListener;
    private final android.view.View.OnClickListener nextClickListener;

    /**
     * Bits are 0x1 for the skip visibility observable, 0x2 for the current position observable,
     * 0x4 for the items list observable, 0x8 for pageClass, 0x10 for fragmentManager, 0x20 for
     * viewModel and 0x40 for full invalidation. The -1 start value is replaced by 0x40 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final Button nextButton;
    private final Button skipButton;

    public OnboardingScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: root layout 0, pager 1, tab layout 2, next button 3 and skip
        // button 4. No includes or extra id lookups are used, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots; it matches registrations 0 to 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (android.widget.Button) bindings[3];
        this.nextButton.setTag(null);
        this.skipButton = (android.widget.Button) bindings[4];
        this.skipButton.setTag(null);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        skipClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 2);
        // The indexes 1 and 2 are what onItemClicked switches on, so next maps to case 1 and skip
        // to case 2. Changing one side means changing the other.
        nextClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        // Runs last, so the views and listeners assigned above exist before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x40, so
                // this one bit re-reads every value and also attaches the click listeners and the
                // tab-to-pager link.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, from a setter call or observable change until
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable ids 4, 7 and 5 to their setters. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPageClass((Class<com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator>) variable);
        }
        else if (7 == variableId) {
            setFragmentManager((android.support.v4.app.FragmentManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageClass(Class<com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator> pageClass) {
        this.pageClass = pageClass;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The property id matches the one in setVariable. The rebind request makes executeBindings
        // run later, so several setter calls made before it are handled in one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is skip visibility, 1 is current
     * position and 2 is the items list. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSubtitleCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemsList((android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleCount(android.databinding.ObservableInt TitleCount, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other field id reported by the
        // observable is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleCount(android.databinding.ObservableInt SubtitleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsList(android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel>> ItemsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets new bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Class<com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator> pageClass = this.pageClass;
        android.support.v4.app.FragmentManager fragmentManager = this.fragmentManager;
        com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt viewModelTitleAndroidDatabindingObservableInt = null;
        java.util.List<com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel> viewModelItemsListGet = null;
        android.support.v4.view.ViewPager.OnPageChangeListener viewModelOnPageChangeListener = null;
        android.databinding.ObservableInt viewModelSubtitleAndroidDatabindingObservableInt = null;
        int viewModelTitleCountGet = 0;
        int viewModelSubtitleCountGet = 0;
        android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel>> viewModelItemsList = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 means viewModel changed or full invalidation. Only then is the page change
            // listener re-read, because it is a plain value, not an observable.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onPageChangeListener
                        viewModelOnPageChangeListener = viewModel.getOnPageChangeListener();
                    }
            }
            // 0x61 adds the skip visibility observable bit. If viewModel is null, slot 0 is
            // registered with null and the value stays 0.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.skipVisibility
                        viewModelTitleAndroidDatabindingObservableInt = viewModel.getSkipVisibility();
                    }
                    // Points observable slot 0 at the current object, so its later changes arrive
                    // in onFieldChange as local field 0.
                    updateRegistration(0, viewModelTitleAndroidDatabindingObservableInt);


                    if (viewModelTitleAndroidDatabindingObservableInt != null) {
                        // read viewModel.skipVisibility.get()
                        viewModelTitleCountGet = viewModelTitleAndroidDatabindingObservableInt.get();
                    }
            }
            // Example: when only the current position changes, dirtyFlags is 0x2. Then 0x2 & 0x60
            // and 0x2 & 0x61 are 0, 0x2 & 0x62 is nonzero and 0x2 & 0x7c is 0, so only this block
            // and the selectTab call run.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        viewModelSubtitleAndroidDatabindingObservableInt = viewModel.getCurrentPosition();
                    }
                    updateRegistration(1, viewModelSubtitleAndroidDatabindingObservableInt);


                    if (viewModelSubtitleAndroidDatabindingObservableInt != null) {
                        // read viewModel.currentPosition.get()
                        viewModelSubtitleCountGet = viewModelSubtitleAndroidDatabindingObservableInt.get();
                    }
            }
            // 0x7c covers the items list observable, pageClass, fragmentManager, viewModel and
            // invalidation, because the adapter setup below takes the list, the manager and the
            // class together.
            if ((dirtyFlags & 0x7cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemsList
                        viewModelItemsList = viewModel.getItemsList();
                    }
                    updateRegistration(2, viewModelItemsList);


                    if (viewModelItemsList != null) {
                        // read viewModel.itemsList.get()
                        viewModelItemsListGet = viewModelItemsList.get();
                    }
            }
        }
        // Listeners and the tab-to-pager link are set only on full invalidation, such as the
        // constructor's call, not on ordinary setter or observable changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.nextButton.setOnClickListener(nextClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
            this.tabLayout.setupWithViewPager(this.pager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes the int read from getSkipVisibility straight to setVisibility. It is 0 when
            // the view model or the observable is null.
            this.skipButton.setVisibility(viewModelTitleCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.cydelix.mobile.android.core.presentation.base.adapters.ViewPagerUtilsKt.selectTab(this.tabLayout, viewModelSubtitleCountGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.cydelix.mobile.android.core.presentation.base.adapters.ViewPagerUtilsKt.setPageChangeListener(this.pager, viewModelOnPageChangeListener);
        }
        if ((dirtyFlags & 0x7cL) != 0) {

            // Gets the current list, fragmentManager and pageClass together; any of them can be
            // null if not yet set.
            com.cydelix.mobile.android.core.presentation.base.adapters.ViewPagerUtilsKt.setupAdapter(this.pager, viewModelItemsListGet, fragmentManager, pageClass);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int id, View view) {
        // The id is the index given to IndexedClickListener in the constructor; an unmatched id
        // does nothing.
        switch(id) {
            case 2: {
                // viewModel != null
                boolean viewModel__status = false;
                // viewModel
                com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel viewModel = this.viewModel;


                // The view model is read once into a local and checked, so a click before
                // setViewModel, or after it is set to null, is ignored.
                viewModel__status = (viewModel) != (null);
                if (viewModel__status) {


                    viewModel.onSkipClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModel__status = false;
                // viewModel
                com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel viewModel = this.viewModel;


                viewModel__status = (viewModel) != (null);
                if (viewModel__status) {


                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
}
