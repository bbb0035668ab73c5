/*
 * A Robolectric test that builds a SolutionEditText directly, gives it the first non-hint segment
 * of a MarkupText as its solution, sets the typed text and calls checkInput. The constructor's
 * language, strict flag, puzzle flag and list of classified errors decide whether the input counts
 * as correct, close or wrong. RecordingListener keeps only the last callback as one string, so
 * each check reads the verdict of its own input.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Typed input judged against a marked-up solution, through the gap field the trainers put on
 * screen (the markup's first marked segment is the gap).
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCheckingTest {

    /**
     * An empty list, so no classified error can name a class for the input.
     */
    private static final List<ClassifiedError> NO_ERRORS = Collections.emptyList();

    /**
     * JUnit makes a new instance for each test method, so each test gets its own listener.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingListener listener = new RecordingListener();

    @Test
    public void eitherAlternativeOfTheGapIsRight() {
        // The position follows the alternative typed: Hannah, the second, gives 1 and Anna gives
        // 0.
        assertEquals("correct 1", check("I am ((Anna|Hannah)).", "Hannah", "en", true, false, NO_ERRORS));
        assertEquals("correct 0", check("I am ((Anna|Hannah)).", "Anna", "en", true, false, NO_ERRORS));
    }

    @Test
    public void looseModeForgivesAccentsAndCaseStrictModeDoesNot() {
        // With the strict flag off, FATIGUE still matches fatigué despite its case and missing
        // accent.
        assertEquals("correct 0", check("Je suis ((fatigué)).", "FATIGUE", "fr", false, false, NO_ERRORS));
        // With the strict flag on, the missing accent alone makes it wrong, and so does the
        // capital alone on the next line.
        assertEquals("wrong wrong", check("Je suis ((fatigué)).", "fatigue", "fr", true, false, NO_ERRORS));
        assertEquals("wrong wrong", check("Je suis ((fatigué)).", "Fatigué", "fr", true, false, NO_ERRORS));
    }

    @Test
    public void oneTypoIsCloseInEnglishTwoAreWrong() {
        // English, strict, no puzzle: hose lacks one letter of house and is close; hse lacks two
        // and is wrong.
        assertEquals("close close", check("It is a ((house)).", "hose", "en", true, false, NO_ERRORS));
        assertEquals("wrong wrong", check("It is a ((house)).", "hse", "en", true, false, NO_ERRORS));
        // other languages and the puzzle helper allow no typo
        assertEquals("wrong wrong", check("Das ist ein ((Haus)).", "Hus", "de", true, false, NO_ERRORS));
        // The same one-letter slip as above is wrong once the puzzle flag is set.
        assertEquals("wrong wrong", check("It is a ((house)).", "hose", "en", true, true, NO_ERRORS));
    }

    @Test
    public void aClassifiedErrorNamesItsClass() {
        List<ClassifiedError> errors = Collections.singletonList(
                new ClassifiedError(0, "item-1", "geessen", "missing_letter_close", "gegessen", "geessen"));

        assertEquals("close close:missing_letter_close", check("Ich habe ((gegessen)).", "geessen", "de", true, false, errors));
        // gegesen is also one letter short, but it has no entry and German allows no typo, so it
        // is wrong.
        assertEquals("wrong wrong", check("Ich habe ((gegessen)).", "gegesen", "de", true, false, errors));
    }

    @Test
    public void theLetterHintShowsTheAnswerAndCountsAsAMistake() {
        SolutionEditText field = field("It is a ((house)).", "en", true, false, NO_ERRORS);

        // The hint reports through onHint, and the field records that a hint was shown.
        field.showHint();

        assertTrue(field.hasHint());
        assertEquals("hint", listener.event);
        field.setText("house");
        field.checkInput();
        // After the hint, the right answer still counts as correct but carries one mistake.
        assertEquals("correct 0 mistakes 1", listener.event);
    }

    private String check(String markup, String input, String language, boolean strict, boolean puzzle,
                         List<ClassifiedError> errors) {
        // Each check builds a new field, so a hint or earlier input never carries over from the
        // last check.
        SolutionEditText field = field(markup, language, strict, puzzle, errors);
        field.setText(input);
        field.checkInput();
        return listener.event;
    }

    private SolutionEditText field(String markup, String language, boolean strict, boolean puzzle,
                                   List<ClassifiedError> errors) {
        SolutionEditText field = new SolutionEditText(context, language, strict, puzzle, errors);
        // The first non-hint segment of the markup is the gap the input is judged against.
        field.setSolutionText(new MarkupText(markup).getNonHintSegments().get(0));
        field.setListener(listener);
        return field;
    }

    /**
     * Overwrites event on each callback; text changes and setting the solution are not recorded.
     */
    private static class RecordingListener implements SolutionEditText.EditListener {
        String event;

        @Override
        public void onTextChanged2(String input, com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment solution) {
        }

        @Override
        public void onWrong(String input, String correctAnswer, String display) {
            event = "wrong " + display;
        }

        @Override
        public void onHint(String input, String correctAnswer, String display) {
            event = "hint";
        }

        @Override
        public void onCorrect(int position, int mistakes, String input, String correctAnswer, boolean close, boolean solutionShown) {
            // The mistakes part is added only above zero, so "correct 0" means position 0 and no
            // mistakes.
            event = "correct " + position + (mistakes > 0 ? " mistakes " + mistakes : "");
        }

        @Override
        public void onClose(String input, String correctAnswer, String display) {
            event = "close " + display;
        }

        @Override
        public void onSolutionSet(String input, String correctAnswer) {
        }
    }
}
