package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Displays a set of clickable buttons, each button showing a word or small groups of words.
 */
public class PhraseButtonsView extends BaseButtonLayout {

    public PhraseButtonsView(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        this.childViews = new ArrayList<>();
        setMinimumHeight(DisplayUtils.dpToPx(100));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
    }

    private com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText phrase;
    private SolutionTextView targetView;

    // Used to track their progress towards completing the phrase
    private int solvedCount = 0;

    // Set when a phrase is given
    private boolean enabled;

    @Override
    public void onClick(View clickedView) {
        // The tag is the button's index among the non-hint segments, set in setPhrase; it is not
        // the button's on-screen order, which is shuffled.
        int tappedPosition = (int) clickedView.getTag();

        // Use only the text that could be tappable in this exercise.
        List<TextSegment> answerTokens = phrase.getNonHintSegments();

        // Get their tap and the expected phrase part using their progress
        String tappedPhrase = answerTokens.get(tappedPosition).getNormalized();
        // solvedCount indexes the next expected segment; once every segment is solved, a further
        // tap would read past the end of the list.
        String expectedPhrase = answerTokens.get(solvedCount).getOriginal();

        // Is the tapped position, the position they were supposed to tap next?
        if (tappedPosition == solvedCount ||
            (identicalPositions.get(solvedCount) != null && identicalPositions.get(solvedCount).contains(clickedView.getTag())))
        { // Right

            // Disable the button and let's include this piece in the displayed solution
            clickedView.setEnabled(false);
            // Incremented before the call, so the solution view shows every part up to and
            // including the one just tapped.
            targetView.setSolutionIndex(++solvedCount);


            // Log the correct tap event
            listener.onCorrectAnswer(tappedPhrase, expectedPhrase);

            // Let's check if we are done with the phrase by comparing the solvedCount to the number
            // of tappable phrase parts.
            if (solvedCount == answerTokens.size()) {
                // Log completion of the phrase.
                listener.onPartChecked(0, errorCount);
            }
        } else { // Wrong
            // Shake view
            this.errorCount++;

            // Log the wrong tap event
            listener.onWrongAnswer(tappedPhrase, expectedPhrase);
            flashError(clickedView);
        }
    }

    public MarkupText getPhrase() {
        return phrase;
    }

    /**
     * Rebuilds the tiles for a new phrase and resets mistakes and progress.
     */
    public void setPhrase(MarkupText phrase) {
        this.phrase = phrase;

        // The tiles of an earlier phrase leave the list and the layout.
        this.childViews.clear();
        removeAllViews();
        this.errorCount = 0;
        this.solvedCount = 0;
        this.enabled = true;

        // Build the tile buttons
        for (int i = 0; i < phrase.getNonHintSegments().size(); ++i) {
            TextSegment textSegment = phrase.getNonHintSegments().get(i);
            AutoResizeTextView newView = (AutoResizeTextView) inflate(getContext(), R.layout.button_view_template, null);
            newView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // Each tile shows only the first token of its segment.
            newView.setPhrasePartAtom(textSegment.getTokens().get(0));
            newView.setTag(i);
            childViews.add(newView);
            newView.setOnClickListener(this);
        }
        // And shuffle !
        Collections.shuffle(childViews, new Random(System.currentTimeMillis()));

        // And add to the screen.
        for (View view : childViews) {
            addView(view);
        }

        // Must run after phrase is assigned, because it reads the non-hint segments of the current
        // phrase.
        identicalPositions = getAllPositionsOfIdenticalPhraseParts();

    }

    private Map<Integer, List<Integer>> identicalPositions;

    /**
     * Puts the phrase's buttons on screen, ready for the first tap.
     */
    public void reset() {
        show();
    }

    public SolutionTextView getTargetView() {
        return targetView;
    }

    public void setTargetView(SolutionTextView targetView) {
        this.targetView = targetView;
    }

    /**
     * Maps each segment index to the other indexes whose normalized answer text is identical. For
     * example, with segments "a", "b", "a", the result is 0→[2], 1→[], 2→[0]. Every index gets an
     * entry, possibly an empty list.
     */
    private Map<Integer, List<Integer>> getAllPositionsOfIdenticalPhraseParts() {
        HashMap<Integer, List<Integer>> result = new HashMap<>();
        List<TextSegment> tokens = phrase.getNonHintSegments();

        for (int index = 0; index < tokens.size(); index++) {
            result.put(index, new ArrayList<Integer>());
            String todoToken = tokens.get(index).getAnswerToken().getNormalized();
            for (int tokenPosition = 0; tokenPosition < tokens.size(); tokenPosition++) {
                if (index == tokenPosition) continue;
                if (todoToken.compareTo(tokens.get(tokenPosition).getAnswerToken().getNormalized()) == 0) {
                    result.get(index).add(tokenPosition);
                }
            }
        }
        return result;
    }
}
