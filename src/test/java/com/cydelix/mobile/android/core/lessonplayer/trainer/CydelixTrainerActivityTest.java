/*
 * Launches the player activity through Robolectric with an intent carrying the lesson payload, the
 * session type and the lesson id, then drives it by clicking the continue button. The two pages
 * are built in code as cube trainers in choose mode, each with its own title, so the title shows
 * which page is on screen. The main looper is idled between the clicks, so the page change
 * finishes before the title is read. The intent started after the second click is checked for the
 * end page, its flag and its extras.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;

import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.presentation.BaseApplication;

import com.cydelix.mobile.android.core.domain.DomainTestGraph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lesson player started as IntentLessonStarter starts it, under the app from the manifest: the
 * lesson's pages play as the trainers their types name, the continue button moves on to the next
 * one, and after the last one the lesson end page takes over with the pages completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CydelixTrainerActivityTest {

    /**
     * Runs after each test, so the next test starts without the app state this one left.
     */
    @After
    public void tearDown() {
        DomainTestGraph.dropAppState();
    }

    @Test
    public void continueButtonPlaysThePagesAndEndsTheLesson() {
        LessonPayload lesson = new LessonPayload();
        lesson.setTrainers(Arrays.asList(page("Greetings"), page("At the cafe")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CydelixTrainerActivity.class)
                .putExtra("com.cydelix.mobile.android.TUTORIAL", lesson)
                .putExtra("com.cydelix.mobile.android.session.type", SessionType.LESSON)
                .putExtra("com.cydelix.mobile.android.lesson.id", "lesson-1");
        // setup() takes the activity through create, start and resume, so the first page is on
        // screen when the assertions run.
        CydelixTrainerActivity player = Robolectric.buildActivity(CydelixTrainerActivity.class, intent).setup().get();

        assertEquals("Greetings", title(player));
        // The flipper holds one child, the page on screen, and not a view for each page of the
        // lesson.
        assertEquals(1, ((ViewGroup) player.findViewById(R.id.trainer_flipper)).getChildCount());
        player.findViewById(R.id.trainer_continue_button).performClick();
        // Runs the main-thread work posted for the next 2 s, so the switch after the click is done
        // before the title is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("At the cafe", title(player));
        // A click on the last page ends the lesson instead of moving to another page.
        player.findViewById(R.id.trainer_continue_button).performClick();

        // the lesson end page takes over, and gives its result to the player's caller
        assertTrue(player.isFinishing());
        Intent end = shadowOf(player).getNextStartedActivity();
        assertEquals(LessonEndPageActivity.class.getName(), end.getComponent().getClassName());
        // FLAG_ACTIVITY_FORWARD_RESULT passes the player's result target on to the end page.
        assertTrue((end.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The page count is 2, the number of pages played; -1 is only the default returned when
        // the extra is missing.
        assertEquals(2, end.getIntExtra("com.cydelix.mobile.android.CURRENT_PAGE", -1));
        assertEquals("lesson-1", end.getStringExtra("com.cydelix.mobile.android.lesson.id"));
    }

    private static String title(Activity player) {
        // Reads the shown page title from the trainer_title view.
        return ((TextView) player.findViewById(R.id.trainer_title)).getText().toString();
    }

    /** A page the cube trainer plays by choosing, with one item. */
    private static Exercise page(String title) {
        Exercise exercise = new Exercise();
        exercise.setTitle(title);
        exercise.setType(TrainerType.CUBE);
        exercise.setMode(HintType.CHOOSE);
        TrainerItem2 item = new TrainerItem2();
        // The title is also used as the item uuid, so each page's item is distinct.
        item.setUuid(title);
        item.setLearningText("hola");
        item.setReferenceText("hello");
        ExerciseGroup group = new ExerciseGroup();
        // Each page gets one group holding one item.
        group.setItems(Arrays.asList(item));
        exercise.setGroups(Arrays.asList(group));
        return exercise;
    }
}
