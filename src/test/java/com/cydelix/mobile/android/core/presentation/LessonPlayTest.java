package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.da.R;
import com.cydelix.stub.backend.BackendStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lesson played from home: home's Start opens the lesson player, which plays the lesson's pages
 * through the first commit's players and trainers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LessonPlayTest {

    private static BackendStandIn backend;
    private AppScreen app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
        System.setProperty("cydelix.backend", backend.origin());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        System.clearProperty("cydelix.backend");
        backend.close();
    }

    @Before
    public void signIn() {
        new DomainTestGraph(backend.origin()).signIn("player@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @After
    public void dropAppState() {
        DomainTestGraph.dropAppState();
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
        assertTrue("the next trainer", idleUntil(() -> trainer(player) != null && trainer(player) != first));
        assertTrue(!player.isFinishing());
    }

    private ActivityController<CydelixTrainerActivity> startFirstLesson() throws Exception {
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        app.runUntil(() -> true, 1000);
        ViewPager pager = app.activity().findViewById(R.id.home_screen_viewpager);
        View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("Lesson 1".equals(((TextView) pager.getChildAt(i).findViewById(R.id.home_screen_page_lesson_number_text)).getText().toString())) {
                start = pager.getChildAt(i).findViewById(R.id.home_screen_start_lesson_button);
            }
        }
        start.performClick();
        Intent[] started = new Intent[1];
        assertTrue("the lesson player started", app.runUntil(() -> (started[0] = shadowOf(app.activity()).getNextStartedActivity()) != null, 20000));
        return Robolectric.buildActivity(CydelixTrainerActivity.class, started[0]).setup();
    }

    /** Lets the main looper's time run on (the trainers post delayed steps) until the condition holds. */
    private static boolean idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private static TrainerView trainer(CydelixTrainerActivity player) {
        ViewGroup flipper = player.findViewById(R.id.trainer_flipper);
        View current = flipper.getChildCount() == 0 ? null : flipper.getChildAt(flipper.getChildCount() - 1);
        return current instanceof TrainerView ? (TrainerView) current : null;
    }

    private static String text(CydelixTrainerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
