/*
 * Keeps the views of the my_languages_main_content layout in step with a MyLanguagesViewModel.
 * Once the model is set, six of its observables are watched in numbered slots, and each change
 * reported through onFieldChange sets one bit in mDirtyFlags. executeBindings takes the gathered
 * bits and re-reads only the values whose own bit, the view-model bit 0x40 or the invalidate bit
 * 0x80 is set. It then re-registers those observables and pushes the results into the
 * current-language view, picker, recycler view and tips view. The binding's own monitor guards
 * every flag read and write.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel;

public class MyLanguagesMainContentBindingImpl extends MyLanguagesMainContentBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views map to array indices 5 to 8; indices 1 to 4 are the bound views and 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.my_languages_current_learning_language_shadow, 5);
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.my_languages_display_language_header, 6);
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.my_languages_learning_language_shadow, 7);
        sViewsWithIds.put(com.cydelix.mobile.android.da.R.id.my_languages_learning_language_header, 8);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MyLanguagesMainContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the bindings array size: the root, four bound views and four id-only views; nothing
        // is included, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyLanguagesMainContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) used by updateRegistration and
        // onFieldChange; array indices are reordered into parameter order, e.g. the picker is
        // index 2 and the recycler view index 3.
        super(bindingComponent, root, 6
            , (com.cydelix.mobile.android.core.uilibrary.CurrentLanguageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cydelix.mobile.android.core.uilibrary.LanguagePickerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[7]
            , (com.cydelix.mobile.android.core.uilibrary.TipsView) bindings[4]
            );
        // Only the root and the four bound views get their tags cleared; the id-only views are
        // left alone.
        this.currentLanguageView.setTag(null);
        this.languagePicker.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tipsView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x80, which alone makes every block in executeBindings run on the
        // first pass, including creating the picker adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that recreates the picker adapter, and it is part of every
                // other mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0, 0xe0), so a full pass refreshes
                // everything.
                mDirtyFlags = 0x80L;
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
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            setViewModel((MyLanguagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyLanguagesViewModel ViewModel) {
        // 0x40 is in every mask except the lone 0x80 check, so a new model re-reads all values and
        // re-registers all six slots but keeps the existing picker adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 display languages, 1 learning
        // languages, 2 current learn language name, 3 tip visibility, 4 current learn language
        // flag, 5 selected display language; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguages((android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguagePickerItems((android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelLanguageName((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTipsVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFlag((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedIndex((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelLanguages(android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>> ViewModelLanguages, int fieldId) {
        // Slot 0 maps to bit 0x1; returning true reports a relevant change so the base class can
        // schedule a rebind, while other field ids set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (learning languages) sets 0x2, which re-reads that list and pushes it into the
     * picker.
     */
    private boolean onChangeViewModelLanguagePickerItems(android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>> ViewModelLanguagePickerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4; the value ends up in CurrentLanguageView.setLanguageName.
     */
    private boolean onChangeViewModelLanguageName(android.databinding.ObservableInt ViewModelLanguageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which only refreshes the tips view visibility.
     */
    private boolean onChangeViewModelTipsVisibility(android.databinding.ObservableInt ViewModelTipsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10; the value ends up in setFlagResource.
     */
    private boolean onChangeViewModelFlag(android.databinding.ObservableInt ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-reads the selected index and reapplies it with setSelection.
     */
    private boolean onChangeViewModelSelectedIndex(android.databinding.ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change arriving mid-pass sets a fresh bit and
            // causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or 0, and with a null view model these defaults reach the views,
        // e.g. setSelection(0) and setVisibility(0), which is View.VISIBLE.
        android.widget.AdapterView.OnItemSelectedListener viewModelDisplayLanguageSelectedJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullJavaLangObjectNull = null;
        android.databinding.ObservableInt viewModelTipVisibility = null;
        int viewModelTipVisibilityGet = 0;
        android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>> viewModelDisplayLanguages = null;
        android.databinding.ObservableInt viewModelSelectedDisplayLanguage = null;
        kotlin.jvm.functions.Function1<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem, kotlin.Unit> viewModelOnLearningLanguageClicked = null;
        android.databinding.ObservableInt viewModelCurrentLearnLanguageName = null;
        android.databinding.ObservableInt viewModelTipVisibilityUpdateTipVisibility = null;
        int viewModelCurrentLearnLanguageNameGet = 0;
        android.databinding.ObservableField<java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem>> viewModelLearningLanguages = null;
        int viewModelSelectedDisplayLanguageGet = 0;
        java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem> viewModelDisplayLanguagesGet = null;
        java.util.List<com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem> viewModelLearningLanguagesGet = null;
        MyLanguagesViewModel viewModel = mViewModel;
        int viewModelLanguageNameGet = 0;

        // Read phase: 0xff is just the union of all eight bits, and each block below checks its
        // own mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1; the click callback is re-read with the display list
            // because setupAdapter receives both together.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onLearningLanguageClicked
                        viewModelOnLearningLanguageClicked = viewModel.getOnLearningLanguageClicked();
                        // read ViewModel.displayLanguages
                        viewModelDisplayLanguages = viewModel.getDisplayLanguages();
                    }
                    // Re-points slot 0 at the observable the current model returns (null if there
                    // is none), so later changes to it come back through onFieldChange as
                    // localFieldId 0.
                    updateRegistration(0, viewModelDisplayLanguages);
                    if (viewModelDisplayLanguages != null) {
                        // read ViewModel.displayLanguages.get()
                        viewModelDisplayLanguagesGet = viewModelDisplayLanguages.get();
                    }
            }
            // 0xc2 covers learning-language changes; this list goes to the picker, not the
            // recycler view.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.learningLanguages
                        viewModelLearningLanguages = viewModel.getLearningLanguages();
                    }
                    updateRegistration(1, viewModelLearningLanguages);
                    if (viewModelLearningLanguages != null) {
                        // read ViewModel.learningLanguages.get()
                        viewModelLearningLanguagesGet = viewModelLearningLanguages.get();
                    }
            }
            // The value read here comes from getCurrentLearnLanguageName and is kept in
            // viewModelLanguageNameGet for setLanguageName below.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.updateTipVisibility
                        viewModelTipVisibilityUpdateTipVisibility = viewModel.getCurrentLearnLanguageName();
                    }
                    updateRegistration(2, viewModelTipVisibilityUpdateTipVisibility);


                    if (viewModelTipVisibilityUpdateTipVisibility != null) {
                        // read ViewModel.updateTipVisibility.get()
                        viewModelLanguageNameGet = viewModelTipVisibilityUpdateTipVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.tipVisibility
                        viewModelTipVisibility = viewModel.getTipVisibility();
                    }
                    updateRegistration(3, viewModelTipVisibility);


                    if (viewModelTipVisibility != null) {
                        // read ViewModel.tipVisibility.get()
                        viewModelTipVisibilityGet = viewModelTipVisibility.get();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10; reads getCurrentLearnLanguageFlag into the local that
            // setFlagResource uses.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.currentLearnLanguageName
                        viewModelCurrentLearnLanguageName = viewModel.getCurrentLearnLanguageFlag();
                    }
                    updateRegistration(4, viewModelCurrentLearnLanguageName);


                    if (viewModelCurrentLearnLanguageName != null) {
                        // read ViewModel.currentLearnLanguageName.get()
                        viewModelCurrentLearnLanguageNameGet = viewModelCurrentLearnLanguageName.get();
                    }
            }
            // The item-selected listener is not observable, so it is re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.displayLanguageSelected
                        viewModelDisplayLanguageSelectedJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullJavaLangObjectNull = viewModel.getDisplayLanguageSelected();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectedDisplayLanguage
                        viewModelSelectedDisplayLanguage = viewModel.getSelectedDisplayLanguage();
                    }
                    updateRegistration(5, viewModelSelectedDisplayLanguage);
                    if (viewModelSelectedDisplayLanguage != null) {
                        // read ViewModel.selectedDisplayLanguage.get()
                        viewModelSelectedDisplayLanguageGet = viewModelSelectedDisplayLanguage.get();
                    }
            }
        }
        // Apply phase reuses the read masks, so a view is touched only when its value was just
        // read; e.g. if only tip visibility fired, dirtyFlags is 0x8 and only setVisibility runs.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.currentLanguageView.setFlagResource(viewModelCurrentLearnLanguageNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.currentLanguageView.setLanguageName(viewModelLanguageNameGet);
        }
        // A new adapter is created only on full invalidation, including the first pass from the
        // constructor.
        if ((dirtyFlags & 0x80L) != 0) {

            this.languagePicker.setAdapter(com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapterFactory.create());
        }
        // Runs after the adapter assignment above, so on the first pass the list is handed over
        // once the picker has its adapter.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.cydelix.mobile.android.core.presentation.funnel.bindings.ViewBindingAdaptersKt.setAdapterData(this.languagePicker, viewModelLearningLanguagesGet);
        }
        // Set before setSelection in the same pass, so the listener is already in place when the
        // selection is applied.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.languagePicker.setOnItemSelectedListener(viewModelDisplayLanguageSelectedJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.languagePicker.setSelection(viewModelSelectedDisplayLanguageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both arguments are re-read under the same 0xc1 mask, so the list and the click
            // callback always come from the same view model.
            com.cydelix.mobile.android.core.presentation.funnel.adapters.RecyclerViewAdapterKt.setupAdapter(this.recyclerView, viewModelDisplayLanguagesGet, viewModelOnLearningLanguageClicked);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tipsView.setVisibility(viewModelTipVisibilityGet);
        }
    }
}
