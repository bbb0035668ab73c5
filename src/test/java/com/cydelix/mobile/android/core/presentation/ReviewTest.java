/*
 * Drives the review tab through the running app for a fresh account that finished the first lesson
 * of a Spanish course a set number of days ago. Before each test, the domain graph signs the
 * account in and moves the server clock back while the lesson is completed, then resets it. Each
 * test opens the list, usually by launching the app and selecting the review tab, then checks one
 * path: tapping a row plays its sound, play all runs with its notification, a deep link opens the
 * list, the download enables the start button, and a flashcard session runs to its end and sends
 * vocabulary updates. The helpers bind the play-all service, pick its starts out of the recorded
 * service starts, press notification buttons and find list rows.
 */
package com.cydelix.mobile.android.core.presentation;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.jobs.ListProviderFactory;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.MediaResetFactory;
import com.cydelix.mobile.android.core.domain.usecases.UserAlphabetUpdater_Factory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LessonEndPageActivity;
import com.cydelix.mobile.android.core.presentation.contentselection.ui.ReviewContentTypeSelectionFragment;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.playall.PlayAllService;
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService;
import com.cydelix.mobile.android.core.presentation.playall.ReviewPlayEvent;
import com.cydelix.mobile.android.core.presentation.playall.ReviewPlayState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments.ReviewItemsListFragment;
import com.cydelix.mobile.android.da.R;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The review tab from the app's start, for a user who finished the lesson "Greetings" (hola,
 * adiós, buenos días, gracias, por favor) two days ago, as the lesson player's end records it:
 * its items are learned and due for review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReviewTest extends AppTest {

    /**
     * Built anew before every test against the test backend's origin; sign-in, the server clock,
     * repositories, the job preference and the job runner used below all come from it.
     */
    private DomainTestGraph graph;

    /**
     * Gives the running test's method name, which goes into the account's email so no two tests
     * share an account's review history.
     */
    @Rule
    public final TestName test = new TestName();

    @Before
    public void signInWithLearnedItems() {
        // A new graph per test, so that nothing signed in or stored by an earlier test carries
        // over through it.
        graph = new DomainTestGraph(backend.origin());
        // an account per test: a finish counts as one more review of the items
        learnGreetings("reviewer-" + test.getMethodName() + "@example.com", 2);
    }

    /** Signs this account in; it finished "Greetings" so many days ago (by the app's clock). */
    private void learnGreetings(String email, int daysAgo) {
        // The account learns SPA from en; the two false flags of the combination are kept as
        // given.
        graph.signIn(email, new LanguageCombination("en", "SPA", false, false));
        Course course = graph.course("spa-overview-beginner", "spa-course-first-steps");
        // The completion is dated by this clock, so with daysAgo 2 the server date becomes now
        // minus 172,800,000 ms while the lesson is completed.
        graph.getClock().setServerDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        // Assembles the completion use case from suppliers over the graph and completes the
        // course's first lesson with Characters.EMPTY; blockingAwait holds the test until the
        // items are recorded, which must happen before the clock is put back.
        MediaResetFactory.newInstance(
                () -> UserAlphabetUpdater_Factory.newInstance(graph::getLanguageCombinationSource, graph::getAuthService,
                        graph::getUserAlphabetRepository),
                () -> LanguageCombinationUseCaseFactory.newInstance(graph::getLanguageCombinationSource),
                graph::getAuthService, graph::getLessonRepository)
                .complete(course.getId(), Characters.EMPTY, course.getLessons().get(0)).blockingAwait();
        // Back to today, so the list's due count is taken against the real date: items completed
        // two days ago are due, those completed now are not.
        graph.getClock().setServerDate(new Date());
    }

    @Test
    public void theReviewTabListsTheLearnedItemsAndATapPlaysTheItemsSound() throws Exception {
        // Counts media player preparations, one per sound played, as reported by the info provider
        // installed below.
        AtomicInteger prepared = new AtomicInteger();
        openReviewList();
        // The five learned items are listed, each shown with its translation, under the "5 items"
        // count.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("hola", "hello", "adiós", "goodbye", "5 items")));
        // the list's header rests just below the statistics block, which holds Start review
        int[] header = new int[2], statistics = new int[2];
        // Both positions are window coordinates, so the header's top must equal the block's top
        // plus its height, e.g. a block at y 300 that is 200 high puts the header at 500.
        app.activity().findViewById(R.id.review_items_list_header).getLocationInWindow(header);
        View block = app.activity().findViewById(R.id.review_item_list_info);
        block.getLocationInWindow(statistics);
        assertEquals(statistics[1] + block.getHeight(), header[1]);
        assertEquals(R.id.action_review, ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());
        SoundDescriptor hola = new SoundDescriptor("spa-snd-hola");
        // The sound is not yet in the media repository, so finding it there after the tap shows
        // the tap fetched it.
        assertFalse(graph.getMediaRepository().exist(Collections.singletonList(hola)).blockingGet());

        // Robolectric's ShadowMediaPlayer asks this provider for every data source it prepares;
        // each call counts one preparation and reports a 1000 ms sound with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            prepared.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        View row = row("hola");
        row.performClick();
        // Exactly one preparation: the tap plays only the tapped item's sound.
        assertTrue("the item's sound is fetched and played", app.runUntil(() -> prepared.get() == 1
                && graph.getMediaRepository().exist(Collections.singletonList(hola)).blockingGet(), 20000));
        // The row is looked up again by its text rather than reusing the clicked view.
        assertTrue("the tapped item is selected", row("hola").isSelected());

        // play all stops the item's sound; once play all is off again, a tapped item plays
        CompoundButton playAll = app.activity().findViewById(R.id.review_items_list_header_play_all);
        // Play all is switched on and then off again, and the service's own stop state is awaited
        // each time.
        playAll.performClick();
        ReviewItemPlayAllService service = playAllService();
        assertTrue(app.runUntil(() -> !service.isStopped(), 20000));
        playAll.performClick();
        assertTrue(app.runUntil(service::isStopped, 10000));
        // Taken after play all has stopped, so any further preparation comes from the next tap.
        int before = prepared.get();
        row("adiós").performClick();
        assertTrue("the next tapped item's sound is played", app.runUntil(() -> prepared.get() > before, 20000));
    }

    @Test
    public void playAllPlaysTheItemsWithTheMediaNotificationWhoseButtonsReachTheService() throws Exception {
        openReviewList();
        CompoundButton playAll = app.activity().findViewById(R.id.review_items_list_header_play_all);
        playAll.performClick();
        // The header button must have started the service, not only bound it.
        assertNotNull("the play-all service is started", startedPlayAllService());
        ReviewItemPlayAllService service = playAllService();

        // one item after the other, each in the list's player and the notification
        TextView playing = app.activity().findViewById(R.id.review_items_list_player_learning_text);
        // The item must show both in the list's player and as the notification's title before the
        // test moves on.
        assertTrue("the first item", app.runUntil(() -> playing.isShown() && "hola".contentEquals(playing.getText())
                && "hola".equals(notification().extras.getString(Notification.EXTRA_TITLE)), 20000));
        assertTrue(playAll.isChecked());
        // Action 1 is the pause and play toggle and action 0 goes to the previous item; its title
        // changes with the playing state.
        assertEquals("pause", notification().actions[1].title);
        assertTrue("the next item", app.runUntil(() -> {
            // Each poll moves the main looper's clock on 500 ms, so the 1000 ms sound of the first
            // item can end and playback can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "adiós".contentEquals(playing.getText());
        }, 20000));
        // previous plays the item before the one playing
        press(service, notification().actions[0].actionIntent);
        assertTrue("the item before", app.runUntil(() -> "hola".contentEquals(playing.getText()), 10000));

        // the notification's buttons reach the service through the broadcast receiver
        press(service, notification().actions[1].actionIntent);
        // A pause shows in three places: the service, the list player's button and the toggle's
        // title, which now reads "play".
        assertTrue("paused", app.runUntil(() -> !service.isPlaying()
                && !app.activity().findViewById(R.id.review_items_list_player_button).isPressed()
                && "play".contentEquals(notification().actions[1].title), 10000));
        press(service, notification().actions[1].actionIntent);
        assertTrue("playing again", app.runUntil(() -> service.isPlaying()
                && app.activity().findViewById(R.id.review_items_list_player_button).isPressed(), 10000));

        // tapping the notification opens the app
        Intent open = shadowOf(notification().contentIntent).getSavedIntent();
        // The content intent is an activity intent for MainActivity, so tapping the notification
        // brings up the app.
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(notification().contentIntent).isActivityIntent());

        // Subscribed before the dismissal so that the STOPPED event it causes is recorded.
        TestObserver<ReviewPlayEvent> events = service.getEvents().test();
        // The delete intent fires when the notification is dismissed; once it reaches the service,
        // play all stops and the list's player hides.
        press(service, notification().deleteIntent);
        assertTrue(events.values().stream().anyMatch(event -> event.getState() == ReviewPlayState.STOPPED));
        assertTrue("stopped", app.runUntil(() -> !playAll.isChecked() && !playing.isShown(), 10000));
    }

    @Test
    public void theReviewManagerLinkOpensTheList() throws Exception {
        // Launched with a VIEW intent on the review link instead of through the home screen and
        // its tab.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.langapp.example/en/lesson-player/SPA/review")));
        assertTrue(app.runUntil(() -> app.shows(ReviewItemsListFragment.class) && app.texts().contains("hola"), 20000));
    }

    @Test
    public void theListDownloadsTheReviewSessionThatTheStartThenOpensTheSelectionWith() throws Exception {
        openReviewList();
        // five due, none downloaded: the start waits for the download that the list offers
        assertTrue(app.runUntil(() -> app.texts().contains("Download review") && app.texts().contains("5"), 20000));
        View start = app.activity().findViewById(R.id.review_item_list_start_review_button);
        assertFalse(start.isEnabled());

        app.activity().findViewById(R.id.review_item_list_download_review_sessions_download_button).performClick();
        // The start button is enabled and the download offer hidden only once the session is
        // stored; the timeout is longer because this waits on a download.
        assertTrue("the session is on the device", app.runUntil(() -> start.isEnabled()
                && !app.activity().findViewById(R.id.review_item_list_download_review_sessions).isShown(), 30000));

        start.performClick();
        app.runUntil(() -> true, 1000);
        assertTrue(app.runUntil(() -> app.shows(ReviewContentTypeSelectionFragment.class)
                && app.texts().containsAll(java.util.Arrays.asList("Flashcards", "Writing")), 20000));
        // The selection screen receives the list's statistics in its arguments under
        // "review.statistics"; they must match those in the lesson player's intent in the next
        // test.
        Statistics shown = ((ReviewContentTypeSelectionFragment) app.screen()).getArguments().getParcelable("review.statistics");
        assertEquals(new Statistics(5, 5, 5), shown);
    }

    @Test
    public void choosingFlashcardsStartsTheReviewSessionInTheLessonPlayer() throws Exception {
        openReviewList();
        // Play all is started before the review so that the test can see the review reset it.
        app.activity().findViewById(R.id.review_items_list_header_play_all).performClick();
        ReviewItemPlayAllService service = playAllService();
        assertTrue(app.runUntil(() -> !service.isStopped(), 20000));
        // Subscribed before the session starts, so the STOPPED event sent when the review begins
        // is kept.
        TestObserver<ReviewPlayEvent> events = service.getEvents().test();
        app.activity().findViewById(R.id.review_item_list_download_review_sessions_download_button).performClick();
        View start = app.activity().findViewById(R.id.review_item_list_start_review_button);
        assertTrue(app.runUntil(start::isEnabled, 30000));
        start.performClick();
        assertTrue(app.runUntil(() -> app.texts().contains("Flashcards"), 20000));

        app.activity().findViewById(R.id.review_content_type_selection_flashcards_text).performClick();
        Intent[] started = new Intent[1];
        // Polls for the next activity start; the one-slot array carries the intent out of the
        // lambda.
        assertTrue("the lesson player", app.runUntil(() -> (started[0] = shadowOf(app.activity()).getNextStartedActivity()) != null, 30000));
        Intent review = started[0];
        assertEquals(CydelixTrainerActivity.class.getName(), review.getComponent().getClassName());
        // The session type, exercise type, statistics and session payload all travel as intent
        // extras under these keys.
        assertEquals(SessionType.REVIEW, review.getSerializableExtra("com.cydelix.mobile.android.session.type"));
        assertEquals(ExerciseType.FLASHCARD, review.getSerializableExtra("com.cydelix.mobile.android.interaction.type"));
        assertEquals(new Statistics(5, 5, 5), review.getParcelableExtra("com.cydelix.mobile.android.statistics"));
        LessonPayload session = review.getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
        assertEquals(TrainerType.FLASHCARDS, session.getTrainers().get(0).getType());
        // play all is reset for the review
        assertTrue(app.runUntil(() -> events.values().stream().anyMatch(e -> e.getState() == ReviewPlayState.STOPPED), 10000));
    }

    @Test
    public void aReviewSessionPlayedToItsEndStoresTheVocabularyUpdatesThatTheirJobSends() throws Exception {
        openReviewList();
        app.activity().findViewById(R.id.review_item_list_download_review_sessions_download_button).performClick();
        View start = app.activity().findViewById(R.id.review_item_list_start_review_button);
        assertTrue(app.runUntil(start::isEnabled, 30000));
        start.performClick();
        assertTrue(app.runUntil(() -> app.texts().contains("Flashcards"), 20000));
        app.activity().findViewById(R.id.review_content_type_selection_flashcards_text).performClick();
        Intent[] review = new Intent[1];
        assertTrue(app.runUntil(() -> (review[0] = shadowOf(app.activity()).getNextStartedActivity()) != null, 30000));
        // The list is paused while the lesson player runs in its own activity.
        app.pause();

        // offline, the flashcards played to their end (all known): the updates are stored
        backend.setUnavailable("v1.2.0/*/accounts/*/learn_languages/*/vocabulary");
        // The played-out lesson player gives back the intent for its end page, and building that
        // end page with it runs the step that stores the updates.
        Intent end = LessonPlayTest.playToTheEnd(Robolectric.buildActivity(CydelixTrainerActivity.class, review[0]).setup().get());
        Robolectric.buildActivity(LessonEndPageActivity.class, end).setup();
        String uuid = graph.getAuthService().observeAuth().blockingGet().getUuid();
        // Five stored updates, one per reviewed item.
        assertTrue("stored", app.runUntil(() -> storedUpdates(uuid) == 5, 20000));
        assertTrue("tracked as finished", app.runUntil(() -> trackedEvents().contains("vocabulary_review:ended:finish"), 5000));
        assertFalse(trackedEvents().contains("vocabulary_review:ended:abort"));
        String email = "reviewer-" + test.getMethodName() + "@example.com";
        // The backend still counts all five as due, since nothing reached it.
        assertEquals(5, backend.dueItemCount(email, "SPA"));

        // online again, their job (scheduled at the start) sends them: none is due any more
        backend.setUnavailable(null);
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("SendReviewVocabularyUpdatesJob").iterator().next();
        // The graph runs the job request that the app scheduled, and the job must report success.
        assertEquals(Job.Result.SUCCESS, graph.runJob(request));
        // A successful send both clears the due items on the backend and empties the local store.
        assertTrue("sent", app.runUntil(() -> backend.dueItemCount(email, "SPA") == 0
                && storedUpdates(uuid) == 0, 20000));
    }

    @Test
    public void theListShowsTheDownloadOfTheWarmupJob() throws Exception {
        openReviewList();
        View start = app.activity().findViewById(R.id.review_item_list_start_review_button);
        assertTrue(app.runUntil(() -> app.texts().contains("Download review"), 20000));
        assertFalse(start.isEnabled());

        // the warm-up job, scheduled as the app schedules it, made by the app's job creator
        graph.getDownloadModePreference().set(DownloadMode.AUTOMATIC_MOBILE);
        // Makes the job library fall back to its API 14 scheduling path.
        JobConfig.setForceAllowApi14(true);
        ListProviderFactory.provideInstance(graph::getDownloadModePreference).scheduleNow();
        JobRequest[] request = new JobRequest[1];
        assertTrue(app.runUntil(() -> {
            // Keeps the last request found for the tag and retries until at least one is
            // scheduled.
            for (JobRequest scheduled : JobManager.instance().getAllJobRequestsForTag("WarmupReviewSessionsJob")) {
                request[0] = scheduled;
            }
            return request[0] != null;
        }, 10000));
        assertEquals(Job.Result.SUCCESS, graph.runJob(request[0]));
        assertTrue("the list shows the downloaded session", app.runUntil(() -> start.isEnabled()
                && !app.activity().findViewById(R.id.review_item_list_download_review_sessions).isShown(), 30000));
    }

    @Test
    public void itemsLearnedTodayAreListedButNotDue() throws Exception {
        // Signs in a further account whose lesson is finished at today's date, so its items are
        // learned but none is due yet.
        learnGreetings("reviewer-today@example.com", 0);
        openReviewList();
        TextView due = app.activity().findViewById(R.id.review_item_list_info_due_items);
        // The due count reads 0 and is visible rather than hidden.
        assertTrue(app.runUntil(() -> "0".contentEquals(due.getText()) && due.isShown(), 20000));
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("5 items ready for review", "5 items")));
        assertFalse("nothing to start", app.activity().findViewById(R.id.review_item_list_start_review_button).isEnabled());
        assertFalse("nothing to download", app.activity().findViewById(R.id.review_item_list_download_review_sessions).isShown());
    }

    private void openReviewList() throws Exception {
        // Sets the inherited app screen, which every later lookup uses.
        app = AppScreen.launch();
        assertTrue(app.runUntil(() -> app.shows(HomeViewFragment.class), 20000));
        ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.action_review);
        assertTrue("the learned items", app.runUntil(() -> app.shows(ReviewItemsListFragment.class)
                && app.texts().contains("hola"), 20000));
        app.runUntil(() -> true, 1000);
    }

    /** How many vocabulary updates of this account wait in the database (read off the main thread, as Room wants). */
    private int storedUpdates(String uuid) {
        // subscribeOn moves the DAO query to the io scheduler, and blockingGet waits for the
        // count.
        return io.reactivex.Single.fromCallable(() -> graph.getReviewVocabularyDao().findByUuid(uuid).size())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    /** The play-all service, as a client that binds it gets it. */
    private ReviewItemPlayAllService playAllService() throws Exception {
        // Filled in by the connection callback; the array gets the service out of the anonymous
        // class.
        PlayAllService[] bound = new PlayAllService[1];
        Context context = RuntimeEnvironment.getApplication();
        // BIND_AUTO_CREATE creates the service if needed, and the binder is cast to the service's
        // own binder type to reach the instance.
        context.bindService(new Intent(context, ReviewItemPlayAllService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ((ReviewItemPlayAllService.ReviewItemPlayAllServiceBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection is delivered asynchronously, so the test waits for it before returning
        // the instance.
        assertTrue(app.runUntil(() -> bound[0] != null, 5000));
        return (ReviewItemPlayAllService) bound[0];
    }

    /** The next start of the play-all service (other services' starts are passed over). */
    private Intent startedPlayAllService() throws Exception {
        Intent[] start = new Intent[1];
        // Empties the recorded starts in order, dropping those of other services, until one for
        // the play-all service turns up; after 5 seconds without one the result is null.
        app.runUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(ReviewItemPlayAllService.class.getName())) {
                    start[0] = next;
                    return true;
                }
            }
            return false;
        }, 5000);
        return start[0];
    }

    /** The play-all notification. */
    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under this id; the assertion fails the test at once if
        // it is missing, so callers can read its fields directly.
        Notification notification = shadowOf(manager).getNotification(412);
        assertNotNull("the play-all notification", notification);
        return notification;
    }

    /**
     * Presses a notification button: its broadcast reaches the app's receiver, whose service start
     * Android delivers to the running service.
     */
    private void press(ReviewItemPlayAllService service, PendingIntent button) throws Exception {
        // Sends the button's pending intent as if it were tapped.
        button.send();
        Intent start;
        // Passes over play-all starts without a KEY_PRESSED extra, such as the one from the header
        // button, and fails if the starts run out before the press arrives.
        do {
            start = startedPlayAllService();
            assertNotNull("the receiver starts the service", start);
        } while (!start.hasExtra("KEY_PRESSED"));
        // The recorded start is handed directly to the bound instance, with start id 1.
        service.onStartCommand(start, 0, 1);
    }

    /** The list's row that shows this text. */
    private View row(String text) {
        // Only the rows attached to the RecyclerView are searched, so the row must be on screen;
        // otherwise the AssertionError names the missing text.
        RecyclerView list = app.activity().findViewById(R.id.review_item_list_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView learn = row.findViewById(R.id.review_items_list_item_learn_language_text);
            if (text.contentEquals(learn.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
