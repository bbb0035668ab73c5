/*
 * Declares the view fields and the view-model slot for the my_languages_main_content layout. Its
 * concrete binding class uses it, and so do parent bindings that include this layout. Subclasses
 * receive the already-located views through the constructor. They must implement setViewModel to
 * store the model and schedule a rebind, since this base holds no binding logic.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel;
import com.cydelix.mobile.android.core.uilibrary.CurrentLanguageView;
import com.cydelix.mobile.android.core.uilibrary.LanguagePickerView;
import com.cydelix.mobile.android.core.uilibrary.TipsView;

public abstract class MyLanguagesMainContentBinding extends ViewDataBinding {
    /**
     * Last view model passed to setViewModel; read by subclasses during binding and may be null.
     */
    protected MyLanguagesViewModel mViewModel;
    public final CurrentLanguageView currentLanguageView;
    public final View currentLearningLanguageShadow;
    public final TextView displayLanguageHeader;
    public final LanguagePickerView languagePicker;
    public final TextView learningLanguageHeader;
    public final RecyclerView recyclerView;
    public final View learningLanguageShadow;
    public final TipsView tipsView;

    protected MyLanguagesMainContentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CurrentLanguageView currentLanguageView, View currentLearningLanguageShadow, TextView displayLanguageHeader, LanguagePickerView languagePicker, TextView learningLanguageHeader, RecyclerView recyclerView, View learningLanguageShadow, TipsView tipsView) {
        // _localFieldCount is the number of observable slots the subclass will register; the
        // implementation passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLanguageView = currentLanguageView;
        this.currentLearningLanguageShadow = currentLearningLanguageShadow;
        this.displayLanguageHeader = displayLanguageHeader;
        this.languagePicker = languagePicker;
        this.learningLanguageHeader = learningLanguageHeader;
        this.recyclerView = recyclerView;
        this.learningLanguageShadow = learningLanguageShadow;
        this.tipsView = tipsView;
    }

    public abstract void setViewModel(MyLanguagesViewModel viewModel);
}
