/*
 * Shows a screen where the user picks flashcards or writing exercises for review, and draws the
 * state that a bound view model pushes to it. The child views are bound after inflation.
 * bindViewModel must run before the screen resumes, because the lifecycle callbacks, click
 * handlers and setters all use the view model. On resume the view subscribes stateObserver and
 * asks for the loading state. Each state change then sets the visibility of the two option pairs,
 * the separator and the loading indicator, and shows a retry snackbar on error. On pause the
 * snackbar is dismissed and the observer detached, so no updates arrive while paused.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.base.models.UiErrorKt;
import com.cydelix.mobile.android.core.presentation.contentselection.models.ReviewContentTypeSelectionState;
import com.cydelix.mobile.android.core.presentation.contentselection.viewmodels.ReviewContentTypeSelectionViewModel;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.da.R;

import kotlin.Unit;

public class ReviewContentTypeSelectionView extends ConstraintLayout implements BaseView<ReviewContentTypeSelectionViewModel> {

    /**
     * Null until bindViewModel is called, so every method that forwards to it throws a
     * NullPointerException before then.
     */
    private ReviewContentTypeSelectionViewModel viewModel;

    @BindView(R.id.review_content_type_selection_toolbar)
    Toolbar toolbar;
    @BindView(R.id.review_content_type_selection_flashcards_image)
    View flashcardIcon;
    @BindView(R.id.review_content_type_selection_flashcards_text)
    View flashcardText;
    @BindView(R.id.review_content_type_selection_writing_exercises_image)
    View writingExerciseIcon;
    @BindView(R.id.review_content_type_selection_writing_text)
    View writingExercisesText;
    @BindView(R.id.review_content_type_selection_loading_indicator)
    View loadingIndicator;
    @BindView(R.id.review_content_type_selection_separator)
    View separator;

    /**
     * Holds only the latest error snackbar: each new error replaces the reference, so
     * onScreenPaused dismisses just the most recent one.
     */
    private Snackbar snackbar;

    public ReviewContentTypeSelectionView(Context context) {
        super(context);
    }

    public ReviewContentTypeSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewContentTypeSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(ReviewContentTypeSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        // Binding must come after super.onFinishInflate so the children exist; the bound fields
        // stay null until then, and stateObserver would fail if a state arrived earlier.
        ButterKnife.bind(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Paired with removeObserver in onScreenPaused, so the view receives states only between
        // resume and pause.
        viewModel.addObserver(stateObserver);
        viewModel.showLoading();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        // The snackbar is indefinite, so without this it would stay on screen after the view stops
        // observing.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        viewModel.removeObserver(stateObserver);
        viewModel.onStart();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.review_items_list_toolbar_title);
    }

    @Override
    public int getMenuResource() {
        // Returns 0 in place of a menu resource id, and inflateMenu below adds no items either.
        return 0;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return viewModel.onOptionsItemSelected(item);
    }

    @Override
    public void inflateMenu(Menu menu) {
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }


    /**
     * Icon and label share one handler, so tapping either starts flashcards through the view
     * model.
     */
    @OnClick({R.id.review_content_type_selection_flashcards_image, R.id.review_content_type_selection_flashcards_text})
    public void onFlashcardsSelected() {
        viewModel.startFlashcards();
    }

    @OnClick({R.id.review_content_type_selection_writing_exercises_image, R.id.review_content_type_selection_writing_text})
    public void onWritingExercisesSelected() {
        viewModel.startWrite();
    }


    private final ObservableFieldObserver<ReviewContentTypeSelectionState> stateObserver = new ObservableFieldObserver<ReviewContentTypeSelectionState>() {

        @Override
        public void onValueChanged(ObservableField<ReviewContentTypeSelectionState> observableFiled, ReviewContentTypeSelectionState value) {
            // The icon and label of each option take the same visibility value, so a pair is
            // always shown or hidden together.
            flashcardIcon.setVisibility(value.getFlashcardsVisibility());
            flashcardText.setVisibility(value.getFlashcardsVisibility());
            writingExerciseIcon.setVisibility(value.getWritingExercisesVisibility());
            writingExercisesText.setVisibility(value.getWritingExercisesVisibility());
            separator.setVisibility(value.getSeparatorVisibility());
            loadingIndicator.setVisibility(value.getLoadingVisibility());

            // A snackbar is built only when the state carries an error; a state without one leaves
            // any snackbar already shown in place.
            if (value.hasError()) {
                UiError error = value.getError();
                String errorMessage = UiErrorKt.getDisplayMessage(error, getContext());
                // -2 keeps the snackbar visible until it is dismissed
                snackbar = Snackbar.make((View) ReviewContentTypeSelectionView.this, errorMessage, -2)
                                   .setAction(R.string.unrecoverable_error_retry_button_label, view -> retry(error, view));
                snackbar.show();
            }
        }

        // runs the retry action carried by the error
        private void retry(UiError error, View view) {
            // The Kotlin function returns Unit, which is assigned here and never read.
            final Unit ignored = error.getRetryAction().invoke();
        }

    };

    /**
     * Both setters forward straight to the view model and so need bindViewModel to have run first.
     */
    public void setStatistics(Statistics statistics) {
        viewModel.setStatistics(statistics);
    }

    public void setOnLessonReadyCallbacks(HomeNavigator navigator) {
        viewModel.setLessonReadyCallbacks(navigator);
    }
}
