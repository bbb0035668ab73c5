/*
 * Binds the basic profile screen layout to a ProfileViewModel: a progress bar, an error view, a
 * toolbar and an included main content binding. Observable progress and error visibilities are
 * watched as slots 0 and 1. Their changes and setViewModel set bits in mDirtyFlags, and
 * executeBindings applies only the affected updates. The included binding receives the view model
 * and a back handler from this one, and its own bindings run at the end of each pass. Retry clicks
 * on the error view call onRetryClicked on the view model.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.da.R;

public class ProfileScreenBinding extends ProfileScreenBaseBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final com.cydelix.mobile.android.core.presentation.databinding.ProfileMainContentBinding includedLayout;
    // listeners
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * Bits are 0x1 for the progress visibility observable, 0x2 for the error visibility
     * observable, 0x4 for viewModel and 0x8 for full invalidation.
     */
    private long mDirtyFlags = -1L;
    static {
        // Five slots. The root at index 0 includes profile_screen_main_content, and its binding is
        // stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"profile_screen_main_content"},
            new int[] {4},
            new int[] {R.layout.profile_screen_main_content});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by resource id and placed in slot 3; slots 1 and 2 hold the
        // progress bar and the error view.
        sViewsWithIds.put(R.id.profile_screen_toolbar, 3);
    }

    public ProfileScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots. contentContainer, guideline and guidelineShadow are not in this
        // layout and are passed as null.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) null
            , (com.cydelix.mobile.android.core.presentation.error.views.ErrorView) bindings[2]
            , (android.support.constraint.Guideline) null
            , (android.view.View) null
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (com.cydelix.mobile.android.core.presentation.databinding.ProfileMainContentBinding) bindings[4];
        setContainedBinding(this.includedLayout);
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
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the main
        // content.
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
        // Pending work in the included binding counts as pending for this screen.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot 0 is progress visibility and slot 1 is error visibility, matching the
     * updateRegistration calls. A change with field id 0 sets bit 0x1 or 0x2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeErrorVisibility((android.databinding.ObservableInt) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so changes made during the pass set new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        int viewModelErrorVisibility = 0;
        com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel viewModel = this.viewModel;
        int viewModelProgressVisibility = 0;
        android.databinding.ObservableInt viewModelProgressVisibilityAndroidDatabindingObservableInt = null;
        android.databinding.ObservableInt viewModelErrorVisibilityAndroidDatabindingObservableInt = null;
        kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem, kotlin.Unit> viewModelUserClickedMainContentBack = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is progress observable, viewModel or invalidation. Example: an error visibility
            // change gives 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is not, so only the error view's
            // visibility is updated.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibilityAndroidDatabindingObservableInt = viewModel.getProgressVisibility();
                    }
                    // With a null view model this registers null in slot 0, and the progress
                    // visibility stays 0.
                    updateRegistration(0, viewModelProgressVisibilityAndroidDatabindingObservableInt);


                    if (viewModelProgressVisibilityAndroidDatabindingObservableInt != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibility = viewModelProgressVisibilityAndroidDatabindingObservableInt.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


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
            // The back handler is not observable, so it is re-read only when viewModel changes or
            // on full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userClickedMainContentBack
                        viewModelUserClickedMainContentBack = viewModel.getUserClickedMainContentBack();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the first click handler is passed on here; the included binding's second
            // handler is not touched.
            this.includedLayout.setFirstClickHandler(viewModelUserClickedMainContentBack);
            this.includedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorView.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The retry listener is attached only on full invalidation.
            this.errorView.setOnRetryButtonClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibility);
        }
        // Runs after the included binding has received its variables above, so it binds with
        // current values in the same pass.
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
