/*
 * Binds a ProfileViewModel and two item click handlers to a scroll view holding a title, a
 * subtitle, a card whose visibility is bound, and a RecyclerView of profile sections. Five
 * observable fields of the view model are registered under local ids 0 to 4: selected action,
 * subtitle, title, visibility and items. A change to any of them sets its own dirty bit through
 * onFieldChange, while the three setters set bits 0x20, 0x40 and 0x80. executeBindings groups the
 * bits with masks, so each view is touched only when one of its inputs changed.
 * setupProfileSectionsAdapter is called again whenever the items, the selected action, either
 * handler or the view model changed.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem;
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionType;
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionsAdapterKt;
import com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel;

import java.util.List;

public class ProfileFragmentBindingImpl extends ProfileMainContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final RecyclerView recyclerView;
    private final NestedScrollView scrollView;
    // dirty flag
    private long dirtyFlags = -1L;

    public ProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, as the private constructor reads them: scroll view at 0, the two text views
        // at 1 and 2, the card at 3 and the RecyclerView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 matches the five updateRegistration ids, 0 through 4, used in
        // executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[3];
        this.cardView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 (0x100) is the full-rebind bit and is part of every mask in executeBindings, so
            // an invalidation refreshes all views.
            dirtyFlags = 256L;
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
        // Ids 2, 1 and 5 are the ones the three setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (2 == variableId) {
            setFirstClickHandler((kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit>) variable);
        } else if (1 == variableId) {
            setSecondClickHandler((kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit>) variable);
        } else if (5 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickHandler(kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit> FirstClickHandler) {
        this.firstClickHandler = FirstClickHandler;
        synchronized(this) {
            // 0x20 falls only inside the 0x1f1 mask, so a new handler re-runs the adapter setup
            // but none of the text or visibility bindings.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSecondClickHandler(kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit> SecondClickHandler) {
        this.secondClickHandler = SecondClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every group mask (0x1f1, 0x182, 0x184, 0x188), so a new view model
            // re-reads and re-registers all five observables.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so these cases must match the
        // registrations: 0 selected action, 1 subtitle, 2 title, 3 visibility, 4 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedAction((android.databinding.ObservableField<ProfileSectionType>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableField<List<ProfileSectionItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAction(android.databinding.ObservableField<ProfileSectionType> ViewModelSelectedAction, int fieldId) {
        // Only fieldId 0 marks the flag; an observable field reports 0 when its whole value
        // changes. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(android.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableField<List<ProfileSectionItem>> ViewModelItems, int fieldId) {
        // Items get 0x10, which only the 0x1f1 mask covers, so a new list re-runs the adapter
        // setup without touching the texts or the card.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit> firstClickHandler = this.firstClickHandler;
        java.lang.String viewModelTitleGet = null;
        int viewModelVisibilityGet = 0;
        kotlin.jvm.functions.Function1<ProfileSectionItem, kotlin.Unit> secondClickHandler = this.secondClickHandler;
        ProfileViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<ProfileSectionType> viewModelSelectedAction = null;
        ProfileSectionType viewModelSelectedActionGet = null;
        android.databinding.ObservableField<String> viewModelSubtitle = null;
        android.databinding.ObservableInt viewModelVisibility = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        android.databinding.ObservableField<List<ProfileSectionItem>> viewModelItems = null;
        java.util.List<ProfileSectionItem> viewModelItemsGet = null;

        // 0x1f1 gathers every input of the adapter call: selected action 0x1, items 0x10, both
        // handlers 0x20 and 0x40, view model 0x80 and full rebind 0x100.
        long firstDirty = dirtyFlags & 0x1f1L;
        // 0x1ff is every flag, and the inner blocks still test their own masks. For example, flags
        // 0x4 from a title change skip the adapter (0x4 & 0x1f1 is 0) and reach only the title
        // block (0x4 & 0x184 is 0x4).
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (firstDirty != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedAction
                        viewModelSelectedAction = viewModel.getSelectedAction();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // updateRegistration is called even with null, which drops the listener left
                    // on the previous view model's field, so a replaced view model stops
                    // triggering this binding.
                    updateRegistration(0, viewModelSelectedAction);
                    updateRegistration(4, viewModelItems);


                    if (viewModelSelectedAction != null) {
                        // read ViewModel.selectedAction.get()
                        viewModelSelectedActionGet = viewModelSelectedAction.get();
                    }
                    if (viewModelItems != null) {
                        // read ViewModel.items.get()
                        viewModelItemsGet = viewModelItems.get();
                    }
            }
            // 0x182 is subtitle 0x2 plus view model 0x80 plus full rebind 0x100; the 0x184 and
            // 0x188 masks below follow the same pattern for title and visibility.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read ViewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(3, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read ViewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
            }
        }
        // When the view model or its visibility field is null, the card gets 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x188L) != 0) {

            this.cardView.setVisibility(viewModelVisibilityGet);
        }
        if (firstDirty != 0) {

            // Handlers are read from the fields on every pass, so the adapter gets the latest
            // pair; items and selected action may be null when the view model or its fields are
            // null.
            ProfileSectionsAdapterKt.setupProfileSectionsAdapter(this.recyclerView, viewModelItemsGet, firstClickHandler, secondClickHandler, viewModelSelectedActionGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null view model or title field writes null text here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedAction
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.visibility
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): firstClickHandler
        flag 6 (0x40L): secondClickHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
