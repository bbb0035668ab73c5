package com.cydelix.mobile.android.core.lessonplayer.markup;

/**
 * A styled run of a token's text without markup: type 1 for a quoted phrase, 0 for a bold one;
 * start inclusive, end exclusive.
 */
public class StyleRange {

    public final int type;
    public final int start;
    public final int end;

    /**
     * Stored as given; a range whose start equals its end covers no characters.
     */
    public StyleRange(int type, int start, int end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
