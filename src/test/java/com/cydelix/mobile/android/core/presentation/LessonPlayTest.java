package com.cydelix.mobile.android.core.presentation;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import android.app.Activity;

import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.surveys.screens.SurveyScreen;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LessonEndPageActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.ScoreCounter;
import com.cydelix.rateus.RateUs;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lesson played from home: home's Start opens the lesson player, which plays the lesson's pages
 * through the first commit's players and trainers; at its end the lesson end page shows the score,
 * the completion is sent and home shows the lesson done; a lesson closed midway is kept to continue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LessonPlayTest extends AppTest {

    @Before
    public void signIn() {
        // Each test that signs in again afterwards makes its own account the stored session at
        // launch; this account is played only where no other sign-in follows.
        new DomainTestGraph(backend.origin()).signIn("player@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void theFirstLessonPlaysFromHome() throws Exception {
        CydelixTrainerActivity player = startFirstLesson().get();

        // the lesson's first page, a vocabulary page, shows as its trainer under its title
        assertTrue("the first trainer", idleUntil(() -> trainer(player) != null));
        assertEquals("New words", text(player, R.id.trainer_title));

        // the trainer offers its first item's answer among its buttons
        assertTrue("the answer buttons", idleUntil(() -> AppScreen.find(player.findViewById(R.id.trainer_input_view), "hola") != null));

        // the continue button moves the player on to the next page's trainer
        TrainerView first = trainer(player);
        player.findViewById(R.id.trainer_continue_button).performClick();
        // This compares identity: the flipper's last child has to be a new trainer view, not the
        // one shown before.
        assertTrue("the next trainer", idleUntil(() -> trainer(player) != null && trainer(player) != first));
        assertTrue(!player.isFinishing());
    }

    @Test
    public void aWholeLessonPlaysFromHomeToItsEndPageAndHomeThenShowsItDone() throws Exception {
        // This is a German-to-English account. Its home text and the finished lessons are looked
        // up under "ENG".
        new DomainTestGraph(backend.origin()).signIn("finisher@example.com", new LanguageCombination("de", "ENG", false, false));
        CydelixTrainerActivity player = startFirstLesson("0 of 3 lessons completed").get();

        // the vocabulary page's words are chosen, the matching page's questions get their answers tapped (flashcards are not played)
        Intent end = playToTheEnd(player);
        assertEquals(LessonEndPageActivity.class.getName(), end.getComponent().getClassName());
        LessonEndPageActivity endPage = Robolectric.buildActivity(LessonEndPageActivity.class, end).setup().get();
        // all answers right: the score counts up to the lesson's maximum
        String max = String.valueOf(new ScoreCounter(((LessonPayload) end.getParcelableExtra("com.cydelix.mobile.android.TUTORIAL")).getTrainers(), false).getPoints());
        assertEquals("Maximum points: " + max, text(endPage, R.id.lesson_end_score_text));
        // The score counts up over posted steps, so the test waits for the final value instead of
        // reading it once.
        assertTrue("the score", idleUntil(() -> max.equals(text(endPage, R.id.lesson_end_score))));
        assertEquals("Perfect!", text(endPage, R.id.congratsLabel));

        // the completion is sent, and the RateUs event counted
        assertTrue("the finish sent", idleUntil(() -> backend.finishedLessons("finisher@example.com", "ENG").contains("eng-lesson-hello-include")));
        String[] counted = new String[1];
        // counted is written from the callback, which may run after posted steps, so it is polled
        // with idleUntil.
        RateUs.checkEventLimit(event -> counted[0] = event, "lesson completion", 1, 0, new String[0]);
        assertTrue("the RateUs event", idleUntil(() -> counted[0] != null));

        // continue: the result goes to home, which shows the lesson done when it is shown again
        endPage.findViewById(R.id.lesson_end_continue_button).performClick();
        assertTrue(endPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(endPage).getResultCode());
        // Home is resumed by hand because the player and the end page were built outside the app's
        // own activity stack.
        app.resume();
        assertTrue("home shows the lesson done", app.runUntil(() -> app.texts().contains("1 of 3 lessons completed"), 20000));
    }

    @Test
    public void aLessonClosedMidwayIsKeptAndContinuesWhereItWasLeft() throws Exception {
        new DomainTestGraph(backend.origin()).signIn("leaver@example.com", new LanguageCombination("de", "ENG", false, false));
        // "Begrüßungen" is the first lesson's title in this German course; the escapes keep the
        // source ASCII.
        CydelixTrainerActivity player = startFirstLesson("Begr\u00fc\u00dfungen").get();

        // past the vocabulary page, the lesson is closed on the matching page
        playUntil(player, () -> trainer(player) != null && "Paare finden".equals(text(player, R.id.trainer_title)));
        // Closing midway cancels the player; home is then expected to offer the lesson for
        // continuing.
        player.findViewById(R.id.trainer_topbar_close).performClick();
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());

        // home offers to continue it
        app.resume();
        assertTrue("the continue label", app.runUntil(() -> app.startButton("Lesson 1") != null
                && AppScreen.find(app.startButton("Lesson 1"), "Continue") != null, 20000));
        // its Continue asks whether to continue; continuing starts the player with the load-data flag, on the matching page
        app.startButton("Lesson 1").performClick();
        assertTrue("the continue dialog", app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // startedIntent returns the player intent that the dialog's positive button started from
        // home.
        Intent again = app.startedIntent();
        // The load-data flag is what makes the player resume on the kept page rather than start
        // the lesson over.
        assertTrue(again.getBooleanExtra("com.cydelix.mobile.android.load.data", false));
        CydelixTrainerActivity continued = Robolectric.buildActivity(CydelixTrainerActivity.class, again).setup().get();
        assertTrue("the matching page", idleUntil(() -> trainer(continued) != null && "Paare finden".equals(text(continued, R.id.trainer_title))));
    }

    @Test
    public void theEndPageShowsTheSurveyThatTheSurveyClientOffers() throws Exception {
        // the stand-in's survey is active for the English lesson end page
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        LessonPayload lesson = new LessonPayload();
        // An empty trainer list is just enough for the end page to open and ask the survey client;
        // the score plays no part here.
        lesson.setTrainers(new java.util.ArrayList<>());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LessonEndPageActivity.class)
                .putExtra("com.cydelix.mobile.android.TUTORIAL", lesson)
                .putExtra("com.cydelix.mobile.android.session.type", SessionType.LESSON)
                .putExtra("com.cydelix.mobile.android.course.uuid", "spa-course-first-steps")
                .putExtra("com.cydelix.mobile.android.lesson.id", "spa-lesson-greetings")
                .putExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID", "spa-lesson-greetings-include")
                .putExtra("com.cydelix.mobile.android.lesson.title", "Greetings");
        LessonEndPageActivity endPage = Robolectric.buildActivity(LessonEndPageActivity.class, intent).setup().get();
        Intent[] started = new Intent[1];
        assertTrue("the survey screen", idleUntil(() -> (started[0] = shadowOf(endPage).getNextStartedActivity()) != null));
        assertEquals(SurveyScreen.class.getName(), started[0].getComponent().getClassName());
    }

    /** Answers each trainer through its views and moves on with the continue button, until the player hands over to the end page. */
    static Intent playToTheEnd(CydelixTrainerActivity player) throws Exception {
        playUntil(player, player::isFinishing);
        return shadowOf(player).getNextStartedActivity();
    }

    /** Answers each trainer through its views and moves on with the continue button, until the condition holds. */
    static void playUntil(CydelixTrainerActivity player, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The whole play gets 60 s of real time. Each round runs 500 ms of looper time, so the
        // trainers' delayed steps come due.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The condition is checked before any tap, so nothing is clicked once the wanted page
            // is reached.
            if (condition.call()) {
                return;
            }
            View continueButton = player.findViewById(R.id.trainer_continue_button);
            // Continue takes priority: while it is shown, the trainer has been answered and only
            // moving on makes progress.
            if (continueButton.isShown()) {
                continueButton.performClick();
                continue;
            }
            TrainerView trainer = trainer(player);
            ViewGroup questions = trainer == null ? null : trainer.findViewById(R.id.matching_trainer_phone_top_box);
            View known = trainer == null ? null : trainer.findViewById(R.id.flashcard_trainer_known);
            // A flashcard is told apart by its switch being shown. The card is turned with the
            // switch, then marked known on a later round.
            if (known != null && trainer.findViewById(R.id.flashcard_trainer_switch).isShown()) {
                // a flashcard is turned over, then known
                (known.isShown() ? known : trainer.findViewById(R.id.flashcard_trainer_switch)).performClick();
            } else if (questions != null) {
                answerMatching(trainer, questions);
            } else if (trainer != null) {
                answerChoice(player, trainer);
            }
        }
        // The failure message lists the visible texts so the page where play got stuck can be
        // seen.
        throw new AssertionError("the lesson did not get there: " + texts(player.getWindow().getDecorView(), new ArrayList<>()));
    }

    /** The item whose translation the trainer shows gets its answer (or the next of its words) chosen among the buttons of the input area. */
    private static void answerChoice(CydelixTrainerActivity player, TrainerView trainer) {
        ViewGroup input = player.findViewById(R.id.trainer_input_view);
        for (Exercise page : player.getLessonPayload().getTrainers()) {
            for (ExerciseGroup group : page.getGroups()) {
                for (TrainerItem2 item : group.getItems()) {
                    // Every page's items are scanned because only the item whose reference text is
                    // on screen is the one to answer.
                    if (AppScreen.find(trainer, item.getReferenceText()) == null) {
                        continue;
                    }
                    // the learning text without its markup: "((thank you))" is answered as "thank you", or word by word
                    String text = item.getLearningText().replaceAll("[()*\\[\\]]", "");
                    List<String> answers = new ArrayList<>(Arrays.asList(text.split(" ")));
                    answers.add(0, text);
                    for (String answer : answers) {
                        View button = AppScreen.clickable(AppScreen.find(input, answer));
                        if (button != null) {
                            button.performClick();
                            // Only one click is made per round, and playUntil idles before it
                            // looks at the next state.
                            return;
                        }
                    }
                }
            }
        }
    }

    /** The question on screen, while its answer is not shown yet, gets the option that has its answer tapped. */
    private static void answerMatching(TrainerView trainer, ViewGroup questions) {
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView answer = questions.getChildAt(i).findViewById(R.id.matching_trainer_phone_bottom_item_text);
            // Answered questions show their answer text, so the first visible question whose
            // answer is hidden is the one to answer.
            if (questions.getChildAt(i).isShown() && answer.getVisibility() != View.VISIBLE) {
                View option = AppScreen.clickable(AppScreen.find(trainer.findViewById(R.id.matching_trainer_phone_bottom_box), answer.getText().toString()));
                if (option != null) {
                    option.performClick();
                }
                // This returns after the first open question even when no option matched, so each
                // round makes at most one tap.
                return;
            }
        }
    }

    private ActivityController<CydelixTrainerActivity> startFirstLesson() throws Exception {
        return startFirstLesson("Greetings");
    }

    /** Home's Start of its first lesson, once home shows this text; home pauses while the player is shown. */
    private ActivityController<CydelixTrainerActivity> startFirstLesson(String homeText) throws Exception {
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains(homeText), 20000));
        // An extra second lets the home pager lay out its start buttons before one is looked up.
        app.runUntil(() -> true, 1000);
        app.startButton("Lesson 1").performClick();
        return app.startedPlayer();
    }

    /** Lets the main looper's time run on (the trainers post delayed steps) until the condition holds. */
    static boolean idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The wait is 10 s of real time, with 100 ms of looper time per round.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return true;
            }
            // The short real sleep lets work off the main thread get on before the looper runs
            // again.
            Thread.sleep(10);
        }
        return false;
    }

    static TrainerView trainer(CydelixTrainerActivity player) {
        ViewGroup flipper = player.findViewById(R.id.trainer_flipper);
        // The flipper's last child is the page on screen; the result is null when the flipper is
        // empty or that page is not a TrainerView.
        View current = flipper.getChildCount() == 0 ? null : flipper.getChildAt(flipper.getChildCount() - 1);
        return current instanceof TrainerView ? (TrainerView) current : null;
    }

    /** The texts of the shown text views below this view, for a failure's message. */
    static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    static String text(android.app.Activity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
