/*
 * Binds the onboarding layout (a logo, a view pager, a tab strip and a next button) to a
 * HispanicOnboardingViewModel, plus a fragment manager and a page class supplied from outside.
 * Setters and observable-field callbacks only record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the affected values into the views. The four observable fields read from the view model are
 * registered as local fields 0 to 3, so their changes come back through onFieldChange, while logo
 * and button clicks return through onItemClicked and go to the view model.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cydelix.mobile.android.core.presentation.base.adapters.ViewPagerUtilsKt;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters.HispanicOnboardingViewPagerAdapterCreator;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingPageModel;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingViewModel;
import com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener;

import java.util.List;

public class HispanicOnboardingBinding2 extends HispanicOnboardingBinding implements IndexedClickListener.Callback {

    /**
     * Both are null because this layout has no included layouts and no views that are mapped only
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * These listeners report back through onItemClicked with the index given here, 2 for the
     * button and 1 for the logo, and are attached only on a full bind.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    // 0x1 title, 0x2 page index, 0x4 selected tab, 0x8 pages,
    // 0x10 page class, 0x20 fragment manager, 0x40 view model, 0x80 everything
    private long mDirtyFlags = -1L;

    /**
     * Maps the layout's five views, indices 0 to 4, from the root in one pass before the private
     * constructor unpacks them.
     */
    public HispanicOnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HispanicOnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observable slots registered in executeBindings;
        // array slots 1 to 4 hold the logo, pager, button and tabs.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (Button) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[2]);
        logo.setTag(null);
        nextButton.setTag(null);
        tabs.setTag(null);
        pager.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        primaryClickListener = new IndexedClickListener(this, 2);
        secondaryClickListener = new IndexedClickListener(this, 1);
        // Sets the full-invalidation bit, so the first bind attaches the listeners, links tabs to
        // the pager and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x80 is part of every mask tested in
            // executeBindings, so this bit alone makes each section run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 4, 7 and 5 are accepted, and any other id returns false so the caller knows the
        // variable was not consumed; a value of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case 4:
                setPageClass((Class<HispanicOnboardingViewPagerAdapterCreator>) variable);
                break;
            case 7:
                setFragmentManager((FragmentManager) variable);
                break;
            case 5:
                setViewModel((HispanicOnboardingViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setPageClass(Class<HispanicOnboardingViewPagerAdapterCreator> pageClass) {
        // The field is written before the dirty bit is set, so the bind that follows sees it; bit
        // 0x10 lies only in mask 0xf8, so only the pager adapter is rebuilt.
        this.pageClass = pageClass;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // Bit 0x20, like the page class bit, only feeds mask 0xf8 and the adapter setup.
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HispanicOnboardingViewModel viewModel) {
        // Bit 0x40 is in every value mask (0xc0, 0xc1, 0xc2, 0xc4, 0xf8), so a new view model
        // re-reads all four fields, re-registers their observers and replaces the page listener.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
        // page index, 2 selected tab, 3 pages. A true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangePageIndex((ObservableField) object, fieldId);
            case 2:
                return onChangeSelectedTab((ObservableField) object, fieldId);
            case 3:
                return onChangePages((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // fieldId 0 means the whole observable value changed; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageIndex(ObservableField<Integer> pageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedTab(ObservableField<Integer> selectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is only in mask 0xf8, so a new page list rebuilds the adapter without touching the
     * title, tab or page index.
     */
    private boolean onChangePages(ObservableField<List<HispanicOnboardingPageModel>> pages, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so a change made during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals so every view in this pass sees the same set.
        Class<HispanicOnboardingViewPagerAdapterCreator> pageClass = this.pageClass;
        FragmentManager fragmentManager = this.fragmentManager;
        HispanicOnboardingViewModel viewModel = this.viewModel;
        String title = null;
        ObservableField<List<HispanicOnboardingPageModel>> pages = null;
        // The primitives default to 0 when their section is skipped, and each is applied only
        // under the same mask that assigns it.
        int pageIndex = 0;
        int selectedTab = 0;
        ViewPager.OnPageChangeListener pageChangeListener = null;
        ObservableField<String> titleObservableField = null;
        ObservableField<Integer> pageIndexObservableField = null;
        ObservableField<Integer> selectedTabObservableField = null;
        List<HispanicOnboardingPageModel> pagesValue = null;
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: after only setViewModel the flags are 0x40, and 0x40 & 0xc0 is nonzero, so
            // the listener is fetched; the same holds for the other four masks.
            if (((dirtyFlags & 0xc0L) != 0) && (viewModel != null)) {
                pageChangeListener = viewModel.getOnPageChangeListener();
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                if (viewModel != null) {
                    titleObservableField = viewModel.getContinueButtonText();
                } else {
                    titleObservableField = null;
                }
                // updateRegistration moves the slot 0 observer to the current field, or drops it
                // when the field is null, so later text changes reach onChangeTitle.
                updateRegistration(0, titleObservableField);
                if (titleObservableField != null) {
                    title = titleObservableField.get();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                if (viewModel != null) {
                    pageIndexObservableField = viewModel.getSelectedPage();
                } else {
                    pageIndexObservableField = null;
                }
                updateRegistration(1, pageIndexObservableField);
                // safeUnbox turns a missing field or a null value into 0, so the pager falls back
                // to page index 0.
                pageIndex = ViewDataBinding.safeUnbox(pageIndexObservableField != null ? pageIndexObservableField.get() : null);
            }
            if (((dirtyFlags & 0xc4L) != 0)) {
                if (viewModel != null) {
                    selectedTabObservableField = viewModel.getSelectedTab();
                } else {
                    selectedTabObservableField = null;
                }
                updateRegistration(2, selectedTabObservableField);
                selectedTab = ViewDataBinding.safeUnbox(selectedTabObservableField != null ? selectedTabObservableField.get() : null);
            }
            // Mask 0xf8 joins pages, page class, fragment manager, view model and full
            // invalidation, since the adapter setup takes all of them.
            if (((dirtyFlags & 0xf8L) != 0)) {
                if (viewModel != null) {
                    pages = viewModel.getAdapterData();
                } else {
                    pages = null;
                }
                updateRegistration(3, pages);
                if (pages != null) {
                    pagesValue = pages.get();
                }
            }
        }
        // Listeners and the tabs-to-pager link are set only on full invalidation, which the
        // constructor triggers, so they are attached once and stay through later partial binds.
        if ((dirtyFlags & 0x80L) != 0) {
            this.logo.setOnClickListener(this.secondaryClickListener);
            this.nextButton.setOnClickListener(this.primaryClickListener);
            this.tabs.setupWithViewPager(this.pager);
        }
        // title stays null when the view model or its field is null, and that null is passed to
        // the button.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, title);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewPagerUtilsKt.selectTab(this.tabs, selectedTab);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewPagerUtilsKt.setSelectedPage(this.pager, pageIndex);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewPagerUtilsKt.setPageChangeListener(this.pager, pageChangeListener);
        }
        if ((dirtyFlags & 0xf8L) != 0) {
            // pagesValue, fragmentManager and pageClass are passed even when some are still null,
            // for example when only the view model has been set.
            ViewPagerUtilsKt.setupAdapter(this.pager, pagesValue, fragmentManager, pageClass);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        boolean handler = false;
        switch (sourceId) {
            case 1:
                handler = viewModel != null;
                if (handler) {
                    viewModel.onClose();
                }
                break;
            case 2:
                handler = viewModel != null;
                if (handler) {
                    viewModel.goToNextPage();
                }
                break;
        }
    }
}
