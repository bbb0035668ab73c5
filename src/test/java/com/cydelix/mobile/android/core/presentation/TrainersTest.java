package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.trainer.ConjugationTrainerView;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LessonEndPageActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;
import com.cydelix.mobile.android.core.lessonplayer.views.CustomKeyboardView;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledSolutionButton;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import static com.cydelix.mobile.android.core.presentation.LessonPlayTest.idleUntil;
import static com.cydelix.mobile.android.core.presentation.LessonPlayTest.playUntil;
import static com.cydelix.mobile.android.core.presentation.LessonPlayTest.text;
import static com.cydelix.mobile.android.core.presentation.LessonPlayTest.trainer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each trainer family played from home through its views, where its rule differs: a right answer
 * counts (the lesson's correct count goes up), a wrong one gives its feedback (the wrong sound, or
 * for speech the red, shaken bubble; for typing the keyboard's again and solution) and does not
 * count. Pages that a family shares with no earlier playable page, and the matching page, are opened
 * by home's Start with the lesson that home sends narrowed to that page (matching, speech, ordering,
 * group sort, comprehension, playback); the pages of the remaining types are opened so and show their
 * items. Each tap is on a view that shows on the screen with a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TrainersTest extends AppTest {

    @Before
    public void signIn() {
        // Each test starts signed in to this account. Tests that need another language or their
        // own course sign in again with a different account.
        new DomainTestGraph(backend.origin()).signIn("trainers@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void choice() throws Exception {
        CydelixTrainerActivity player = start("Lesson 1");
        // "hello": its word among the buttons
        assertTrue("hola offered", idleUntil(() -> find(player.findViewById(R.id.trainer_input_view), "hola") != null));
        tap(player.findViewById(R.id.trainer_input_view), "hola");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        // "goodbye": of its two choices, the wrong one
        assertTrue("adiós offered", idleUntil(() -> find(player.findViewById(R.id.trainer_input_view), "adiós") != null));
        tap(player.findViewById(R.id.trainer_input_view), "hola");
        assertWrong(player);
    }

    @Test
    public void matching() throws Exception {
        CydelixTrainerActivity player = page("Lesson 1", TrainerType.MATCHING);
        // The count is read before answering, so the checks below do not depend on what was
        // counted earlier.
        int correct = LearningStats.getCorrectCount();
        // the question's hidden answer is tapped among the options, then a wrong option
        ViewGroup options = trainer(player).findViewById(R.id.matching_trainer_phone_bottom_box);
        assertTrue("the first question", idleUntil(() -> openAnswer(trainer(player).findViewById(R.id.matching_trainer_phone_top_box)) != null));
        // the question above the options, each option on a row of its own
        assertTrue(options.getTop() >= trainer(player).findViewById(R.id.matching_trainer_phone_top_box).getBottom());
        for (int i = 1; i < options.getChildCount(); i++) {
            assertTrue("option " + i + " below the one before", options.getChildAt(i).getTop() >= options.getChildAt(i - 1).getBottom());
        }
        tap(options, openAnswer(trainer(player).findViewById(R.id.matching_trainer_phone_top_box)));
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == correct + 1));
        assertTrue("the next question", idleUntil(() -> openAnswer(trainer(player).findViewById(R.id.matching_trainer_phone_top_box)) != null));
        String answer = openAnswer(trainer(player).findViewById(R.id.matching_trainer_phone_top_box));
        for (String option : Arrays.asList("hello", "goodbye", "good morning", "thank you", "please")) {
            // Only an option that is not the open answer and that shows on the screen is tapped.
            // One such tap is enough.
            if (!option.equals(answer) && find(options, option) != null && !onScreen(find(options, option)).isEmpty()) {
                tap(options, option);
                break;
            }
        }
        assertWrong(player);
        // The wrong option leaves the count where the right one put it.
        assertEquals(correct + 1, LearningStats.getCorrectCount());
    }

    @Test
    public void memory() throws Exception {
        CydelixTrainerActivity player = start("Lesson 1");
        // Pages are played until the memory trainer shows its title.
        playUntil(player, () -> trainer(player) != null && "Memory".equals(text(player, R.id.trainer_title)));
        int correct = LearningStats.getCorrectCount();
        // the card of the word asked below is tapped, then the card of a word not asked
        TextView asked = player.findViewById(R.id.memory_trainer_bottom_text);
        assertTrue("a word asked", idleUntil(() -> asked.getText().length() > 0 && asked.isShown()));
        String word = asked.getText().toString();
        // the card shows its text on it, and its check mark once its pair is found
        View card = memoryCard(player, true, word);
        View text = card.findViewById(R.id.memory_card_text_ref);
        // The card's text lies inside the card's own height.
        assertTrue("the card's text", text.isShown() && text.getBottom() <= card.getHeight());
        card.performClick();
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == correct + 1));
        assertTrue("the check mark", card.findViewById(R.id.memory_card_checkmark).isShown());
        assertTrue("the next word asked", idleUntil(() -> !word.contentEquals(asked.getText())));
        memoryCard(player, false, word, asked.getText().toString()).performClick();
        assertWrong(player);
        assertEquals(correct + 1, LearningStats.getCorrectCount());
    }

    /** The card that hides one of these words, or with false one that hides none of them. */
    private static View memoryCard(CydelixTrainerActivity player, boolean hidesOne, String... words) {
        // The card returned is the clickable view that holds the matching text.
        return AppScreen.clickable(below(trainer(player), view -> view.getId() == R.id.memory_card_text_learn
                && Arrays.asList(words).contains(((TextView) view).getText().toString()) == hidesOne));
    }

    @Test
    public void speech() throws Exception {
        // speech recognition on, as the settings screen stores it
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // This is the private preferences file named after the package. commit() writes it before
        // the player starts, so the page reads speech recognition as on.
        context.getSharedPreferences(context.getPackageName() + ".sharedprefs", 0).edit().putBoolean("speech_recognition_enabled", true).commit();
        CydelixTrainerActivity player = page("Lesson 3", TrainerType.CUBE);
        // the item's sound plays, then the recognizer listens: "hola" heard for "yo soy" is wrong,
        // the bubble turns red and shakes
        assertTrue("yo soy asked", idleUntil(() -> find(trainer(player), "yo soy") != null));
        // Clearing the latest recognizer lets the wait in say() see the recognizer created by the
        // audio button.
        ShadowSpeechRecognizer.reset();
        say(player, "hola");
        View bubble = trainer(player).findViewById(R.id.image_bubble_shake);
        assertTrue("the red, shaken bubble", bubble.getAnimation() != null && bubble.getBackground().getColorFilter() != null);
        // A wrong answer adds nothing even to the total count, so it stays 0.
        assertEquals(0, LearningStats.getTotalCount());
        // a second wrong try offers the skip button
        say(player, "hola");
        assertTrue("the skip button", idleUntil(() -> !onScreen(trainer(player).findViewById(R.id.cubespeak_trainer_skip_button)).isEmpty()));
        // again: "yo soy" heard is right
        say(player, "yo soy");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
    }

    @Test
    public void typing() throws Exception {
        CydelixTrainerActivity player = start("Lesson 3");
        // the conjugation table's first gap ("yo soy") is typed on the letter tiles: "os" is wrong
        assertTrue("the first row", idleUntil(() -> trainer(player) != null && input(trainer(player)) != null));
        assertEquals("the page's title", "The verb ser", text(player, R.id.trainer_title));
        type(player, "os");
        assertTrue("the wrong answer's again and solution", find(player.findViewById(R.id.trainer_input_view), "Show solution") != null);
        assertEquals(0, LearningStats.getTotalCount());
        // again, "soy" is right: the row counts, with its mistake
        tap(player.findViewById(R.id.trainer_input_view), "Again");
        type(player, "soy");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getTotalCount() == 1));
        // the rows one under another; the rest typed, the table's continue leads on
        ViewGroup table = trainer(player).findViewById(R.id.conjugation_trainer_table);
        for (int i = 1; i < table.getChildCount(); i++) {
            assertTrue("row " + i + " below the one before", table.getChildAt(i).getTop() >= table.getChildAt(i - 1).getBottom());
        }
        String[] forms = {"eres", "es", "somos", "sois", "son"};
        for (int i = 0; i < forms.length; i++) {
            // The first row was already counted after "Again", so "eres" brings the total to 2 and
            // "son" to 6.
            int answered = i + 2;
            type(player, forms[i]);
            assertTrue("row " + answered + " counts", idleUntil(() -> LearningStats.getTotalCount() == answered));
        }
        assertTrue("the continue", idleUntil(() -> player.findViewById(R.id.conjugation_trainer_next) != null));
        tap(player.findViewById(R.id.trainer_container), "Continue");
        // The continue button is gone and the trainer is no longer the conjugation table.
        assertTrue("the next page", idleUntil(() -> player.findViewById(R.id.conjugation_trainer_next) == null && !(trainer(player) instanceof ConjugationTrainerView)));
    }

    @Test
    public void ordering() throws Exception {
        CydelixTrainerActivity player = page("Lesson 3", TrainerType.SORTLIST);
        // the cards are placed in the list's order: "yo soy" first; "ellos son" is not second
        assertTrue("the cards", idleUntil(() -> find(trainer(player), "yo soy") != null));
        ViewGroup cards = trainer(player).findViewById(R.id.sortlist_trainer_phone_table_two);
        for (int i = 1; i < cards.getChildCount(); i++) {
            assertTrue("card " + i + " below the one before", cards.getChildAt(i).getTop() >= cards.getChildAt(i - 1).getBottom());
        }
        tap(cards, "yo soy");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        // the placed row shows its text, and its translation button its reference
        ViewGroup row = (ViewGroup) ((ViewGroup) trainer(player).findViewById(R.id.sortlist_trainer_phone_table_one)).getChildAt(0);
        assertTrue("the placed row", row.findViewById(R.id.sortlist_trainer_phone_item_learnText).isShown());
        press(row.findViewById(R.id.sortlist_trainer_phone_item_translation_button));
        assertTrue("its reference", find(row, "I am").isShown());
        tap(cards, "ellos son");
        assertWrong(player);
        assertEquals(1, LearningStats.getCorrectCount());
    }

    @Test
    public void groupSort() throws Exception {
        Intent home = home("Lesson 3");
        CydelixTrainerActivity player = page(home, TrainerType.GROUPSORT);
        // the card shown below goes into its group (yo, tú, él: Singular), the next one into the other
        ViewGroup card = player.findViewById(R.id.trainer_input_view);
        assertTrue("a card", idleUntil(() -> cardText(card) != null));
        tap(trainer(player), singular(cardText(card)) ? "Singular" : "Plural");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        String first = cardText(card);
        assertTrue("the next card", idleUntil(() -> cardText(card) != null && !cardText(card).equals(first)));
        String missed = cardText(card);
        tap(trainer(player), singular(missed) ? "Plural" : "Singular");
        assertWrong(player);
        assertEquals(1, LearningStats.getCorrectCount());

        // the missed card and the rest sorted right: the page ends, and the end page offers the mistake again
        for (String[] shown = {missed}; shown[0] != null; shown[0] = cardText(card)) {
            tap(trainer(player), singular(shown[0]) ? "Singular" : "Plural");
            assertTrue("the next card", idleUntil(() -> !shown[0].equals(cardText(card))));
        }
        playUntil(player, () -> shadowOf(player).peekNextStartedActivity() != null);
        // The end page is built from the intent the player started when the lesson ended.
        LessonEndPageActivity endPage = Robolectric.buildActivity(LessonEndPageActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        endPage.findViewById(R.id.lesson_end_purge_error_button).performClick();
        assertEquals(1, shadowOf(endPage).getResultCode());
        // home plays the mistakes: the group sort again, asking only the missed card
        shadowOf(app.activity()).receiveResult(home, 1, shadowOf(endPage).getResultIntent());
        // (the end page's survey, started when its request has come back, may come first)
        Intent mistakes = app.startedIntent();
        // Started intents are taken in order until one targets the player. Any other intent before
        // it, such as the survey, is skipped.
        while (mistakes.getComponent() == null || !CydelixTrainerActivity.class.getName().equals(mistakes.getComponent().getClassName())) {
            mistakes = app.startedIntent();
        }
        CydelixTrainerActivity again = Robolectric.buildActivity(CydelixTrainerActivity.class, mistakes).setup().get();
        ViewGroup againCard = again.findViewById(R.id.trainer_input_view);
        assertTrue("the missed card", idleUntil(() -> missed.equals(cardText(againCard))));
        tap(trainer(again), singular(missed) ? "Singular" : "Plural");
        assertTrue("no other card", idleUntil(() -> cardText(againCard) == null));
    }

    private static String cardText(ViewGroup input) {
        TextView text = input.findViewById(R.id.groupsort_trainer_phone_text);
        // A card that is missing, hidden or blank reads as null, which lets the waits tell when no
        // card is left.
        return text == null || !text.isShown() || text.getText().length() == 0 ? null : text.getText().toString();
    }

    private static boolean singular(String card) {
        // Each pronoun is matched with its trailing space, so "yo soy" counts as singular and
        // "ellos son" as plural.
        return card.startsWith("yo ") || card.startsWith("tú ") || card.startsWith("él ");
    }

    @Test
    public void comprehension() throws Exception {
        new DomainTestGraph(backend.origin()).signIn("reader@example.com", new LanguageCombination("de", "ENG", false, false));
        CydelixTrainerActivity player = page("Lesson 3", TrainerType.COMPREHENSION);
        // the text, then its first question's options: the wrong one, then the right one
        assertTrue("the text", idleUntil(() -> find(trainer(player), "Monday comes before Tuesday, Tuesday before Wednesday.") != null));
        assertTrue("the question", find(trainer(player), "Welcher Tag kommt vor Dienstag? ") != null);
        tap(trainer(player), "Mittwoch");
        assertWrong(player);
        // The wrong option is not counted, so the total stays 0 until the right one.
        assertEquals(0, LearningStats.getTotalCount());
        tap(trainer(player), "Montag");
        // The total is 1 after the right option; the question counts once, with its mistake.
        assertTrue("the right answer counts, with its mistake", idleUntil(() -> LearningStats.getTotalCount() == 1));
        assertTrue("the next question", idleUntil(() -> find(trainer(player), "Welcher Tag kommt nach Dienstag? ") != null));
    }

    /** The pages of the other types each show their items: those of the introductions, the overview of ser and the café lesson. */
    @Test
    public void theOtherPagesShowTheirItems() throws Exception {
        // an account of its own: the café course chosen here becomes its active course at the backend
        new DomainTestGraph(backend.origin()).signIn("visitor@example.com", new LanguageCombination("en", "SPA", false, false));
        Intent introductions = home("Lesson 2");
        CydelixTrainerActivity dialog = page(introductions, TrainerType.DIALOG);
        assertTrue("the dialog", idleUntil(() -> find(trainer(dialog), "Me llamo Ana.") != null));
        // the words typed in order, one a gap, with no mistake count
        CydelixTrainerActivity wordOrder = page(introductions, TrainerType.WORDORDER);
        assertTrue("word order", find(trainer(wordOrder), "My name is Ana.") != null);
        // the picture's bubble above; after the trainer's scroll the sentence and its reference text are in view
        assertTrue("the bubble", trainer(wordOrder).findViewById(R.id.image_bubble_shake).getHeight() > 0);
        // The looper runs 2.5 s so the trainer's scroll can finish before the lines are measured.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        for (int id : new int[]{R.id.wordorder_trainer_learnText, R.id.wordorder_trainer_refText}) {
            View line = trainer(wordOrder).findViewById(id);
            // Visible height equal to the full height means the line is entirely in view.
            assertTrue("in view: " + line.getResources().getResourceEntryName(id), line.getHeight() > 0 && onScreen(line).height() == line.getHeight());
        }
        for (String word : Arrays.asList("Me", "llamo", "Ana")) {
            keys(wordOrder, word);
        }
        assertTrue("the right order counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        // fill the gaps: the right word of the first sentence counts; the second's, chosen after a wrong one, does not
        CydelixTrainerActivity gaps = page(introductions, TrainerType.SENTENCEGAP);
        assertTrue("the sentence", find(trainer(gaps), "Me ") != null && find(trainer(gaps), "My name is Ana.") != null);
        tap(gaps.findViewById(R.id.trainer_input_view), "llamo");
        assertTrue("the right gap counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        assertTrue("the next sentence", idleUntil(() -> find(trainer(gaps), "What is your name?") != null));
        tap(gaps.findViewById(R.id.trainer_input_view), "Soy");
        tap(gaps.findViewById(R.id.trainer_input_view), "llamas");
        assertWrong(gaps);
        assertEquals(1, LearningStats.getCorrectCount());
        // the phrase translated on the keyboard counts
        CydelixTrainerActivity phrase = page(introductions, TrainerType.SINGLE_PHRASE_TRANSLATION);
        assertTrue("single phrase", find(trainer(phrase), "I am from Madrid.") != null);
        keys(phrase, "Soy de Madrid");
        assertTrue("the right answer counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        // the dictation's sentence is heard from its audio button
        TrainerView dictate = trainer(page(introductions, TrainerType.DICTATE));
        assertTrue("dictate", dictate.findViewById(R.id.dictate_trainer_fillinText).isShown());
        press(dictate.findViewById(R.id.dictate_trainer_audio_button));
        // the words' table asks each word: the typed one counts
        CydelixTrainerActivity words = page(home("Lesson 1"), TrainerType.CARD);
        keys(words, "hola");
        assertTrue("the typed word counts", idleUntil(() -> LearningStats.getCorrectCount() == 1));
        // the overview's table below its description
        CydelixTrainerActivity overview = page(home("Lesson 3"), TrainerType.TABLE);
        View description = trainer(overview).findViewById(R.id.card_trainer_description);
        assertTrue("the overview", idleUntil(() -> find(trainer(overview), "Singular") != null && description.isShown()));
        // Screen coordinates are compared, so the table starts at or below the bottom of the
        // description.
        assertTrue(onScreen(trainer(overview).findViewById(R.id.card_trainer_tableLayout)).top >= onScreen(description).bottom);

        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.langapp.example/en/learn_languages/SPA/course_overviews/spa-overview-beginner/courses/spa-course-around-town/")));
        assertTrue(app.runUntil(() -> app.texts().contains("At the café"), 20000));
        app.tap("At the café");
        assertTrue("home with the café", app.runUntil(() -> app.startButton("Lesson 1") != null && app.texts().contains("At the café"), 20000));
        app.startButton("Lesson 1").performClick();
        Intent cafe = app.startedIntent();
        CydelixTrainerActivity listening = page(cafe, TrainerType.COMPREHENSION);
        assertTrue("listening comprehension", find(trainer(listening), "What does Ana order? ") != null
                && find(trainer(listening), "a coffee and a water") != null);
        TrainerView textDictate = trainer(page(cafe, TrainerType.TEXTDICTATE));
        assertTrue("text dictate", find(textDictate, "Ana orders a coffee and a water. Then she asks for the bill.") != null
                && textDictate.findViewById(R.id.textdictate_trainer_item_learn_fillin).isShown());
        press(textDictate.findViewById(R.id.textdictate_trainer_item_play));
        // writing: the words' chips fill the text box, and its continue shows the text written
        CydelixTrainerActivity writing = page(cafe, TrainerType.WRITINGEXERCISE);
        assertTrue("the words", idleUntil(() -> find(writing.findViewById(R.id.trainer_input_view), "agua") != null));
        tap(writing.findViewById(R.id.trainer_input_view), "un café");
        tap(writing.findViewById(R.id.trainer_input_view), "agua");
        press(trainer(writing).findViewById(R.id.writingexercise_continue));
        assertTrue("the text written", idleUntil(() -> find(trainer(writing), "un café agua ") != null));
    }

    @Test
    public void playback() throws Exception {
        new DomainTestGraph(backend.origin()).signIn("listener@example.com", new LanguageCombination("de", "ENG", false, false));
        // Only the dialog page in SHOW mode is kept.
        CydelixTrainerActivity player = page(home("Lesson 2"), page -> page.getType() == TrainerType.DIALOG && page.getMode() == HintType.SHOW);
        // play: the recording runs through its sentences, each bound without its start time
        trainer(player).findViewById(R.id.playback_trainer_button_play).performClick();
        View middle = trainer(player).findViewById(R.id.playback_trainer_item_middle);
        assertTrue("the sentences", idleUntil(() -> "What is your name?".equals(((TextView) middle.findViewById(R.id.playback_trainer_item_text_learn)).getText().toString())));
        assertEquals(1000, ((android.widget.ProgressBar) trainer(player).findViewById(R.id.playback_trainer_progressBar)).getProgress());
    }

    /** Types this on the keyboard's letter tiles, one letter a touch, and taps its done. */
    private static void type(CydelixTrainerActivity player, String text) throws Exception {
        ViewGroup keyboard = player.findViewById(R.id.trainer_input_view);
        // the shown keyboard (each input has its own), once it offers the letters
        View[] lines = new View[1];
        // The keyboard is written into a one-element array so the lambda can set it. The wait ends
        // once the shown lines hold at least as many characters as the text, for example three for
        // "soy".
        idleUntil(() -> (lines[0] = below(keyboard, view -> view.getId() == R.id.puzzle_helper_keyboard_lines && view.isShown())) != null
                && String.join("", LessonPlayTest.texts(lines[0], new ArrayList<>())).length() >= text.length());
        // Each tile is used at most once, so a repeated letter needs a tile of its own. "somos"
        // needs two S tiles and two O tiles.
        List<View> used = new ArrayList<>();
        // Letters are matched in upper case, so "soy" is looked for as S, O, Y.
        for (char letter : text.toUpperCase().toCharArray()) {
            // a shown letter tile with this letter, not yet used
            View tile = lines[0] == null ? null : below(lines[0], view -> view instanceof TextView && view.isShown()
                    && String.valueOf(letter).contentEquals(((TextView) view).getText()) && !used.contains(view));
            if (tile == null) {
                throw new AssertionError("no tile " + letter + " in " + LessonPlayTest.texts(keyboard, new ArrayList<>()));
            }
            used.add(tile);
            // A single ACTION_UP at (0, 0) is dispatched straight to the tile, so the tile's place
            // on the screen does not matter.
            tile.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        }
        ((View) lines[0].getParent()).findViewById(R.id.puzzle_helper_keyboard_done).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Types this on the keyboard's keys (shift before a capital), once the keyboard shows, and taps its done. */
    private static void keys(CydelixTrainerActivity player, String text) throws Exception {
        assertTrue("the keyboard", idleUntil(() -> find(player.findViewById(R.id.trainer_input_view), "Show solution") != null));
        View done = AppScreen.find(player.findViewById(R.id.trainer_input_view), "Show solution");
        // The walk goes up the parents of "Show solution" to the keyboard that owns it, so the
        // keys found belong to this input's keyboard.
        while (!(done instanceof CustomKeyboardView)) {
            done = (View) done.getParent();
        }
        CustomKeyboardView keyboard = (CustomKeyboardView) done;
        for (char letter : text.toCharArray()) {
            // Keys are matched ignoring case, so a capital letter finds the same key as its small
            // letter.
            StyledSolutionButton key = (StyledSolutionButton) below(keyboard, view -> view instanceof StyledSolutionButton
                    && String.valueOf(letter).equalsIgnoreCase(((StyledSolutionButton) view).getText()));
            // Shift is pressed before each capital. In "Soy de Madrid" it is pressed before S and
            // before M.
            if (Character.isUpperCase(letter)) {
                keyboard.findViewById(R.id.keyboard_shift_button).performClick();
            }
            keyboard.onKeyPressed(key);
        }
        keyboard.findViewById(R.id.keyboard_done_button).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** The part of this view that shows on the screen. */
    private static android.graphics.Rect onScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // When no part of the view is visible the rect is empty, so isEmpty() means the view is
        // not on the screen.
        return view.getGlobalVisibleRect(shown) ? shown : new android.graphics.Rect();
    }

    /** The first view below this one (or itself) that passes. */
    private static View below(View view, java.util.function.Predicate<View> passes) {
        if (passes.test(view)) {
            return view;
        }
        // The search is depth first, parent before children, with children in index order, so the
        // first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = below(((ViewGroup) view).getChildAt(i), passes);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The focused input field below this view, else its first one that is empty. */
    private static android.widget.EditText input(View view) {
        // An empty field is accepted only while none is focused. A focused field found later
        // replaces an earlier empty one.
        if (view instanceof android.widget.EditText && view.isShown() && (view.isFocused() || ((android.widget.EditText) view).getText().length() == 0)) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            android.widget.EditText found = null;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText child = input(((ViewGroup) view).getChildAt(i));
                // The first empty field is kept unless a focused one comes later.
                if (child != null && (child.isFocused() || found == null)) {
                    found = child;
                }
            }
            return found;
        }
        return null;
    }

    /** The audio button plays the item, after which the recognizer listens and hears this. */
    private static void say(CydelixTrainerActivity player, String heard) throws Exception {
        press(trainer(player).findViewById(R.id.audioButton));
        assertTrue("listening", idleUntil(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null));
        // The looper is run in 100 ms steps for two seconds of real time, so the item's sound can
        // finish before the results are given. The number of steps depends on the machine's speed.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Bundle results = new Bundle();
        // There is one recognition result with one confidence score, so the two arrays have the
        // same length.
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        results.putFloatArray(android.speech.SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f});
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    /** The wrong answer's sound was loaded into the player's pool, and plays once loaded. */
    private static void assertWrong(CydelixTrainerActivity player) throws Exception {
        ShadowSoundPool pool = shadowOf(player.getSoundPool());
        assertTrue("the wrong answer's sound", idleUntil(() -> {
            // Loading is reported on every poll, because the wrong sound only plays once it is
            // loaded, and it may be queued after an earlier poll.
            pool.notifyResourceLoaded(R.raw.cydelix_wrong, true);
            return pool.wasResourcePlayed(R.raw.cydelix_wrong);
        }));
    }

    /** The hidden answer of the matching question that is not answered yet. */
    private static String openAnswer(ViewGroup questions) {
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView answer = questions.getChildAt(i).findViewById(R.id.matching_trainer_phone_bottom_item_text);
            // A row that shows but keeps its answer text not VISIBLE is the question still open.
            // Answered rows are not returned.
            if (questions.getChildAt(i).isShown() && answer.getVisibility() != View.VISIBLE) {
                return answer.getText().toString();
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        // A null root gives null, so polls can start before the trainer exists.
        return root == null ? null : AppScreen.find(root, text);
    }

    /** Taps the clickable view that holds this text. */
    private static void tap(View root, String text) throws Exception {
        View view = AppScreen.find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + LessonPlayTest.texts(root, new ArrayList<>()));
        }
        // The tap goes to the clickable view that holds the text, and 300 ms of looper time follow
        // so the answer's effects run.
        press(AppScreen.clickable(view));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Taps this view as a learner can: scrolled to, it shows on the screen with a size. */
    private static void press(View view) {
        // Passing true as the immediate argument asks the parents to scroll to the view without
        // animation before the check.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The view must be shown and have a visible area; otherwise the tap fails like a tap on a
        // view that cannot be seen.
        assertTrue("on the screen: " + view, view.isShown() && !onScreen(view).isEmpty());
        view.performClick();
    }

    private CydelixTrainerActivity start(String lesson) throws Exception {
        return Robolectric.buildActivity(CydelixTrainerActivity.class, home(lesson)).setup().get();
    }

    /** Home's Start of this lesson, with the lesson that home sends narrowed to its pages of this type. */
    private CydelixTrainerActivity page(String lesson, TrainerType type) throws Exception {
        return page(home(lesson), type);
    }

    /** The player started with this intent of home's Start, its lesson narrowed to its pages of this type. */
    private static CydelixTrainerActivity page(Intent home, TrainerType type) {
        return page(home, page -> page.getType() == type);
    }

    /** The player started with this intent of home's Start, its lesson narrowed to the pages that pass. */
    private static CydelixTrainerActivity page(Intent home, java.util.function.Predicate<Exercise> passes) {
        // Home sends the whole lesson under this extra.
        LessonPayload payload = home.getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
        List<Exercise> pages = new ArrayList<>();
        // The pages that pass keep their order in the lesson.
        for (Exercise page : payload.getTrainers()) {
            if (passes.test(page)) {
                pages.add(page);
            }
        }
        // a copy, so that the intent keeps its whole lesson for the next page
        android.os.Parcel parcel = android.os.Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        // The parcel is rewound before it is read back; otherwise createFromParcel would start
        // reading at the end of what was just written.
        parcel.setDataPosition(0);
        LessonPayload narrowed = LessonPayload.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Only the copy is narrowed. The payload in the home intent keeps every page, so the same
        // intent can open another page type later.
        narrowed.setTrainers(pages);
        // The intent is copied too, so the narrowed payload never replaces the extra in the intent
        // the caller holds.
        return Robolectric.buildActivity(CydelixTrainerActivity.class, new Intent(home).putExtra("com.cydelix.mobile.android.TUTORIAL", narrowed)).setup().get();
    }

    /** The intent with which home's Start of this lesson starts the player. */
    private Intent home(String lesson) throws Exception {
        app = AppScreen.launch();
        // Home must show with a Start button, waiting up to 20 s.
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.startButton("Lesson 1") != null, 20000));
        app.runUntil(() -> true, 1000);
        android.support.v4.view.ViewPager pager = app.activity().findViewById(R.id.home_screen_viewpager);
        assertTrue("the lesson's page", app.runUntil(() -> {
            // "Lesson 3".substring(7) is "3", so the pager goes to index 2. The page is set again
            // on each poll until that lesson's Start button exists, so this relies on names of the
            // form "Lesson N".
            pager.setCurrentItem(Integer.parseInt(lesson.substring(7)) - 1);
            return app.startButton(lesson) != null;
        }, 10000));
        app.startButton(lesson).performClick();
        return app.startedIntent();
    }
}
