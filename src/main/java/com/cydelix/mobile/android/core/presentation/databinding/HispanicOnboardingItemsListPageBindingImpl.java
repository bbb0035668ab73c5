/*
 * Fills the items-list page from a HispanicOnboardingItemsListPageModel: three icon resources go
 * to three ImageViews and four strings go to the title, subtitle, description and footnote.
 * setItem stores the model, raises bit 0x1 of the dirty mask and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the lock and, if
 * either bit is set, reads every getter and writes every view.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel;
import com.cydelix.mobile.android.da.R;

public class HispanicOnboardingItemsListPageBindingImpl extends HispanicOnboardingItemsListPageBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, into slot 8, and it is never bound to data.
        sViewsWithIds.put(R.id.hispanic_onboarding_items_list_page_top_guideline, 8);
    }
    // views
    private final android.support.constraint.ConstraintLayout root;

    public HispanicOnboardingItemsListPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout from the casts: 0 root, 1 footnote, 2 third icon, 3 description, 4 second icon,
     * 5 subtitle, 6 first icon, 7 title, 8 guideline. Only slots 0 to 7 have their tag cleared.
     */
    private HispanicOnboardingItemsListPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.Guideline) bindings[8]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.footnote.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This overwrites the mask with 0x2. Because executeBindings tests 0x3, a full rebind still
     * refreshes every view from the current item.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only id 6. Other ids return false, and a value that is not the model type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of item
        if (6 == variableId) {
            setItem((HispanicOnboardingItemsListPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model's fields are not observed, so a change inside the same item reaches the views only
     * after another setItem or invalidateAll.
     */
    @Override
    public void setItem(HispanicOnboardingItemsListPageModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setItem(model) the mask is 0x1, and 0x1 & 0x3 is non-zero, so all seven
     * values are read and written in one pass. This happens even when only one of them differs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFirst = null;
        int itemFirstIcon = 0;
        int itemSecondIcon = 0;
        java.lang.String itemSubtitle = null;
        int itemThirdIcon = 0;
        java.lang.String itemDescription = null;
        java.lang.String itemFootnote = null;
        com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: each icon gets resource 0, which
                // clears its image, and each text is set to null. The getters map as follows:
                // title from getMainHeading, subtitle from getItemTextFirst, description from
                // getItemTextSecond, footnote from getItemTextThird.
                if (item != null) {
                    // read item.getDescription
                    itemFirst = item.getItemTextSecond();
                    // read item.getThirdIcon
                    itemThirdIcon = item.getItemIconResThird();
                    // read item.getTitle
                    itemDescription = item.getMainHeading();
                    // read item.getFootnote
                    itemFootnote = item.getItemTextThird();
                    // read item.getSubtitle
                    itemSubtitle = item.getItemTextFirst();
                    // read item.getFirstIcon
                    itemFirstIcon = item.getItemIconResFirst();
                    // read item.getSecondIcon
                    itemSecondIcon = item.getItemIconResSecond();
                }
        }
        // Each icon view receives the getter with the matching ordinal, first to first through
        // third to third.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstIcon.setImageResource(itemFirstIcon);
            this.secondIcon.setImageResource(itemSecondIcon);
            this.thirdIcon.setImageResource(itemThirdIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.footnote, itemFootnote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
