/*
 * Binds the guideline variant of the profile screen to a ProfileViewModel; besides the basic
 * layout's views, it has a content container, a guideline and its shadow. Progress, error and
 * content visibilities are watched as observable slots 0, 1 and 2. Their changes and setViewModel
 * set bits in mDirtyFlags, and executeBindings updates only the views whose bits are set. The
 * included main content binding receives the view model and both click handlers, then runs its own
 * bindings at the end of the pass. Retry clicks on the error view go to onRetryClicked.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.da.R;

public class ProfileScreenGuidelineBinding extends ProfileScreenBaseBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final com.cydelix.mobile.android.core.presentation.databinding.ProfileMainContentBinding includedLayout;
    // listeners
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * Bits are 0x1, 0x2 and 0x4 for the progress, error and content visibility observables, 0x8
     * for viewModel and 0x10 for full invalidation.
     */
    private long mDirtyFlags = -1L;
    static {
        // Eight slots; the include of profile_screen_main_content lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"profile_screen_main_content"},
            new int[] {5},
            new int[] {R.layout.profile_screen_main_content});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, guideline and shadow are found by resource id and go into slots 4, 6 and 7;
        // slots 1 to 3 hold the progress bar, content container and error view.
        sViewsWithIds.put(R.id.profile_screen_toolbar, 4);
        sViewsWithIds.put(R.id.profile_screen_guideline, 6);
        sViewsWithIds.put(R.id.profile_screen_guideline_shadow, 7);
    }

    public ProfileScreenGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileScreenGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one more than ProfileScreenBinding, because content visibility
        // is also watched.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (com.cydelix.mobile.android.core.presentation.error.views.ErrorView) bindings[3]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (com.cydelix.mobile.android.core.presentation.databinding.ProfileMainContentBinding) bindings[5];
        setContainedBinding(this.includedLayout);
        this.contentContainer.setTag(null);
        this.errorView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this bit alone re-reads all
                // values and attaches the retry listener; the included binding is invalidated as
                // well.
                mDirtyFlags = 0x10L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included binding has work.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is progress, 1 is error and 2 is content
     * visibility. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeErrorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeContentVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressVisibility(android.databinding.ObservableInt ProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorVisibility(android.databinding.ObservableInt ErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisibility(android.databinding.ObservableInt ContentVisibility, int fieldId) {
        // Only field id 0 sets 0x4; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a change during the pass triggers a later pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        int viewModelErrorVisibility = 0;
        int viewModelContentVisibilityGet = 0;
        com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel = this.viewModel;
        int viewModelProgressVisibilityGet = 0;
        kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem, kotlin.Unit> viewModelUserClickedMainContentRetry = null;
        kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem, kotlin.Unit> viewModelUserClickedMainContentBack = null;
        android.databinding.ObservableInt viewModelProgressVisibilityAndroidDatabindingObservableInt = null;
        android.databinding.ObservableInt viewModelErrorVisibilityAndroidDatabindingObservableInt = null;
        android.databinding.ObservableInt viewModelContentVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the progress observable, viewModel or invalidation.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibilityAndroidDatabindingObservableInt = viewModel.getProgressVisibility();
                    }
                    // Points slot 0 at the current observable. With a null viewModel this
                    // registers null, and the bar's visibility becomes 0.
                    updateRegistration(0, viewModelProgressVisibilityAndroidDatabindingObservableInt);


                    if (viewModelProgressVisibilityAndroidDatabindingObservableInt != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibilityAndroidDatabindingObservableInt.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibilityAndroidDatabindingObservableInt = viewModel.getErrorVisibility();
                    }
                    updateRegistration(1, viewModelErrorVisibilityAndroidDatabindingObservableInt);


                    if (viewModelErrorVisibilityAndroidDatabindingObservableInt != null) {
                        // read viewModel.errorVisibility.get()
                        viewModelErrorVisibility = viewModelErrorVisibilityAndroidDatabindingObservableInt.get();
                    }
            }
            // Example: a content visibility change gives 0x4. Then 0x4 & 0x19, 0x4 & 0x1a and 0x4
            // & 0x18 are 0 and 0x4 & 0x1c is not, so only contentContainer's visibility is set.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
                    updateRegistration(2, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        viewModelContentVisibilityGet = viewModelContentVisibility.get();
                    }
            }
            // The two handlers are plain values, re-read only when viewModel is set or on full
            // invalidation.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userClickedMainContentRetry
                        viewModelUserClickedMainContentRetry = viewModel.getUserClickedMainContentRetry();
                        // read viewModel.userClickedMainContentFirst
                        viewModelUserClickedMainContentBack = viewModel.getUserClickedMainContentBack();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Unlike ProfileScreenBinding, both click handlers are passed to the included binding.
            this.includedLayout.setFirstClickHandler(viewModelUserClickedMainContentBack);
            this.includedLayout.setSecondClickHandler(viewModelUserClickedMainContentRetry);
            this.includedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.contentContainer.setVisibility(viewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.errorView.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, since the listener object never changes.
            this.errorView.setOnRetryButtonClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityGet);
        }
        // Runs after the variables above are handed over, so the included layout binds current
        // values in the same pass.
        executeBindingsOn(includedLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int id, View view) {
        // viewModel != null
        boolean viewModel__status = false;
        // viewModel
        com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel = this.viewModel;


        // With no view model the retry click does nothing.
        viewModel__status = (viewModel) != (null);
        if (viewModel__status) {


            viewModel.onRetryClicked();
        }
    }
}
