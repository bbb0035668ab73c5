/*
 * Drives the TrainerItemSoundPlayerExecutor the play-all service uses, on Robolectric, with a
 * domain graph pointed at a local BackendStandIn. Setup makes every media source last one second
 * and hooks the player's callbacks to lists and a flag that the tests poll. The helper until()
 * pumps the main looper, with or without moving its clock, until a condition holds or five real
 * seconds pass, so each test decides whether the sounds may reach their end. After each test the
 * player and backend are stopped and app state is dropped.
 */
package com.cydelix.mobile.android.core.presentation.playall;

import android.os.Looper;

import com.cydelix.mobile.android.core.data.entities.Sound;
import com.cydelix.mobile.android.core.data.entities.TrainerItem;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.utils.ServiceProviderFactory;
import com.cydelix.mobile.android.core.domain.utils.SupportFactory;
import com.cydelix.mobile.android.core.domain.utils.TrainerItemSoundPlayerExecutor;
import com.cydelix.stub.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player behind play all, as the play-all service gets it: the queued items play one after
 * the other (each of one second), and its state follows play, pause, resume and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAllPlayerTest {

    private BackendStandIn backend;
    private TrainerItemSoundPlayerExecutor player;
    /**
     * Ids of the items in the order the player reported them started; finished and errors fill the
     * same way from their callbacks.
     */
    private final List<String> started = new ArrayList<>();
    private final List<String> finished = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private boolean queueDone;

    @Before
    public void makePlayer() throws Exception {
        backend = BackendStandIn.start();
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        // Every data source reports a 1000 ms duration and no preparation delay, so time passing
        // in 250 ms steps ends each sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        player = ServiceProviderFactory.provideService(RuntimeEnvironment::getApplication, graph::getMediaRepository, SupportFactory::provideInstance);
        player.onStartPlayingItem(item -> record(started, item.getId()));
        player.onFinishedPlayingItem(item -> record(finished, item.getId()));
        player.onError(error -> record(errors, error));
        // The callbacks are Kotlin function types, so from Java each lambda returns Unit.INSTANCE.
        player.onFinishedPlayingQueuedItems(() -> {
            queueDone = true;
            return Unit.INSTANCE;
        });
    }

    @After
    public void stopBackend() throws Exception {
        player.stop();
        backend.close();
        DomainTestGraph.dropAppState();
    }

    @Test
    public void queuedItemsPlayOneAfterTheOther() throws Exception {
        player.play(item("spa-item-hola", "spa-snd-hola"));
        player.play(item("spa-item-adios", "spa-snd-adios"));
        player.signalAllItemsQueued();

        // Without moving the clock, the first item can start but not end, so only its start is
        // seen.
        assertTrue(until(() -> started.equals(Arrays.asList("spa-item-hola")) && player.isPlaying(), false));
        assertTrue("the second item after the first one's second", until(() -> started.size() == 2, true));
        assertEquals(Arrays.asList("spa-item-hola", "spa-item-adios"), started);
        // When the second item starts, only the first one has finished.
        assertEquals(Arrays.asList("spa-item-hola"), finished);
        assertTrue("the queue ends after the last item", until(() -> queueDone, true));
        assertEquals(Arrays.asList("spa-item-hola", "spa-item-adios"), finished);
    }

    @Test
    public void pauseResumeAndStopChangeItsState() throws Exception {
        assertTrue(player.isStopped());
        player.play(item("spa-item-hola", "spa-snd-hola"));
        player.play(item("spa-item-adios", "spa-snd-adios"));
        assertTrue(until(() -> player.isPlaying(), false));

        player.pause();
        assertFalse(player.isPlaying());
        assertFalse(player.isStopped());
        player.resume();
        assertTrue(player.isPlaying());
        player.stop();
        assertTrue(player.isStopped());
        assertFalse(player.isPlaying());
        // the item that waited for the first one is dropped
        assertFalse(until(() -> started.size() > 1, true));
        assertTrue(player.isStopped());
    }

    @Test
    public void anItemWhoseSoundCantBeHadIsAnErrorAndLeavesItStopped() throws Exception {
        player.play(item("spa-item-none", "spa-snd-none"));
        // The failure reaches the error callback once, and no start is reported.
        assertTrue(until(() -> errors.size() == 1, false));
        assertTrue(player.isStopped());
        assertTrue(started.isEmpty());
    }

    private static TrainerItem item(String id, String soundId) {
        return new TrainerItem(id, null, "", "", new Sound(soundId), null, null);
    }

    /**
     * Adds under the list's lock and returns Unit, so it can serve as any of the Kotlin callbacks
     * above.
     */
    private static <T> Unit record(List<T> list, T value) {
        synchronized (list) {
            list.add(value);
        }
        return Unit.INSTANCE;
    }

    /** Runs the main looper until the condition holds; with time passing, the sounds end. */
    private static boolean until(Callable<Boolean> condition, boolean timePasses) throws Exception {
        // A wall-clock deadline, so a condition that never holds costs five seconds and returns
        // false.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            if (timePasses) {
                // Moves the looper's clock 250 ms and runs what falls due, so a one-second sound
                // ends after about four rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.call()) {
                return true;
            }
            // Gives work off the main thread a moment before the next round.
            Thread.sleep(20);
        }
        return false;
    }
}
