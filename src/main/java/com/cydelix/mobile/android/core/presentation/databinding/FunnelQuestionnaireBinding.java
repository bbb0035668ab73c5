/*
 * Declares the view fields and the view-model variable shared by questionnaire bindings. The
 * constructor only stores the views a subclass has found, and setting the
 * FunnelQuestionnaireViewModel is left to the subclass.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ViewFlipper;

import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelQuestionnaireViewModel;
import com.cydelix.mobile.android.core.presentation.funnel.views.QuestionView;

abstract public class FunnelQuestionnaireBinding extends ViewDataBinding {
    // views
    public final QuestionView ageQuestion;
    public final QuestionView ageYoungerThan7Question;
    public final QuestionView howDoYouKnowQuestion;
    public final QuestionView playStoreQuestion;
    public final QuestionView whyLearningLanguageQuestion;
    public final ViewFlipper viewFlipper;
    // variables
    protected FunnelQuestionnaireViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observables the subclass may
     * register. The view arguments are kept as public final fields so callers use them without
     * looking them up.
     */
    protected FunnelQuestionnaireBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , QuestionView ageQuestion
        , QuestionView ageYoungerThan7Question
        , QuestionView howDoYouKnowQuestion
        , QuestionView playStoreQuestion
        , QuestionView whyLearningLanguageQuestion
        , ViewFlipper viewFlipper
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ageQuestion = ageQuestion;
        this.ageYoungerThan7Question = ageYoungerThan7Question;
        this.howDoYouKnowQuestion = howDoYouKnowQuestion;
        this.playStoreQuestion = playStoreQuestion;
        this.whyLearningLanguageQuestion = whyLearningLanguageQuestion;
        this.viewFlipper = viewFlipper;
    }
    /**
     * FunnelSetupQuestionnaireBinding stores the model in mViewModel and does nothing else with
     * it.
     */
    public abstract void setViewModel(FunnelQuestionnaireViewModel viewModel);
}
