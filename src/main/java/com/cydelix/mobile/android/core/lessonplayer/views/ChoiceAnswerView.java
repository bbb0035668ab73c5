/*
 * Shows the tokens of a TextSegment as shuffled buttons and checks each tap against the segment's
 * answer tokens. A correct tap writes the token into the target view and notifies the listener. A
 * wrong tap increments errorCount, shakes the button and reports the mistake. setSolutionPart must
 * run before any tap, and setTargetView must run before show.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.view.View;

import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChoiceAnswerView extends BaseButtonLayout {
    private TextSegment solutionPart;
    private StyledTextView targetView;

    public ChoiceAnswerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        childViews = new ArrayList<>();

        // Reserves at least 100dp of height even when there are few buttons.
        setMinimumHeight(DisplayUtils.dpToPx(100));

        setBackgroundColor(getResources().getColor(R.color.cydelix_beige));
    }

    @Override
    public void onClick(final View view) {
        // The tag is the token's index in getTokens, so the lookup still works after shuffling and
        // after empty tokens are skipped.
        TextToken part = (TextToken) solutionPart.getTokens().get((Integer) view.getTag());
        List<TextToken> answerTokens = solutionPart.getAnswerTokens();
        String ok = part.getNormalized();
        String err = solutionPart.getOriginal();

        // Membership in the segment's answer tokens alone decides whether a tap is correct.
        if (answerTokens.contains(part)) {
            if (targetView != null) targetView.setPhrasePartAtom(part);

            if (listener != null) {
                listener.onCorrectAnswer(ok, err);
                // The error count passed here is the number of wrong taps on this segment since
                // setSolutionPart reset it.
                listener.onPartChecked(((Integer) view.getTag()), errorCount);
            }
        } else {
            errorCount++;
            flashError(view);
            if (listener != null) listener.onWrongAnswer(ok, err);
        }
    }

    public TextSegment getSolutionPart() {
        return solutionPart;
    }

    public void setSolutionPart(TextSegment solutionPart) {
        this.solutionPart = solutionPart;

        childViews.clear();

        errorCount = 0;
        // Forces onLayout to re-place the new buttons even when the view bounds stay the same.
        layoutPending = true;

        for (int i = 0; i < solutionPart.getTokens().size(); i++) {
            TextToken t = (TextToken) solutionPart.getTokens().get(i);
            // Tokens with empty normalized text get no button, but later tokens keep their
            // original index as their tag.
            if (t.getNormalized().length() == 0) {
                continue;
            }

            AutoResizeTextView partView = (AutoResizeTextView) inflate(getContext(), R.layout.button_view_template, null);
            partView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            partView.setPhrasePartAtom(t);
            partView.setTag(i);

            childViews.add(partView);
            partView.setOnClickListener(this);
        }

        // randomize order
        Collections.shuffle(childViews, new Random(System.currentTimeMillis()));

        // add buttons to view
        for (View serToken : childViews) {
            addView(serToken);
        }
    }

    public StyledTextView getTargetView() {
        return targetView;
    }

    public void setTargetView(StyledTextView targetView) {
        this.targetView = targetView;
    }

    @Override
    public void show() {
        super.show();
        // The target view must already be set here, or this call throws.
        targetView.setOrangeLine();
    }
}
