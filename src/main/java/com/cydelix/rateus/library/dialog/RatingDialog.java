/*
 * Runs a three-screen question dialog, with the current DialogScreen kept in one field. The
 * constructor inflates the layout, wires both buttons to onAnswer and shows the entry screen.
 * onAnswer reports each answer to the listener and moves on, by way of showScreen, only from the
 * entry screen. showScreen records the screen and swaps the four texts. The dismiss listener reads
 * the same field, so onDismissed names the screen that was shown when the dialog closed. A
 * listener may be set at any time or never, and every call on it is guarded against null.
 */
package com.cydelix.rateus.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.cydelix.mobile.android.da.R;

/**
 * Asks whether the user likes the app; on yes it asks for a store rating, on no for feedback.
 * Every answer and every close goes to the listener. The last answers do not close the dialog:
 * the listener does.
 */
public class RatingDialog extends Dialog {

    private final TextView title;
    private final TextView text;
    private final TextView positiveButton;
    private final TextView negativeButton;

    private ComRouting listener;
    private DialogScreen screen;

    public RatingDialog(Context context) {
        super(context);
        // This must come before setContentView, since a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cydelix_rate_us_dialog);
        title = findViewById(R.id.cydelix_rate_us_title);
        text = findViewById(R.id.cydelix_rate_us_text);
        positiveButton = findViewById(R.id.cydelix_rate_us_positive);
        negativeButton = findViewById(R.id.cydelix_rate_us_negative);
        positiveButton.setOnClickListener(v -> onAnswer(true));
        negativeButton.setOnClickListener(v -> onAnswer(false));
        // A close started from the listener, such as a call to dismiss after onRatingAccepted, is
        // also reported here.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismissed(screen);
            }
        });
        // This sets screen before any button can be pressed, so the switch in onAnswer never sees
        // null, which would throw.
        showScreen(DialogScreen.ENTRY_QUESTION_SCREEN);
    }

    public void setListener(ComRouting listener) {
        this.listener = listener;
    }

    private void onAnswer(boolean positive) {
        switch (screen) {
            case ENTRY_QUESTION_SCREEN:
                if (positive) {
                    if (listener != null) listener.onLike();
                    // The listener hears the answer while the entry screen's texts are still
                    // shown; the next screen follows.
                    showScreen(DialogScreen.REVIEW_QUESTION_SCREEN);
                } else {
                    if (listener != null) listener.onDislike();
                    showScreen(DialogScreen.FEEDBACK_QUESTION_SCREEN);
                }
                break;
            // On the last two screens an answer changes nothing in the dialog, so pressing again
            // reports the same answer again.
            case FEEDBACK_QUESTION_SCREEN:
                if (listener != null) {
                    if (positive) listener.onFeedbackAccepted(); else listener.onFeedbackDenied();
                }
                break;
            case REVIEW_QUESTION_SCREEN:
                if (listener != null) {
                    if (positive) listener.onRatingAccepted(); else listener.onRatingDenied();
                }
                break;
        }
    }

    /**
     * The field is updated first so that it stays in step with the shown texts for both onAnswer
     * and the dismiss report.
     */
    private void showScreen(DialogScreen screen) {
        this.screen = screen;
        switch (screen) {
            case ENTRY_QUESTION_SCREEN:
                show(R.string.cydelix_rate_us_entry_title, R.string.cydelix_rate_us_entry_text,
                        R.string.cydelix_rate_us_entry_positive, R.string.cydelix_rate_us_entry_negative);
                break;
            case FEEDBACK_QUESTION_SCREEN:
                show(R.string.cydelix_rate_us_feedback_title, R.string.cydelix_rate_us_feedback_text,
                        R.string.cydelix_rate_us_feedback_positive, R.string.cydelix_rate_us_feedback_negative);
                break;
            case REVIEW_QUESTION_SCREEN:
                show(R.string.cydelix_rate_us_review_title, R.string.cydelix_rate_us_review_text,
                        R.string.cydelix_rate_us_review_positive, R.string.cydelix_rate_us_review_negative);
                break;
        }
    }

    private void show(int titleId, int textId, int positiveId, int negativeId) {
        title.setText(titleId);
        text.setText(textId);
        positiveButton.setText(positiveId);
        negativeButton.setText(negativeId);
    }
}
