/*
 * Keeps a course overview list screen in step with a CourseOverviewListViewModel and a media item.
 * Setters and three observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-registers the matching
 * observables, and updates the error view, progress bar and recycler view. A single
 * IndexedClickListener sends retry clicks through onItemClicked to the current model.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel;
import com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.da.R;

import java.util.List;

public class CourseOverviewListBindingImpl extends CourseOverviewListBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {
    
    private final ConstraintLayout rootLayout; 

    /**
     * Attached to the error view during the full bind and built with id 1.
     */
    private final View.OnClickListener retryClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CourseOverviewListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 5 yields views indexed 0 root, 1 toolbar, 2 recycler view, 3 progress bar and
        // 4 error view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseOverviewListBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2, that executeBindings registers and
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.cydelix.mobile.android.core.presentation.error.views.ErrorView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.errorView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this single bit re-reads
                // everything and runs the one-time setup.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 3 and 5 match the values passed to notifyPropertyChanged by the two setters; any
            // other id returns false and stores nothing.
            if (3 == variableId) {
                this.setMediaItem((com.cydelix.mobile.android.core.common.media.utils.Images) variable);
            }
            else if (5 == variableId) {
                this.setViewModel((CourseOverviewListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMediaItem(com.cydelix.mobile.android.core.common.media.utils.Images mediaItem) {
        this.mMediaItem = mediaItem;
        synchronized(this) {
                // 0x8 appears only in the 0x3a mask, so a new media item refreshes the recycler
                // data alone.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CourseOverviewListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // 0x10 is in every view-model mask, so a new or null model moves all three
                // registrations and rewrites every bound view.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int sdkInt) {
        // Each index sets bit 1 << index; an index above 2 is never registered and returns false.
        switch (index) {
            case 0 :
                return onChangeViewModelLoading((ObservableInt) o, sdkInt);
            case 1 :
                return onChangeViewModelItems((ObservableField<List<ContentListItemModel>>) o, sdkInt);
            case 2 :
                return onChangeViewModelEmptyVisibility((ObservableInt) o, sdkInt);
        }
        return false;
    }
    /**
     * Only sdkInt 0 counts. Slot 0 sets 0x1, which the 0x31 mask tests before the error view's
     * visibility is set.
     */
    private boolean onChangeViewModelLoading(ObservableInt ViewModelLoading, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which the 0x3a mask tests before setData is called on the recycler view.
     */
    private boolean onChangeViewModelItems(ObservableField<List<ContentListItemModel>> ViewModelItems, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which the 0x34 mask tests before the progress bar's visibility is set.
     */
    private boolean onChangeViewModelEmptyVisibility(ObservableInt ViewModelEmptyVisibility, int sdkInt) {
        if (sdkInt == 0) {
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
        int viewModelLoadingVisibility = 0;
        int viewModelEmptyVisibility = 0;
        kotlin.jvm.functions.Function3<Integer, com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel, com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter,kotlin.Unit> viewModelItemCallbackAltViewModelItemCallback = null;
        ObservableInt viewModelEmptyVisibility1 = null;
        ObservableField<java.util.List<com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel>> viewModelItems = null;
        kotlin.jvm.functions.Function3<Integer, com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel, com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter,kotlin.Unit> viewModelItemCallback = null;
        ObservableInt viewModelLoadingVisibility1 = null;
        java.util.List<com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel> viewModelItemsGet = null;

        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.mobile.android.core.common.media.utils.Images mediaItem = mMediaItem;
        com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 means 0x20, 0x10 or 0x1. Slot 0 holds getErrorViewVisibility, whose value
                // is later applied to errorView; a change there alone (dirtyFlags 0x1) skips the
                // other two blocks.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (viewModel != null) {
                            viewModelLoadingVisibility1 = viewModel.getErrorViewVisibility();
                        }
                        updateRegistration(0, viewModelLoadingVisibility1);


                        if (viewModelLoadingVisibility1 != null) {
                            viewModelLoadingVisibility = viewModelLoadingVisibility1.get();
                        }
                }
                // 0x3a means 0x20, 0x10, 0x8 or 0x2. The list and both click listeners are read
                // together because they feed one setData call, but only the list field is
                // observed, at slot 1.
                if (((dirtyFlags & 0x3aL) != 0)) {
                        if (viewModel != null) {
                            viewModelItemCallbackAltViewModelItemCallback = viewModel.getOnItemClickedListener();
                            viewModelItems = viewModel.getCourseOverviews();
                            viewModelItemCallback = viewModel.getOnDescriptionClickedListener();
                        }
                        updateRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            viewModelItemsGet = viewModelItems.get();
                        }
                }
                // 0x34 means 0x20, 0x10 or 0x4. Slot 2 holds getLoadingViewVisibility, whose value
                // goes to the progress bar.
                if (((dirtyFlags & 0x34L) != 0)) {
                        if (viewModel != null) {
                            viewModelEmptyVisibility1 = viewModel.getLoadingViewVisibility();
                        }
                        updateRegistration(2, viewModelEmptyVisibility1);


                        if (viewModelEmptyVisibility1 != null) {
                            viewModelEmptyVisibility = viewModelEmptyVisibility1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.errorView.setVisibility(viewModelLoadingVisibility);
        }
        // One-time setup that runs only on invalidateAll: the retry listener, a spacing call on
        // the recycler view with 16f as the first value and null for the other two, and the
        // toolbar's close icon.
        if ((dirtyFlags & 0x20L) != 0) {

            this.errorView.setOnRetryButtonClickListener(retryClickListener);
            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setSpacing(this.recyclerView, Float.valueOf(16f), (Float) null, (Integer) null);
            this.toolbar.setNavigationIcon(R.drawable.dialog_close_icon);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When the model or its field is null, this passes 0, which is View.VISIBLE.
            this.progressBar.setVisibility(viewModelEmptyVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The callback variables are passed in the opposite order to CourseListBindingImpl:
            // viewModelItemCallback first, then viewModelItemCallbackAlt.
            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setData(this.recyclerView, viewModelItemsGet, viewModelItemCallback, viewModelItemCallbackAltViewModelItemCallback, mediaItem);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, so a click from any listener calls onRetryButtonClicked on the
        // model current at click time; with no model set, the click is dropped.
        com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRetryButtonClicked();
        }
    }
    // dirty flags: 0x1..0x4 observed view model fields 0..2, 0x8 mediaItem,
    // 0x10 viewModel, 0x20 bindings without dependencies
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
