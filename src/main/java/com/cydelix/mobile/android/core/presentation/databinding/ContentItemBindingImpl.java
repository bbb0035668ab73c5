/*
 * Binds a ContentListItemModel and an Images value onto the single ContentItemView that is the
 * layout root. Each setter stores its value, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them, then uses them to decide which view
 * properties to push. The item's texts, progress, elevation, chevron and expanded state are
 * refreshed only when the item changed or everything was invalidated. The image is reloaded on any
 * change, including a media change alone.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel;
import com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt;
import com.cydelix.mobile.android.core.uilibrary.ContentItemView;

public class ContentItemBindingImpl extends ContentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long dirtyFlags = -1L;

    public ContentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped because the layout has a single bound view, the root ContentItemView
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0: nothing here is observable, so onFieldChange has no
        // field to handle and returns false.
        super(bindingComponent, root, 0
                , (ContentItemView) bindings[0]
        );
        this.contentItemView.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the first pass binds every property,
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 is the full-rebind bit, and both masks in
            // executeBindings (0x5 and 0x7) include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; 6 and 3 are the same ids the two setters notify with.
        if (6 == variableId) {
            setItem((ContentListItemModel) variable);
        }
        else if (3 == variableId) {
            setMedia((Images) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ContentListItemModel Item) {
        // Null is accepted; executeBindings then leaves every item-derived value at its default
        // (null strings, 0, false) and still pushes them to the view.
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMedia(Images Media) {
        this.mediaDescriptor = Media;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        boolean viewModelExpanded = false;
        java.lang.String viewModelNumberOfLessons = null;
        ImageDescriptor viewModelImageDescriptor = null;
        int viewModelChevronVisibility = 0;
        java.lang.String viewModelTitle = null;
        int viewModelCardElevation = 0;
        float viewModelProgress = 0f;
        Images mediaDescriptor = this.mediaDescriptor;
        java.lang.String viewModelNumberOfCompletedLessons = null;
        ContentListItemModel viewModel = this.viewModel;

        // Worked case: after only setMedia the flags are 0x2, so this block runs but the 0x5 test
        // below fails; only the image descriptor is read and loadImage is called, and the text
        // setters are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chevronVisibility
                        viewModelChevronVisibility = viewModel.getChevronVisibility();
                        // read viewModel.description
                        viewModelDescription = viewModel.getSubtitle();
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.isExpanded();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.cardElevation
                        viewModelCardElevation = viewModel.getCardElevation();
                        // read viewModel.numberOfCompletedLessons
                        viewModelNumberOfCompletedLessons = viewModel.getCompletedLessonsText();
                        // read viewModel.numberOfLessons
                        viewModelNumberOfLessons = viewModel.getCourseCountText();
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            // The image descriptor is read whenever any flag is set, because loadImage below needs
            // it together with the media value even when only media changed.
            if (viewModel != null) {
                // read viewModel.imageDescriptor
                viewModelImageDescriptor = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.contentItemView.setChevronVisibility(viewModelChevronVisibility);
            this.contentItemView.setDescription(viewModelDescription);
            this.contentItemView.setExpanded(viewModelExpanded);
            this.contentItemView.setNumberOfCompletedLessons(viewModelNumberOfCompletedLessons);
            this.contentItemView.setNumberOfLessons(viewModelNumberOfLessons);
            this.contentItemView.setProgress(viewModelProgress);
            this.contentItemView.setCardElevation(viewModelCardElevation);
            this.contentItemView.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.loadImage(this.contentItemView, mediaDescriptor, viewModelImageDescriptor);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): media
        flag 2 (0x4L): null
    flag mapping end*/
}
