/*
 * Declares the views and the FunnelLanguageSelectionViewModel variable that both language
 * selection bindings share, so code can use either layout through one type. The constructor stores
 * the views a subclass has already found and forwards localFieldCount to ViewDataBinding.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelLanguageSelectionViewModel;
import com.cydelix.mobile.android.core.uilibrary.LanguagePickerView;
import com.cydelix.mobile.android.core.uilibrary.TipsView;

abstract public class LanguageSelectionBinding extends ViewDataBinding {
    // views
    public final TextView displayLanguageHeader;
    public final LanguagePickerView languagePicker;
    /**
     * Null when the layout has no guideline, as in LanguageSelectionNoGuidelineBinding, so check
     * it before use.
     */
    public final Guideline guideline;
    public final TextView learningLanguageHeader;
    public final RecyclerView languageList;
    public final TipsView tips;
    /**
     * toolbar and learningLanguageShadow are typed as plain View, so only View methods apply
     * without a cast.
     */
    public final android.view.View toolbar;
    public final android.view.View learningLanguageShadow;
    // variables
    protected FunnelLanguageSelectionViewModel mViewModel;

    protected LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView displayLanguageHeader
        , LanguagePickerView languagePicker
        , Guideline guideline
        , TextView learningLanguageHeader
        , RecyclerView languageList
        , TipsView tips
        , android.view.View toolbar
        , android.view.View learningLanguageShadow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.displayLanguageHeader = displayLanguageHeader;
        this.languagePicker = languagePicker;
        this.guideline = guideline;
        this.learningLanguageHeader = learningLanguageHeader;
        this.languageList = languageList;
        this.tips = tips;
        this.toolbar = toolbar;
        this.learningLanguageShadow = learningLanguageShadow;
    }
    /**
     * Both subclasses store the model, raise their view-model flag and request a rebind.
     */
    public abstract void setViewModel(FunnelLanguageSelectionViewModel viewModel);
}
