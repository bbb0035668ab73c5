package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen;
import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewListScreen;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.screens.SpeechRecognitionSelectionActivity;
import com.cydelix.mobile.android.da.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home from the app's start with a stored session, against the backend stand-in's Spanish
 * course graph (course "First steps": Greetings, Introductions, The verb ser).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeTest extends AppTest {

    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        // The session is stored before AppScreen.launch, so the app starts signed in; the
        // combination is English as locale with Spanish as the learn language and both flags
        // false.
        new DomainTestGraph(backend.origin()).signIn("learner@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void homeShowsTheActiveCourseAndStartsItsFirstLesson() throws Exception {
        app = AppScreen.launch();
        // The fragment alone isn't enough: it can show before the lessons arrive, so a lesson
        // title is awaited too.
        assertTrue("the lessons of the active course", app.runUntil(() -> app.shows(HomeViewFragment.class)
                && app.texts().contains("Greetings"), 20000));
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("First steps", "Lesson 1", "0 of 3 lessons completed")));
        // On launch the bottom navigation has the home item selected.
        assertEquals(R.id.action_home, ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());

        // Page 0 is the one whose lesson number text reads "Lesson 1".
        View start = startButtonOfPage(0);
        start.performClick();
        // pressed again while its download runs, it starts no second one
        start.performClick();
        // startedActivity takes the first intent off the shadow's queue, so a second start would
        // still be waiting there.
        Intent lesson = startedActivity();
        assertEquals(CydelixTrainerActivity.class.getName(), lesson.getComponent().getClassName());
        // The trainer gets its course, lesson include and title from these extras.
        assertEquals("spa-course-first-steps", lesson.getStringExtra("com.cydelix.mobile.android.course.uuid"));
        assertEquals("spa-lesson-greetings-include", lesson.getStringExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID"));
        assertEquals("Greetings", lesson.getStringExtra("com.cydelix.mobile.android.lesson.title"));
        // The condition never holds, so the call runs out its whole limit and gives a second start
        // time to happen.
        app.runUntil(() -> false, 3000);
        // Null here means no intent followed the one taken above.
        assertNull("the lesson starts once", shadowOf(app.activity()).getNextStartedActivity());
    }

    @Test
    public void aLessonWithSpeakingAsksForSpeechRecognitionFirst() throws Exception {
        // Launch again per test; AppTest's after-method has dropped the state of the last one.
        app = AppScreen.launch();
        assertTrue(app.runUntil(() -> app.texts().contains("Greetings"), 20000));
        // the third lesson's cube trainer is spoken
        ((ViewPager) app.activity().findViewById(R.id.home_screen_viewpager)).setCurrentItem(2);
        // The pager keeps only some pages as children, so the third lesson's title is awaited
        // before its button is looked up.
        assertTrue(app.runUntil(() -> app.texts().contains("The verb ser"), 20000));

        startButtonOfPage(2).performClick();
        // Instead of the trainer, a lesson with speaking starts the selection activity first.
        Intent selection = startedActivity();
        assertEquals(SpeechRecognitionSelectionActivity.class.getName(), selection.getComponent().getClassName());
        // The selection activity gets the lesson include id, which it hands on to the lesson it
        // starts below.
        assertEquals("spa-lesson-ser-include", selection.getStringExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID"));

        // without the microphone: the choice is kept and the lesson starts
        SpeechRecognitionSelectionActivity chooser = Robolectric.buildActivity(SpeechRecognitionSelectionActivity.class, selection).setup().get();
        // With the section for going without the microphone clicked, the chooser starts the lesson
        // itself.
        chooser.findViewById(R.id.sr_selection_disable_section).performClick();
        app.runUntil(() -> true, 1000);
        // The intent is read from the chooser's shadow, since the chooser, not home, starts the
        // trainer.
        Intent lesson = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CydelixTrainerActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("spa-lesson-ser-include", lesson.getStringExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryLoadsAgain() throws Exception {
        // the learn language's course graph can't be had
        backend.setUnavailable("v1.2.0/*/accounts/*/learn_languages/*");
        // The pattern set above uses * for any one path segment, so any account's learn language
        // request fails.
        app = AppScreen.launch();
        assertTrue("the error view", app.runUntil(() -> app.shows(HomeViewFragment.class)
                && app.activity().findViewById(R.id.home_screen_error_view).isShown(), 20000));

        // Null clears the pattern, as AppTest does after each test, so the retry below can load.
        backend.setUnavailable(null);
        app.activity().findViewById(R.id.error_view_retry_button).performClick();
        // Both conditions are needed: the lessons must show and the error view must be gone.
        assertTrue("the lessons after the retry", app.runUntil(() -> app.texts().contains("Greetings")
                && !app.activity().findViewById(R.id.home_screen_error_view).isShown(), 20000));
    }

    @Test
    public void theCoursesTabLeadsToAnotherCourseWhoseLessonHomeThenShows() throws Exception {
        // an account of its own: the course chosen here becomes its active course at the backend
        new DomainTestGraph(backend.origin()).signIn("traveller@example.com", new LanguageCombination("en", "SPA", false, false));
        // Launched after the second sign-in, so the course chosen below is set for that account,
        // not the one from signIn.
        app = AppScreen.launch();
        assertTrue(app.runUntil(() -> app.texts().contains("Greetings"), 20000));

        ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.action_courses);
        // The courses tab first shows the course overviews, "Grammar" being one of them.
        assertTrue("the course overviews", app.runUntil(() -> app.shows(CourseOverviewListScreen.class)
                && app.texts().contains("Grammar"), 20000));
        // tap finds the view by its text, so the text must be on screen first.
        app.tap("Beginner");
        assertTrue(app.runUntil(() -> app.shows(CourseListScreen.class) && app.texts().contains("First steps"), 20000));
        ((RecyclerView) app.activity().findViewById(R.id.course_list_recycler_view)).scrollToPosition(1);
        // Scrolling to position 1 lays out the second course so its title can be found and tapped.
        assertTrue(app.runUntil(() -> app.texts().contains("Around town"), 5000));
        app.tap("Around town");
        assertTrue(app.runUntil(() -> app.shows(LessonListFragment.class) && app.texts().contains("At the café"), 20000));

        // Tapping a lesson of another course makes that course active and goes back home, as the
        // next assertion checks.
        app.tap("At the café");
        assertTrue("home with the chosen course", app.runUntil(() -> app.shows(HomeViewFragment.class)
                && app.texts().contains("Around town") && app.texts().contains("At the café"), 20000));
    }

    @Test
    public void theLessonListLinkOpensTheCourseLessons() throws Exception {
        // The link's path names the learn language, the course overview and the course, and opens
        // that course's lesson list straight from launch.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.langapp.example/en/learn_languages/SPA/course_overviews/spa-overview-beginner/courses/spa-course-around-town/")));
        assertTrue(app.runUntil(() -> app.shows(LessonListFragment.class) && app.texts().contains("Shopping"), 20000));
    }

    @Test
    public void aLockedLessonLeadsToThePurchaseScreen() throws Exception {
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.langapp.example/en/learn_languages/SPA/course_overviews/spa-overview-grammar/courses/spa-course-past/")));
        // This course's first lesson is locked, so its tap leads to the purchase fragment rather
        // than a lesson.
        assertTrue(app.runUntil(() -> app.shows(LessonListFragment.class) && app.texts().contains("Past tense"), 20000));
        app.tap("Past tense");
        assertTrue("the purchase screen", app.runUntil(() -> app.shows(PurchaseFragment.class), 20000));
    }

    /**
     * The pager holds only the pages near the current one, so a child's index need not match its
     * page; the button is found by the "Lesson n" text on the same child, and AssertionError
     * follows when no child has it.
     */
    private View startButtonOfPage(int page) throws Exception {
        app.runUntil(() -> true, 1000);
        ViewPager pager = app.activity().findViewById(R.id.home_screen_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.home_screen_start_lesson_button);
            String title = ((TextView) pager.getChildAt(i).findViewById(R.id.home_screen_page_lesson_number_text)).getText().toString();
            // For page 2 the text sought is "Lesson 3".
            if (title.equals("Lesson " + (page + 1))) {
                return button;
            }
        }
        throw new AssertionError("no page " + page);
    }

    private Intent startedActivity() throws Exception {
        // A one-element array lets the lambda hand out the intent it took, since
        // getNextStartedActivity removes each intent from the queue and a second call would miss
        // it.
        Intent[] started = new Intent[1];
        assertTrue("an activity started", app.runUntil(() -> (started[0] = shadowOf(app.activity()).getNextStartedActivity()) != null, 20000));
        return started[0];
    }
}
