/*
 * Binds a language selection layout without a guideline to a FunnelLanguageSelectionViewModel. The
 * layout has a LanguagePickerView for the display language, a RecyclerView of languages to learn,
 * and a TipsView whose visibility the model sets. Four observables from the model are registered
 * in local field slots 0 to 3. When one reports a change, onFieldChange sets its dirty bit (0x1,
 * 0x2, 0x4 or 0x8), while setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * snapshots and clears the bits under the lock, re-reads and re-registers only the observables
 * whose group mask is hit, and then updates only the views those bits cover.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelLanguageSelectionViewModel;
import com.cydelix.mobile.android.core.uilibrary.LanguagePickerView;
import com.cydelix.mobile.android.core.uilibrary.TipsView;
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;
import com.cydelix.mobile.android.da.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for layouts have no guidelines included.
 */
public class LanguageSelectionNoGuidelineBinding extends LanguageSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar, header, shadow and learning header are found by id in slots 4 to 7. Slot 0
        // is the root and slots 1 to 3 are the picker, list and tips, which mapBindings locates
        // without this map.
        viewsWithIds.put(R.id.language_selection_toolbar, 4);
        viewsWithIds.put(R.id.language_selection_display_language_header, 5);
        viewsWithIds.put(R.id.my_languages_learning_language_shadow, 6);
        viewsWithIds.put(R.id.language_selection_learning_language_header, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LanguageSelectionNoGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private LanguageSelectionNoGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration and onFieldChange. The
        // null goes to the guideline position because this layout has none.
        super(bindingComponent, root, 4
            , (TextView) bindings[5]
            , (LanguagePickerView) bindings[1]
            , null
            , (TextView) bindings[7]
            , (RecyclerView) bindings[2]
            , (TipsView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.languagePicker.setTag(null);
        this.languageList.setTag(null);
        this.tips.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that installs a new picker adapter, and it also falls
                // inside every group mask, so it forces every value to be read and applied again.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((FunnelLanguageSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FunnelLanguageSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask except the picker-adapter one. A new view model
            // therefore rebinds all values and re-registers each observable slot to the new
            // model's fields without replacing the adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides the cast: slots 0 and 1 must hold ObservableField lists and
        // slots 2 and 3 ObservableInt values, matching the updateRegistration calls in
        // executeBindings. Registering another type in a slot would throw ClassCastException here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLearningLanguages((ObservableField<List<LanguageDisplayItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayLanguages((ObservableField<List<LanguageDisplayItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelTipsVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedLanguage((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLearningLanguages(ObservableField<List<LanguageDisplayItem>> ViewModelLearningLanguages, int fieldId) {
        // Only fieldId 0 marks the learning list dirty; any other id returns false, so no rebind
        // is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLanguages(ObservableField<List<LanguageDisplayItem>> ViewModelDisplayLanguages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsVisibility(ObservableInt ViewModelTipsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedLanguage(ObservableInt ViewModelSelectedLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Zeroing inside the lock means a change reported while views are being updated sets a
            // new bit and triggers another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        FunnelLanguageSelectionViewModel viewModel = mViewModel;
        Function1<LanguageDisplayItem, Unit> viewModelOnLearningLanguageClick = null;
        List<LanguageDisplayItem> viewModelLearningLanguagesGet = null;
        List<LanguageDisplayItem> viewModelDisplayLanguagesGet = null;
        // If the model or an observable is null, the ints stay 0, so the tips get visibility 0
        // (View.VISIBLE) and the picker selects index 0, while the list values stay null.
        int viewModelTipsVisibilityGet = 0;
        AdapterView.OnItemSelectedListener viewModelOnItemSelectedListener = null;
        int viewModelSelectedLanguageGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 is the learning observable, view model or invalidate bit. The click
            // callback is read here so it is refreshed along with the list.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<List<LanguageDisplayItem>> viewModelLearningLanguages = null;
                if (viewModel != null) {
                    viewModelOnLearningLanguageClick = viewModel.getOnLearningLanguageClicked();
                    // the view model keeps the languages to learn in displayLanguages, for this list
                    viewModelLearningLanguages = viewModel.getDisplayLanguages();
                }
                // updateRegistration moves slot 0's listener to this observable, or drops it when
                // null, so a replaced model's old field stops triggering rebinds.
                updateRegistration(0, viewModelLearningLanguages);
                if (viewModelLearningLanguages != null) {
                    viewModelLearningLanguagesGet = viewModelLearningLanguages.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<List<LanguageDisplayItem>> viewModelDisplayLanguages = null;
                if (viewModel != null) {
                    // and the display languages the picker offers in learningLanguages
                    viewModelDisplayLanguages = viewModel.getLearningLanguages();
                }
                updateRegistration(1, viewModelDisplayLanguages);
                if (viewModelDisplayLanguages != null) {
                    viewModelDisplayLanguagesGet = viewModelDisplayLanguages.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelTipsVisibility = null;
                if (viewModel != null) {
                    viewModelTipsVisibility = viewModel.getTipVisibility();
                }
                updateRegistration(2, viewModelTipsVisibility);
                if (viewModelTipsVisibility != null) {
                    viewModelTipsVisibilityGet = viewModelTipsVisibility.get();
                }
            }
            // The item-selected listener is a plain value with no registration, so it changes only
            // on a new view model or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelOnItemSelectedListener = viewModel.getDisplayLanguageSelected();
            }
            // Example: if only the selected index changes, the flags are 0x8. 0x8 & 0x31, 0x32,
            // 0x34 and 0x30 are all 0 and only 0x8 & 0x38 is set, so only this block and
            // setSelection run.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt viewModelSelectedLanguage = null;
                if (viewModel != null) {
                    viewModelSelectedLanguage = viewModel.getSelectedDisplayLanguage();
                }
                updateRegistration(3, viewModelSelectedLanguage);
                if (viewModelSelectedLanguage != null) {
                    viewModelSelectedLanguageGet = viewModelSelectedLanguage.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.languagePicker.setAdapter(com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapterFactory.create());
        }
        // The data is set after the adapter is created and before setSelection in the same pass,
        // so on a full rebind the index applies to the new list.
        if ((dirtyFlags & 0x32L) != 0) {
            com.cydelix.mobile.android.core.presentation.funnel.bindings.ViewBindingAdaptersKt.setAdapterData(this.languagePicker, viewModelDisplayLanguagesGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.languagePicker.setOnItemSelectedListener(viewModelOnItemSelectedListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.languagePicker.setSelection(viewModelSelectedLanguageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.cydelix.mobile.android.core.presentation.funnel.adapters.RecyclerViewAdapterKt.setupAdapter(this.languageList, viewModelLearningLanguagesGet, viewModelOnLearningLanguageClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tips.setVisibility(viewModelTipsVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.learningLanguages
        flag 1 (0x2L): viewModel.displayLanguages
        flag 2 (0x4L): viewModel.tipsVisibility
        flag 3 (0x8L): viewModel.selectedLanguage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
