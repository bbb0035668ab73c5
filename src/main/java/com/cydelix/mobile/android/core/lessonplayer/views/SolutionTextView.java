/*
 * Shows the learner's answer so far: given how many answer parts are solved, it rebuilds the
 * phrase text up to that point, with the plain text between parts; if no phrase is set, the text
 * is left unchanged.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;

import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;

public class SolutionTextView extends StyledTextView {
    private MarkupText phrase;

    public SolutionTextView(Context context) {
        super(context);
    }

    /**
     * Walks the segments in order, appending plain segments and each answer segment's normalized
     * token, and stops on reaching the position-th answer part. With segments [A, " ", B, "."],
     * position 1 gives "A", position 2 gives "A B", and only position 3 or more adds the ".".
     */
    public void setSolutionIndex(int position) {
        StringBuilder result = new StringBuilder();
        if (phrase != null) {
            int partCounter = 0;
            for (TextSegment segment : phrase.getSegments()) {
                if (partCounter == position) break;
                if (segment.isPlain()) {
                    result.append(segment.getNormalized());
                } else {
                    result.append(segment.getAnswerToken().getNormalized());
                    partCounter++;
                }
            }
            this.setText(result.toString());
        }
    }

    /**
     * Shows no part of the solution yet.
     */
    public void reset() {
        // Position 0 breaks before the first segment, so the text becomes empty, even when the
        // phrase starts with plain text.
        setSolutionIndex(0);
    }

    public void setPhrase(MarkupText phrase) {
        this.phrase = phrase;
    }

}
