/*
 * Robolectric tests that launch the app with a stored session and a view intent holding a course
 * overview link, then walk the course list, lesson list and course overview screens through taps,
 * back and the toolbar up item. Each test signs in before launching, and AppTest drops the app
 * state afterwards. The waits go through AppScreen.runUntil, which polls a condition until it
 * holds or its timeout in milliseconds runs out.
 */
package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen;
import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewListScreen;
import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;
import com.cydelix.mobile.android.da.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertTrue;

/**
 * The course screens from the app's start with a stored session, reached by the app's links
 * (home is not in the app yet), against the backend stand-in's Spanish course graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoursesTest extends AppTest {

    /**
     * Base of the app's links for Spanish; each test appends the path of the beginner course
     * overview.
     */
    private static final String LINK = "https://www.langapp.example/en/learn_languages/SPA";

    @Before
    public void signIn() {
        // With the client status ok, the splash routes the link instead of stopping on the
        // must-update screen.
        backend.setClientStatus("ok");
        // The session is stored before any launch, so the splash logs this user in again rather
        // than showing the welcome screen.
        new DomainTestGraph(backend.origin()).signIn("learner@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void courseLinkLeadsToTheLessonsAndUpToTheCourseOverviews() throws Exception {
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "/course_overviews/spa-overview-beginner/")));
        // Waits for the screen and both texts together, so that the tap below finds "First steps"
        // on the list.
        assertTrue("the courses of the overview", app.runUntil(() -> app.shows(CourseListScreen.class)
                && app.texts().contains("Beginner") && app.texts().contains("First steps"), 20000));

        app.tap("First steps");
        assertTrue("the lessons of the course", app.runUntil(() -> app.shows(LessonListFragment.class)
                && app.texts().contains("Greetings"), 20000));

        // Back leaves the lesson list and returns to the course list that opened it.
        app.activity().onBackPressed();
        assertTrue(app.runUntil(() -> app.shows(CourseListScreen.class), 5000));
        // the toolbar's up button leads to the learn language's course overviews
        app.screen().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue("the course overviews", app.runUntil(() -> app.shows(CourseOverviewListScreen.class)
                && app.texts().contains("Beginner"), 20000));
        app.tap("Beginner");
        assertTrue(app.runUntil(() -> app.shows(CourseListScreen.class) && app.texts().contains("First steps"), 20000));
    }

    @Test
    public void aLessonOfTheListIsDownloaded() throws Exception {
        // Same entry as the first test: the link opens the overview's course list, then its
        // course's lessons.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "/course_overviews/spa-overview-beginner/")));
        assertTrue(app.runUntil(() -> app.shows(CourseListScreen.class) && app.texts().contains("First steps"), 20000));
        app.tap("First steps");
        assertTrue(app.runUntil(() -> app.shows(LessonListFragment.class) && app.texts().contains("Greetings"), 20000));

        // the icon offers the download until the lesson and its media are on the device
        View icon = app.activity().findViewById(R.id.lesson_list_item_icon);
        assertTrue(icon.isClickable());
        icon.performClick();
        // The icon counts as downloaded once it stops being clickable; the wait gives up after
        // 20000 ms.
        assertTrue("downloaded", app.runUntil(() -> !app.activity().findViewById(R.id.lesson_list_item_icon).isClickable(), 20000));
    }
}
