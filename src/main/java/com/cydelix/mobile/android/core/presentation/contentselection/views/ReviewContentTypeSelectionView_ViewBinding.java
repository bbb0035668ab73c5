/*
 * Wires the views and click handlers of ReviewContentTypeSelectionView in ButterKnife style. The
 * constructor looks up each required view by id and stores it on the target. It also attaches
 * click listeners to the four option views, and these call the target's selection methods. unbind
 * reverses this by clearing the target's view fields and removing those listeners, and it may be
 * called only once.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.views;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class ReviewContentTypeSelectionView_ViewBinding implements Unbinder {
    private ReviewContentTypeSelectionView target;

    /**
     * These four copies keep the clickable views reachable after the target's fields are nulled,
     * so unbind can still detach their listeners.
     */
    private View viewFlashcardIcon;
    private View viewFlashcardText;
    private View viewWritingExerciseIcon;
    private View viewWritingExercisesText;

    public ReviewContentTypeSelectionView_ViewBinding(final ReviewContentTypeSelectionView target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent from source, and
        // the error names the field and method from the description string. A missing view
        // therefore fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.review_content_type_selection_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.review_content_type_selection_flashcards_image, "field 'flashcardIcon' and method 'onFlashcardsSelected'");
        target.flashcardIcon = view;
        viewFlashcardIcon = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its reset is posted,
        // which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFlashcardsSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.review_content_type_selection_flashcards_text, "field 'flashcardText' and method 'onFlashcardsSelected'");
        target.flashcardText = view;
        viewFlashcardText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFlashcardsSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.review_content_type_selection_writing_exercises_image, "field 'writingExerciseIcon' and method 'onWritingExercisesSelected'");
        target.writingExerciseIcon = view;
        viewWritingExerciseIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWritingExercisesSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.review_content_type_selection_writing_text, "field 'writingExercisesText' and method 'onWritingExercisesSelected'");
        target.writingExercisesText = view;
        viewWritingExercisesText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWritingExercisesSelected();
            }
        });
        target.loadingIndicator = Utils.findRequiredView(source, R.id.review_content_type_selection_loading_indicator, "field 'loadingIndicator'");
        target.separator = Utils.findRequiredView(source, R.id.review_content_type_selection_separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        ReviewContentTypeSelectionView target = this.target;
        // A second unbind throws; clearing this.target first marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.flashcardIcon = null;
        target.flashcardText = null;
        target.writingExerciseIcon = null;
        target.writingExercisesText = null;
        target.loadingIndicator = null;
        target.separator = null;

        // The listeners capture target, so leaving them attached would keep the view reachable
        // from these children.
        viewFlashcardIcon.setOnClickListener(null);
        viewFlashcardIcon = null;
        viewFlashcardText.setOnClickListener(null);
        viewFlashcardText = null;
        viewWritingExerciseIcon.setOnClickListener(null);
        viewWritingExerciseIcon = null;
        viewWritingExercisesText.setOnClickListener(null);
        viewWritingExercisesText = null;
    }
}
