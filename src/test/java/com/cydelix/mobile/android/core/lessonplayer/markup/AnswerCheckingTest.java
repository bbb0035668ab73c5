package com.cydelix.mobile.android.core.lessonplayer.markup;

import static org.junit.Assert.assertEquals;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.lessonplayer.matching.CollatorProvider;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** Typed input judged against the marked-up solution, as the gap field does it. */
public class AnswerCheckingTest {

    private static final List<ClassifiedError> NO_ERRORS = Collections.emptyList();

    @Test
    public void theMarkedGapHoldsTheAlternativesAndEitherIsRight() {
        MarkupText text = new MarkupText("I am ((Anna|Hannah)).");
        TextSegment gap = text.getNonHintSegments().get(0);

        assertEquals("I am Anna.", text.getDisplayText());
        assertEquals(1, text.getNonHintSegments().size());
        TextSegment.Evaluation second = gap.evaluate("Hannah", "en", NO_ERRORS, collator("en", true), false);
        assertEquals("correct", second.answer);
        assertEquals(1, second.position);
    }

    @Test
    public void looseModeForgivesAccentsAndCaseStrictModeDoesNot() {
        TextSegment gap = gap("Je suis ((fatigué)).");

        assertEquals("correct", gap.evaluate("FATIGUE", "fr", NO_ERRORS, collator("fr", false), false).answer);
        assertEquals("wrong", gap.evaluate("fatigue", "fr", NO_ERRORS, collator("fr", true), false).answer);
        assertEquals("wrong", gap.evaluate("Fatigué", "fr", NO_ERRORS, collator("fr", true), false).answer);
    }

    @Test
    public void oneTypoIsCloseInEnglishTwoAreWrong() {
        TextSegment gap = gap("It is a ((house)).");

        assertEquals("close", gap.evaluate("hose", "en", NO_ERRORS, collator("en", true), false).answer);
        assertEquals("wrong", gap.evaluate("hse", "en", NO_ERRORS, collator("en", true), false).answer);
        assertEquals("wrong", gap.evaluate("hose", "de", NO_ERRORS, collator("de", true), false).answer);
        // the puzzle helper allows no typo at all
        assertEquals("wrong", gap.evaluate("hose", "en", NO_ERRORS, collator("en", true), true).answer);
    }

    @Test
    public void aClassifiedErrorNamesItsClass() {
        TextSegment gap = gap("Ich habe ((gegessen)).");
        List<ClassifiedError> errors = Collections.singletonList(
                new ClassifiedError(0, "item-1", "geessen", "missing_letter_close", "gegessen", "geessen"));

        TextSegment.Evaluation evaluation = gap.evaluate("geessen", "de", errors, collator("de", true), false);

        assertEquals("close", evaluation.answer);
        assertEquals("close:missing_letter_close", evaluation.display);
        assertEquals("wrong", gap.evaluate("gegesen", "de", errors, collator("de", true), false).answer);
    }

    private static TextSegment gap(String markup) {
        return new MarkupText(markup).getNonHintSegments().get(0);
    }

    private static java.text.Collator collator(String language, boolean strict) {
        return new CollatorProvider().createCollator(language, strict, false);
    }
}
