/*
 * Keeps a course list screen in step with a CourseListViewModel and a media item. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads and re-registers only the view-model
 * observables whose masks match, and pushes their values into the toolbar, banner, progress bar,
 * error view and recycler view. Two IndexedClickListener instances route banner and retry clicks
 * through onItemClicked to whatever view model is set at click time.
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
import com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.core.uilibrary.SubscriptionsBannerView;
import com.cydelix.mobile.android.da.R;

import java.util.List;

public class CourseListBindingImpl extends CourseListBinding implements com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener.Callback {
    
    /**
     * Taken from slot 0 of the bindings array and used only to clear its tag.
     */
    private final ConstraintLayout rootLayout; 

    /**
     * Attached to the error view during the full bind; its id 2 selects the retry branch of
     * onItemClicked.
     */
    private final View.OnClickListener retryClickListener;

    /**
     * Attached to the banner during the full bind; its id 1 selects the banner branch of
     * onItemClicked.
     */
    private final View.OnClickListener bannerClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CourseListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 6 yields views indexed 0 root, 1 toolbar, 2 recycler view, 3 banner, 4
        // progress bar and 5 error view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseListBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, that executeBindings fills through
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (com.cydelix.mobile.android.core.presentation.error.views.ErrorView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.cydelix.mobile.android.core.uilibrary.SubscriptionsBannerView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Each tag set to null removes the marker that mapBindings used to find the view.
        this.errorView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.bannerView.setTag(null);
        this.toolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        bannerClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 1);
        retryClickListener = new com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x200, but every mask in executeBindings includes 0x200, so one pass
                // still re-reads all seven observables, both variables' effects and the one-time
                // setup. Any bits already pending are replaced, since 0x200 already covers them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or observable change and the next executeBindings pass that
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 3 and 5 must match the ids passed to notifyPropertyChanged(3) and notifyPropertyChanged(5) in the setters; any other id
            // returns false.
            if (3 == variableId) {
                this.setMediaItem((com.cydelix.mobile.android.core.common.media.utils.Images) variable);
            }
            else if (5 == variableId) {
                this.setViewModel((CourseListViewModel) variable);
            }
            else {
                // Any other id leaves both fields untouched and returns false, so the caller sees
                // that this layout did not take the variable.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMediaItem(com.cydelix.mobile.android.core.common.media.utils.Images mediaItem) {
        this.mMediaItem = mediaItem;
        synchronized(this) {
                // 0x80 appears only in the 0x388 mask, so a new media item re-reads the items
                // block and calls setData again without touching the other views.
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setViewModel(CourseListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // 0x100 is in every view-model mask, so a new model causes all seven observables
                // to be re-read and each registration to move to the new model's fields. With
                // null, every slot is registered as null, and the views receive 0 or null.
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int sdkInt) {
        switch (index) {
            case 0 :
                // The index is the slot passed to updateRegistration(index, observable) in executeBindings(); each index ORs in
                // bit 1 << index.
                return onChangeViewModelTitle((ObservableField<String>) o, sdkInt);
            case 1 :
                return onChangeViewModelLoadingVisibility((ObservableInt) o, sdkInt);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) o, sdkInt);
            case 3 :
                return onChangeViewModelItems((ObservableField<List<ContentListItemModel>>) o, sdkInt);
            case 4 :
                return onChangeViewModelBannerVisibility((ObservableInt) o, sdkInt);
            case 5 :
                return onChangeViewModelEmptyVisibility((ObservableInt) o, sdkInt);
            case 6 :
                return onChangeViewModelErrorVisibility((ObservableInt) o, sdkInt);
        }
        // An index outside 0 to 6 is never registered by executeBindings, so it falls through and
        // returns false.
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int sdkInt) {
        // Only a change reported with sdkInt 0 dirties the title and returns true; any other id
        // marks nothing and returns false.
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which the 0x302 mask tests before the progress bar's visibility is set.
     */
    private boolean onChangeViewModelLoadingVisibility(ObservableInt ViewModelLoadingVisibility, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which the 0x304 mask tests before the banner text is set.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which the 0x388 mask tests before setData is called on the recycler view.
     */
    private boolean onChangeViewModelItems(ObservableField<List<ContentListItemModel>> ViewModelItems, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which the 0x310 mask tests before the banner's visibility is set.
     */
    private boolean onChangeViewModelBannerVisibility(ObservableInt ViewModelBannerVisibility, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which the 0x320 mask tests before setScrollPosition is called on the
     * recycler view.
     */
    private boolean onChangeViewModelEmptyVisibility(ObservableInt ViewModelEmptyVisibility, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which the 0x340 mask tests before the error view's visibility is set.
     */
    private boolean onChangeViewModelErrorVisibility(ObservableInt ViewModelErrorVisibility, int sdkInt) {
        if (sdkInt == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts as 0 or null, and that is what a view receives when the model or its
        // observable is null. An int 0 passed to setVisibility is View.VISIBLE.
        long dirtyFlags = 0;
        int viewModelLoadingVisibility = 0;
        int viewModelBannerVisibility = 0;
        int viewModelEmptyVisibility = 0;
        int viewModelErrorVisibility = 0;
        kotlin.jvm.functions.Function3<Integer, com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel, com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter,kotlin.Unit> viewModelItemCallbackAltViewModelItemCallback = null;
        java.lang.String viewModelTitleGet = null;
        ObservableInt viewModelBannerVisibility1 = null;
        ObservableInt viewModelEmptyVisibility1 = null;
        ObservableField<java.util.List<com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel>> viewModelItems = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableInt viewModelLoadingVisibility1 = null;
        kotlin.jvm.functions.Function3<Integer, com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel, com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter,kotlin.Unit> viewModelItemCallback = null;
        java.lang.String viewModelSubtitleGet = null;
        java.util.List<com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel> viewModelItemsGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableInt viewModelErrorVisibility1 = null;

        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and requests another rebind, so it is not cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works against one model and one media
        // item.
        com.cydelix.mobile.android.core.common.media.utils.Images mediaItem = mMediaItem;
        com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel viewModel = mViewModel;

        // 0x3ff covers all ten flags, 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // 0x301 means 0x200 (full bind), 0x100 (new model) or 0x1 (title changed). A title
                // change alone leaves dirtyFlags at 0x1, so only this block and toolbar.setTitle
                // run; 0x1 & 0x302 and the other masks are 0.
                if (((dirtyFlags & 0x301L) != 0)) {
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Registration runs even when viewModelTitle is null, which drops any
                        // listener left on a previous model's title.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if (((dirtyFlags & 0x302L) != 0)) {
                        if (viewModel != null) {
                            viewModelLoadingVisibility1 = viewModel.getLoadingVisibility();
                        }
                        updateRegistration(1, viewModelLoadingVisibility1);


                        if (viewModelLoadingVisibility1 != null) {
                            viewModelLoadingVisibility = viewModelLoadingVisibility1.get();
                        }
                }
                // Items, both item callbacks and mediaItem feed one setData call, so all three
                // getters are read when any of 0x200, 0x100, 0x80 or 0x8 is set. Only the items
                // field is observed, at slot 3.
                if (((dirtyFlags & 0x388L) != 0)) {
                        if (viewModel != null) {
                            viewModelItemCallbackAltViewModelItemCallback = viewModel.getItemCallbackAlt();
                            viewModelItems = viewModel.getItems();
                            viewModelItemCallback = viewModel.getItemCallback();
                        }
                        updateRegistration(3, viewModelItems);


                        if (viewModelItems != null) {
                            viewModelItemsGet = viewModelItems.get();
                        }
                }
                if (((dirtyFlags & 0x304L) != 0)) {
                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        updateRegistration(2, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if (((dirtyFlags & 0x310L) != 0)) {
                        if (viewModel != null) {
                            viewModelBannerVisibility1 = viewModel.getBannerVisibility();
                        }
                        updateRegistration(4, viewModelBannerVisibility1);


                        if (viewModelBannerVisibility1 != null) {
                            viewModelBannerVisibility = viewModelBannerVisibility1.get();
                        }
                }
                if (((dirtyFlags & 0x320L) != 0)) {
                        if (viewModel != null) {
                            viewModelEmptyVisibility1 = viewModel.getScrollPosition();
                        }
                        updateRegistration(5, viewModelEmptyVisibility1);


                        if (viewModelEmptyVisibility1 != null) {
                            viewModelEmptyVisibility = viewModelEmptyVisibility1.get();
                        }
                }
                if (((dirtyFlags & 0x340L) != 0)) {
                        if (viewModel != null) {
                            viewModelErrorVisibility1 = viewModel.getErrorVisibility();
                        }
                        updateRegistration(6, viewModelErrorVisibility1);


                        if (viewModelErrorVisibility1 != null) {
                            viewModelErrorVisibility = viewModelErrorVisibility1.get();
                        }
                }
        }
        // Second phase: each view is written only when its mask matches, using the values gathered
        // above.
        if ((dirtyFlags & 0x302L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
        // One-time setup that runs only on invalidateAll: the retry and banner listeners, the list
        // divider drawable and the toolbar navigation icon.
        if ((dirtyFlags & 0x200L) != 0) {

            this.errorView.setOnRetryButtonClickListener(retryClickListener);
            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setDivider(this.recyclerView, R.drawable.course_list_item_separator);
            this.bannerView.setOnClickListener(bannerClickListener);
            this.toolbar.setNavigationIcon(R.drawable.ic_level_switch);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // slot 5 holds the view model's scroll position
            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setScrollPosition(this.recyclerView, viewModelEmptyVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.bannerView.setVisibility(viewModelBannerVisibility);
        }
        // The list value is passed, not the ObservableField, so a null model or a null items field
        // hands setData a null list.
        if ((dirtyFlags & 0x388L) != 0) {

            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setData(this.recyclerView, viewModelItemsGet, viewModelItemCallbackAltViewModelItemCallback, viewModelItemCallback, mediaItem);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.errorView.setVisibility(viewModelErrorVisibility);
        }
        // The banner's text comes from the model's subtitle field.
        if ((dirtyFlags & 0x304L) != 0) {

            this.bannerView.setBannerText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so clicks reach the model set most recently; with no
        // model set, the click is dropped.
        com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each IndexedClickListener was built with: 1 for the banner and 2 for
        // retry. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBannerClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetryButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1..0x40 observed view model fields 0..6, 0x80 mediaItem,
    // 0x100 viewModel, 0x200 bindings without dependencies
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
