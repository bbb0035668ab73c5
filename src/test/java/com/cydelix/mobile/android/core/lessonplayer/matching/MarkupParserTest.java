/*
 * Checks markup parsing through TextToken and the static MarkupParser helpers, using plain JUnit
 * with no Android runner.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydelix.mobile.android.core.lessonplayer.markup.StyleRange;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;

import org.junit.Test;

import java.util.List;

public class MarkupParserTest {

    @Test
    public void markedUpSentenceGivesPlainTextAndStyleRanges() {
        TextToken token = new TextToken("He said \"hola\" to **María**.", false);

        assertEquals("He said hola to María.", token.getNormalized());
        List<StyleRange> ranges = token.getTokens();
        assertEquals(2, ranges.size());
        // Ranges index the normalized text with an exclusive end: "He said " is 8 characters, so
        // hola covers 8 to 12 with type 1, and María covers 16 to 21 with type 0, in text order.
        assertRange(ranges.get(0), 1, 8, 12);
        assertRange(ranges.get(1), 0, 16, 21);
    }

    @Test
    public void unclosedMarkupGivesNoStyleRanges() {
        // Markup with no closing mark gives an empty list, for both the bold form and the quote
        // form.
        assertTrue(MarkupParser.parseStyleRanges("an **open phrase").isEmpty());
        assertTrue(MarkupParser.parseStyleRanges("an \"open phrase").isEmpty());
    }

    @Test
    public void popupSegmentsKeepTheirOuterMarkupAndMarker() {
        List<TextToken> tokens = MarkupParser.parseBoldSegments("**((*uno|dos))**");

        // Each alternative of the popup becomes its own token, wrapped again in the outer bold
        // marks; the star before uno is dropped from the text and makes getPlain true for that
        // token only.
        assertEquals(2, tokens.size());
        assertEquals("**uno**", tokens.get(0).getOriginal());
        assertEquals("uno", tokens.get(0).getNormalized());
        assertTrue(tokens.get(0).getPlain());
        assertEquals("**dos**", tokens.get(1).getOriginal());
        assertEquals(false, tokens.get(1).getPlain());
    }

    private static void assertRange(StyleRange range, int type, int start, int end) {
        assertEquals(type, range.type);
        assertEquals(start, range.start);
        assertEquals(end, range.end);
    }
}
