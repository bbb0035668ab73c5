/*
 * Binds the language-conflict layout to MyLanguagesConflictViewModel. Four observables feed the
 * header text, the two flags of the conflict flags view and the learning-language list, and a
 * click on the card calls onCloseButtonClicked. Each observable owns one dirty bit (0x1 learning
 * flag, 0x2 display flag, 0x4 header text, 0x8 list), while 0x10 marks a new view model and 0x20 a
 * full invalidation. executeBindings clears the bits under the lock and runs only the blocks whose
 * mask matches them. Each mask combines one observable bit with 0x10 and 0x20, so a new model
 * refreshes everything.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener;
import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesConflictViewModel;
import com.cydelix.mobile.android.core.uilibrary.LanguageConflictFlagsView;
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;
import com.cydelix.mobile.android.da.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyLanguagesConflictBindingImpl extends MyLanguagesConflictBinding implements IndexedClickListener.Callback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are filled by id; slots 1 to 4 come from views tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.language_conflict_start_guideline, 5);
        sViewsWithIds.put(R.id.language_conflict_end_guideline, 6);
        sViewsWithIds.put(R.id.language_conflict_header, 7);
        sViewsWithIds.put(R.id.language_conflict_learning_languages_header, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener rowClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public MyLanguagesConflictBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: the root at 0, the card at 1, the flags view at 2, the header text at 3 and
        // the list at 4, then the two guidelines and the two headers at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyLanguagesConflictBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four observable slots, matching the registration indexes 0 to 3 used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (Guideline) bindings[6]
                , (LanguageConflictFlagsView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Guideline) bindings[5]
                , (RecyclerView) bindings[4]
        );
        // Tags are cleared only on views that carry bindings; the guidelines and headers found by
        // id keep theirs.
        this.headerText.setTag(null);
        this.flagsView.setTag(null);
        // initialize fields
        this.languageCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageList.setTag(null);
        setRootTag(root);
        // Listeners
        this.rowClickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone. Every mask below includes 0x20, so this single bit refreshes all
            // views and also attaches the card listener and the list spacing.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the view model's variable id; any other id returns false.
        if (5 == variableId) {
            setViewModel((MyLanguagesConflictViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final MyLanguagesConflictViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes all four observable blocks fetch again from the new model.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, final Object object, int sub) {
        final boolean dataBindingUpdated;
        // The index order matches updateRegistration: 0 is the learning flag, 1 the display flag,
        // 2 the header text and 3 the language items. The casts rely on that pairing.
        switch (index) {
            case 0:
                dataBindingUpdated = this.onChangeViewModelLearningLanguageRef((ObservableInt) object, sub);
                break;
            case 1:
                dataBindingUpdated = this.onChangeViewModelDisplayLanguageRef((ObservableInt) object, sub);
                break;
            case 2:
                dataBindingUpdated = this.onChangeViewModelHeaderText((ObservableField<String>) object, sub);
                break;
            case 3:
                dataBindingUpdated = this.onChangeViewModelLanguageItems((ObservableField<List<LanguageDisplayItem>>) object, sub);
                break;
            default:
                dataBindingUpdated = false;
                break;
        }
        return dataBindingUpdated;
    }

    private boolean onChangeViewModelLearningLanguageRef(ObservableInt viewModelLearningLanguageRef, int sub) {
        // Only property id 0 sets bit 0x1; the next three methods follow the same pattern for 0x2,
        // 0x4 and 0x8.
        if (sub == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayLanguageRef(ObservableInt viewModelDisplayLanguageRef, int sub) {
        if (sub == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderText(ObservableField<String> viewModelHeaderText, int sub) {
        if (sub == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLanguageItems(ObservableField<List<LanguageDisplayItem>> viewModelLanguageItems, int sub) {
        if (sub == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy dirty flags to access and clear them safely from the synchronized block
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Local variables and data binding Observables
        final MyLanguagesConflictViewModel viewModel = this.mViewModel;
        ObservableInt viewModelLearningLanguageRef = null;
        int viewModelLearningLanguageRefInt = 0;
        ObservableInt viewModelDisplayLanguageRef = null;
        int viewModelDisplayLanguageRefInt = 0;
        ObservableField<List<LanguageDisplayItem>> viewModelLanguageItems = null;
        List<LanguageDisplayItem> viewModelLanguageItemsGet = null;
        Function1<LanguageDisplayItem, Unit> viewModelItemClicklistener = null;
        ObservableField<String> viewModelHeaderText = null;
        String viewModelHeaderTextGet = null;

        // Example: if only the header text changes, dirtyFlags is 0x4. Then 0x4 & 0x34 is nonzero
        // while 0x31, 0x32 and 0x38 give zero, so only the header is read again and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // With a null view model each observable stays null, its registration is
                    // dropped, and the defaults of 0 or null are what get bound.
                    viewModelLearningLanguageRef = viewModel.getLearningLanguageFlag();
                }
                this.updateRegistration(0, viewModelLearningLanguageRef);
                if (viewModelLearningLanguageRef != null) {
                    viewModelLearningLanguageRefInt = viewModelLearningLanguageRef.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelDisplayLanguageRef = viewModel.getDisplayLanguageFlag();
                }
                this.updateRegistration(1, viewModelDisplayLanguageRef);
                if (viewModelDisplayLanguageRef != null) {
                    viewModelDisplayLanguageRefInt = viewModelDisplayLanguageRef.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // The click callback is read under the list's mask rather than a bit of its
                    // own, so a new callback on the same model is picked up only when the list,
                    // the model or the whole binding is marked dirty.
                    viewModelItemClicklistener = viewModel.getOnLearningLanguageClicked();
                    viewModelLanguageItems = viewModel.getLearningLanguages();
                }
                this.updateRegistration(3, viewModelLanguageItems);
                if (viewModelLanguageItems != null) {
                    viewModelLanguageItemsGet = viewModelLanguageItems.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getDescriptionText();
                }
                this.updateRegistration(2, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation. It attaches the card listener and applies the list
            // spacing, which is read in pixels from resources and passed with null bottom and
            // color arguments.
            this.languageCard.setOnClickListener(this.rowClickListener);
            final float spacingValue = this.languageList.getResources().getDimension(R.dimen.vertical_spacing_language_adapter);

            final Float spacingPixels = spacingValue;
            final Float bottomPixels = null;
            final Integer color = null;

            com.cydelix.mobile.android.core.presentation.base.view.ViewExtensionsKt.setSpacing(this.languageList, spacingPixels, bottomPixels, color);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.flagsView.setDisplayLanguageResource(viewModelDisplayLanguageRefInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.flagsView.setLearningLanguageResource(viewModelLearningLanguageRefInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The adapter setup receives the current list and click callback together; both may be
            // null when no view model is set.
            com.cydelix.mobile.android.core.presentation.funnel.adapters.RecyclerViewAdapterKt.setupAdapter(this.languageList, viewModelLanguageItemsGet, viewModelItemClicklistener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClicked(int id, View view) {
        // The view model is read at click time, so a click with no model set is ignored.
        final MyLanguagesConflictViewModel viewModel = this.mViewModel;
        final boolean viewModelNotNull1 = viewModel != null;
        if (viewModelNotNull1) {
            viewModel.onCloseButtonClicked();
        }
    }
}
