package com.cydelix.mobile.android.core.presentation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LessonEndPageActivity;
import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen;
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelLanguageSelectionScreen;
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelQuestionnaireScreen;
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreen;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingScreen;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreen;
import com.cydelix.mobile.android.core.presentation.onboarding.screens.AutomaticDownloadExplanationScreen;
import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen;
import com.cydelix.mobile.android.core.presentation.registration.screens.RegistrationScreen;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;
import com.cydelix.mobile.android.da.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The onboarding of a new install, from the welcome screen against the backend stand-in: the
 * funnel (questionnaire, spinning globe with the demo lesson, language selection), the product
 * tour and the Hispanic onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnboardingTest extends AppTest {

    @Before
    public void clientStatus() {
        // Runs before every test of the class, before any launch.
        backend.setClientStatus("ok");
    }

    @After
    public void dropAppState() {
        // JUnit runs this before AppTest's dropTheAppState; is_us_user is removed and
        // new_product_tour set to false, so a test that sets either doesn't carry it into the
        // next.
        Constants.DefaultValues.values.remove("is_us_user");
        Constants.DefaultValues.values.put("new_product_tour", false);
    }

    // --- the jobs, each from the start of a new install

    @Test
    public void startNowLeadsToTheQuestionnaire() throws Exception {
        // Each test of this group starts from a new install, whose launch shows the welcome
        // screen.
        welcomeStartNow();

        assertTrue("the questionnaire", app.runUntil(() -> app.shows(FunnelQuestionnaireScreen.class)
                && app.texts().contains("How old are you?"), 20000));
        // funnelFlag reads the preference that makes a later start skip the questionnaire.
        assertTrue("its one-time flag is set", funnelFlag());
        // The event store is read again on each check of the condition until the start event is in
        // it.
        assertTrue("tracked as start", app.runUntil(() -> trackedEvents().contains("mobile:welcome:start:clicked"), 5000));
        // Only the start event is tracked for this tap, not the login one.
        assertFalse(trackedEvents().contains("mobile:welcome:login:clicked"));
    }

    @Test
    public void theQuestionnaireLeadsToTheGlobe() throws Exception {
        welcomeStartNow();
        assertTrue(app.runUntil(() -> app.texts().contains("18 to 24"), 20000));

        // Each answer brings the next question, whose first option text is awaited before it is
        // tapped.
        app.tap("18 to 24");
        assertTrue("how you heard of us", app.runUntil(() -> app.texts().contains("Recommendation"), 10000));
        app.tap("Recommendation");
        assertTrue("the reason", app.runUntil(() -> app.texts().contains("Travel"), 10000));
        app.tap("Travel");

        // The third answer ends the questionnaire and leads to the globe.
        assertTrue("the spinning globe", app.runUntil(() -> app.shows(FunnelSpinningGlobeScreen.class), 20000));
    }

    @Test
    public void theGlobeStartsTheDemoLessonWhoseEndLeadsToRegistration() throws Exception {
        // Setting the one-time flag before launch sends start now straight to the globe.
        new DomainTestGraph(backend.origin()).getPreferences().getBoolean("annoying_questions_answered").set(true);
        welcomeStartNow();
        assertTrue("the spinning globe", app.runUntil(() -> app.shows(FunnelSpinningGlobeScreen.class), 20000));

        // the globe zooms in, the learner swipes to its last page, and the globe lands on the level road
        play(2000);
        // play steps the main looper so the zoom animation can run before the pager is touched.
        ViewPager pager = app.activity().findViewById(R.id.spinningEarthScrollView);
        // False jumps to the last page without scrolling.
        pager.setCurrentItem(2, false);
        // the swipe's end: the pager settles on the last page
        pager.beginFakeDrag();
        // A drag that begins and ends at once makes the pager report the end of a swipe, which the
        // direct jump above doesn't.
        pager.endFakeDrag();
        // The landing animation gets five seconds before the level road is checked.
        play(5000);
        // Two seconds more may pass before the road counts as missing.
        assertTrue("the level road", app.runUntil(() -> view(R.id.dragDropEarth).isShown(), 2000));
        // beginner, then advanced, then beginner again: each level's text replaces the other's
        view(R.id.beginnerHintLabel).performClick();
        // Each click gets a second of looper time, so one level's text animation ends before the
        // next click.
        play(1000);
        view(R.id.advancedHintLabel).performClick();
        play(1000);
        // After advanced, only the advanced text is shown.
        assertTrue("the advanced text", view(R.id.demoAdvancedText).isShown() && !view(R.id.demoBeginnerText).isShown());
        view(R.id.beginnerHintLabel).performClick();
        play(1000);
        assertTrue("the beginner text", view(R.id.demoBeginnerText).isShown() && !view(R.id.demoAdvancedText).isShown());
        // The last level clicked was beginner, which the started lesson must carry.
        view(R.id.demoStartStartButton).performClick();

        // The array lets the condition keep the intent it took off the shadow's queue.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue("the lesson player", app.runUntil(
                () -> (started[0] = shadowOf(app.activity()).getNextStartedActivityForResult()) != null, 20000));
        Intent lesson = started[0].intent;
        assertEquals(CydelixTrainerActivity.class.getName(), lesson.getComponent().getClassName());
        // The session type marks a demo, and the proficiency is the last level chosen.
        assertEquals(SessionType.DEMO, lesson.getSerializableExtra("com.cydelix.mobile.android.session.type"));
        assertEquals("beginner", lesson.getStringExtra("proficiency"));
        LessonPayload tutorial = lesson.getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
        // The tutorial payload holds one trainer.
        assertEquals(1, tutorial.getTrainers().size());

        // the demo lesson is played to its end; the end page's continue result is forwarded to the globe
        app.pause();
        // playToTheEnd plays the trainer built from the same intent and gives the intent of the
        // end page it opens.
        Intent end = LessonPlayTest.playToTheEnd(Robolectric.buildActivity(CydelixTrainerActivity.class, lesson).setup().get());
        LessonEndPageActivity endPage = Robolectric.buildActivity(LessonEndPageActivity.class, end).setup().get();
        endPage.findViewById(R.id.lesson_end_continue_button).performClick();
        // The continue button ends the end page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(endPage).getResultCode());
        app.resume();
        // The original lesson intent is passed, so the result reaches the globe as the answer to
        // its own request.
        shadowOf(app.activity()).receiveResult(lesson, shadowOf(endPage).getResultCode(), shadowOf(endPage).getResultIntent());
        assertTrue("the registration", app.runUntil(() -> app.shows(RegistrationScreen.class), 20000));
    }

    @Test
    public void anUnsupportedLanguageAsksForTheLanguages() throws Exception {
        // The device locale is set to Japanese before launch, a language for which the funnel asks
        // for the languages.
        new DomainTestGraph(backend.origin()).getLocaleStore().setLocale(Locale.JAPANESE);
        welcomeStartNow();
        assertTrue("the language selection", app.runUntil(() -> app.shows(FunnelLanguageSelectionScreen.class), 20000));
        // runUntil with a condition that holds at once is used as a pause before the picker is
        // set.
        app.runUntil(() -> true, 1000);
        // the display language is chosen, then French
        app.select(R.id.language_selection_picker, Locale.US);
        // Once the display language is English, the learn language names show in English.
        assertTrue("named in English", app.runUntil(() -> app.texts().contains("French"), 5000));

        app.tap("French");

        assertTrue("the questionnaire", app.runUntil(() -> app.shows(FunnelQuestionnaireScreen.class), 20000));
        // The combination is read back from storage, not from the screen.
        LanguageCombination stored = new DomainTestGraph(backend.origin()).getLanguageCombinationSource().getCurrent().blockingGet();
        // The locale keeps only the language of Locale.US.
        assertEquals("en", stored.getLocale());
        assertEquals("FRA", stored.getLearnLanguageAlpha3());
    }

    @Test
    public void theProductTourShowsItsPagesThenTheFunnel() throws Exception {
        // Set before launch, since the product tour is chosen when the app starts.
        Constants.DefaultValues.values.put("new_product_tour", true);
        app = AppScreen.launch();
        assertTrue("the product tour", app.runUntil(() -> app.shows(OnboardingScreen.class)
                && app.texts().contains("Speak from day one"), 20000));

        // Each Next brings the tour's next page; after the third the funnel follows.
        app.tap("Next");
        assertTrue(app.runUntil(() -> app.texts().contains("Never forget"), 5000));
        app.tap("Next");
        assertTrue(app.runUntil(() -> app.texts().contains("Learn anywhere"), 5000));
        app.tap("Next");

        assertTrue("the funnel", app.runUntil(() -> app.shows(FunnelQuestionnaireScreen.class), 20000));
    }

    @Test
    @Config(qualifiers = "es")
    public void theHispanicOnboardingFollowsTheRegistrationOfASpanishSpeakerInTheUs() throws Exception {
        // The helper leaves the app on the first page of the Hispanic onboarding.
        registerAsASpanishSpeakerInTheUs("ana@example.com");
        assertTrue(app.texts().contains("Made by language experts"));
        toTheFinalPage();
        // On the final page the next button's text changes from "Continue" to "See the plans".
        assertTrue("the final page", app.runUntil(() -> app.texts().contains("Learn with a plan")
                && "See the plans".equals(nextButtonText()), 5000));
        click(R.id.hispanic_onboarding_next_button);
        assertTrue("the paywall", app.runUntil(() -> app.shows(PurchaseFragment.class), 20000));
    }

    @Test
    public void theFunnelLinkOfANewInstallLeadsToTheWelcome() throws Exception {
        // A new install that opens the funnel link still gets the welcome screen first.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("langapp://funnel")));

        assertTrue("the welcome screen", app.runUntil(() -> app.shows(WelcomeScreen.class)
                && app.texts().contains("Start now"), 20000));
    }

    // --- the rules the jobs rest on

    @Test
    public void theFunnelsOneTimeFlagSendsALaterStartToTheGlobe() throws Exception {
        // A fresh install starts without the one-time flag.
        assertFalse(funnelFlag());
        new DomainTestGraph(backend.origin()).getPreferences().getBoolean("annoying_questions_answered").set(true);
        welcomeStartNow();

        assertTrue("the spinning globe", app.runUntil(() -> app.shows(FunnelSpinningGlobeScreen.class), 20000));
        // The globe comes without the questionnaire being shown first.
        assertFalse(app.shows(FunnelQuestionnaireScreen.class));
    }

    @Test
    @Config(qualifiers = "es")
    public void aSpanishSpeakerInTheUsGetsTheDemoLessonRightAfterTheQuestionnaire() throws Exception {
        // Together with the Spanish qualifier, this marks the device as a Spanish speaker in the
        // US.
        Constants.DefaultValues.values.put("is_us_user", true);
        welcomeStartNow();
        assertTrue(app.runUntil(() -> app.shows(FunnelQuestionnaireScreen.class), 20000));
        // the answers, by their place in each question (the texts are the device language's)
        answer(R.id.funnel_questionnaire_age, 1);
        answer(R.id.funnel_questionnaire_how_do_you_know_cydelix, 1);
        answer(R.id.funnel_questionnaire_why_learning_language, 1);

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue("the lesson player", app.runUntil(
                () -> (started[0] = shadowOf(app.activity()).getNextStartedActivityForResult()) != null, 20000));
        assertEquals(SessionType.DEMO, started[0].intent.getSerializableExtra("com.cydelix.mobile.android.session.type"));
        // For this learner the globe is skipped.
        assertFalse(app.shows(FunnelSpinningGlobeScreen.class));

        // the learner leaves the demo lesson with back: the questionnaire takes its result and stays
        app.pause();
        CydelixTrainerActivity lesson = Robolectric.buildActivity(CydelixTrainerActivity.class, started[0].intent).setup().get();
        // Back leaves the trainer, which sets the result handed to the questionnaire below.
        lesson.onBackPressed();
        app.resume();
        shadowOf(app.activity()).receiveResult(started[0].intent, shadowOf(lesson).getResultCode(), shadowOf(lesson).getResultIntent());
        // The questionnaire takes that result and stays shown.
        assertTrue(app.runUntil(() -> app.shows(FunnelQuestionnaireScreen.class), 2000));
    }

    @Test
    public void skippingTheProductTourLeadsToTheLogin() throws Exception {
        Constants.DefaultValues.values.put("new_product_tour", true);
        app = AppScreen.launch();
        // Skip is awaited along with the tour, since it is tapped next.
        assertTrue(app.runUntil(() -> app.shows(OnboardingScreen.class) && app.texts().contains("Skip"), 20000));

        app.tap("Skip");

        // Skipping the tour goes to login, not to the funnel.
        assertTrue("the login", app.runUntil(() -> app.shows(LoginScreen.class), 20000));
    }

    @Test
    public void theWelcomeTimeoutLeadsToTheFunnelToo() throws Exception {
        // The test scheduler replaces the computation scheduler, so its timers fire only when the
        // test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            app = AppScreen.launch();
            assertTrue(app.runUntil(() -> app.shows(WelcomeScreen.class) && app.texts().contains("Start now"), 20000));
            // the timer is subscribed on the io thread, which may come after the screen shows: the
            // ten minutes pass again until it has run
            assertTrue("the questionnaire", app.runUntil(() -> {
                // Each check of the condition moves the clock ten minutes on, so a timer
                // subscribed late still fires on a later check.
                clock.advanceTimeBy(10, TimeUnit.MINUTES);
                return app.shows(FunnelQuestionnaireScreen.class);
            }, 20000));
        } finally {
            // The real computation scheduler comes back even if an assertion fails, so later tests
            // don't run on this clock.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    @Config(qualifiers = "es")
    public void theHispanicFinalPageAlsoLeadsToTheCourses() throws Exception {
        registerAsASpanishSpeakerInTheUs("luis@example.com");
        toTheFinalPage();
        // The final page also offers a way to the courses.
        assertTrue(app.runUntil(() -> app.texts().contains("Go to the courses"), 5000));

        app.tap("Go to the courses");
        // the courses of the overview of the learner's active course
        assertTrue("the course list", app.runUntil(() -> app.shows(CourseListScreen.class)
                && app.texts().contains("Erste Schritte"), 20000));
    }

    @Test
    public void theFirstStartThatReachesHomeExplainsTheAutomaticDownloads() throws Exception {
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        graph.signIn("opener@example.com", new LanguageCombination("en", "SPA", false, false));
        // Deleting the last open time makes this launch count as the first to reach home.
        graph.getPreferences().getLong("last_app_open_timestamp").delete();
        app = AppScreen.launch();
        assertTrue("the explanation over home", app.runUntil(() -> app.shows(AutomaticDownloadExplanationScreen.class)
                && app.texts().contains("Download lessons automatically"), 20000));
        app.tap("Turn on");
        // Turning the downloads on leads to the settings.
        assertTrue("the settings", app.runUntil(() -> app.shows(SettingsScreen.class), 20000));

        // the next start goes home without it
        app = AppScreen.launch();
        // The second launch stored a last open time, so home shows without the explanation.
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        app.runUntil(() -> true, 1000);
        // The extra wait gives the explanation time to appear before its absence is asserted.
        assertFalse(app.shows(AutomaticDownloadExplanationScreen.class));
    }

    // --- helpers

    /** A Spanish-speaking new install in the US registers by e-mail from the register link. */
    private void registerAsASpanishSpeakerInTheUs(String email) throws Exception {
        // Set before launch; dropAppState removes it after the test.
        Constants.DefaultValues.values.put("is_us_user", true);
        // The register link opens the registration screen straight from launch.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("langapp://register")));
        assertTrue(app.runUntil(() -> app.shows(RegistrationScreen.class), 20000));
        click(R.id.account_choices_login_with_email_button);
        type(R.id.register_name_step_name, "Ana");
        click(R.id.register_name_step_continue_button);
        // Each step's field is awaited before it is typed into, since the next step shows only
        // after continue.
        assertTrue(app.runUntil(() -> view(R.id.register_email_step_name).isShown(), 20000));
        type(R.id.register_email_step_name, email);
        click(R.id.register_email_step_continue_button);
        assertTrue(app.runUntil(() -> view(R.id.register_password_step_password_edit_text).isShown(), 20000));
        type(R.id.register_password_step_password_edit_text, "secret-pass");
        click(R.id.register_password_step_button);
        // For a Spanish speaker in the US, registration leads to the Hispanic onboarding, shown in
        // English.
        assertTrue("the Hispanic onboarding", app.runUntil(() -> app.shows(HispanicOnboardingScreen.class)
                && app.texts().contains("Learn English with us"), 20000));
        app.runUntil(() -> true, 1000);
    }

    /** A new install: the welcome screen, then its "Start now". */
    private void welcomeStartNow() throws Exception {
        app = AppScreen.launch();
        assertTrue("the welcome screen", app.runUntil(() -> app.shows(WelcomeScreen.class)
                && app.texts().contains("Start now"), 20000));
        // The test goes on from the screen this tap leads to.
        app.tap("Start now");
    }

    private boolean funnelFlag() {
        // Boolean.TRUE.equals gives false when the preference holds no value yet.
        return Boolean.TRUE.equals(new DomainTestGraph(backend.origin()).getPreferences()
                .getBoolean("annoying_questions_answered").get());
    }

    /** Lets the screen's animations play for this long. */
    private void play(long millis) throws Exception {
        // The looper runs in slices of 100 ms, so a duration not a multiple of 100 rounds up: 2050
        // gives 21 slices, 2100 ms.
        for (long played = 0; played < millis; played += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** On through the Hispanic onboarding's pages while its button says "Continue". */
    private void toTheFinalPage() throws Exception {
        // At most five pages are passed, so the loop ends even if the button keeps its text; it
        // stops as soon as the text isn't "Continue".
        for (int page = 0; page < 5 && "Continue".equals(nextButtonText()); page++) {
            click(R.id.hispanic_onboarding_next_button);
            // Each click waits for the text to change; a page that keeps "Continue" just lets the
            // loop click again.
            app.runUntil(() -> !"Continue".equals(nextButtonText()), 2000);
        }
    }

    private String nextButtonText() {
        return ((TextView) view(R.id.hispanic_onboarding_next_button)).getText().toString();
    }

    /** Taps the answer at this place of the question shown. */
    private void answer(int question, int place) throws Exception {
        // The question's view must be shown before its options are searched.
        assertTrue(app.runUntil(() -> view(question).isShown(), 10000));
        android.support.v7.widget.RecyclerView options = (android.support.v7.widget.RecyclerView)
                find((ViewGroup) view(question), android.support.v7.widget.RecyclerView.class);
        // The child at this index among the option list's laid-out children is clicked.
        options.getChildAt(place).performClick();
        app.runUntil(() -> true, 1000);
    }

    /**
     * Searches depth first and returns the first view of the type, or null when the group holds
     * none.
     */
    private static View find(ViewGroup group, Class<? extends View> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            // A nested group is searched once to test it and again to return its match.
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    private View view(int id) {
        // Looks up in the current activity, so the view must be on the screen shown.
        return app.activity().findViewById(id);
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        // A condition that holds at once gives the click's work a turn before the caller looks
        // again.
        app.runUntil(() -> true, 1000);
    }

    private void type(int id, String text) throws Exception {
        ((android.widget.EditText) view(id)).setText(text);
        // Like click, the typed text gets a turn before the next step.
        app.runUntil(() -> true, 1000);
    }
}
