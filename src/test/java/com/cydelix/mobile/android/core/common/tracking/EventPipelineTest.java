package com.cydelix.mobile.android.core.common.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.config.ClockImpl;
import com.cydelix.mobile.android.core.common.tracking.api.TrackingApi;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.Events;
import com.cydelix.stub.backend.BackendStandIn;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Tracked events are kept in the app's files, sanitized, and the flush posts them to the tracking
 * API in chunks and removes each posted chunk from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

  @After
  public void tearDown() {
    // Resetting removes the IO scheduler handler installed by the test, so later tests in the same
    // process get real schedulers again.
    RxJavaPlugins.reset();
  }

  @Test
  public void trackedEventsAreStoredThenFlushedAndRemoved() throws Exception {
    // With the trampoline, any work scheduled on the IO scheduler runs on the calling thread.
    // Without it, the loads and backend checks below could run before the writes or posts finish.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    Context context = RuntimeEnvironment.getApplication();
    Clock clock = new ClockImpl();
    // The store serializes events with this adapter. The network adapter built later is a separate
    // one for request bodies, so the two forms can differ in their fields.
    JsonAdapter<Event> fileAdapter =
        new Moshi.Builder().add(new FileSystemEventAdapter(clock)).build().adapter(Event.class);
    EventFileStore store = EventStoreFactory.newInstance(() -> context, () -> fileAdapter);
    Tracker tracker = CompositeTrackerFactory.newInstance(
        () -> Arrays.asList(FilteringEventTrackerFactory.newInstance(() -> store)));

    // Eleven lesson events with distinct titles and uuids give the flush eleven bodies to post.
    // That count is checked against both the store and the backend.
    for (int i = 0; i < 11; i++) {
      tracker.track(EventFactory.analyticsEvent(clock, "lesson:started:start", 2, () -> "agent", () -> "udid")
          .put("lesson_title", "Lesson " + i)
          .put("lesson_uuid", "lesson-" + i));
    }
    // The launch event is tracked as well, but the filtering tracker is expected to drop it. That
    // is why the stored count below stays at 11 and not 12.
    tracker.track(EventFactory.analyticsEvent(clock, "app:launch", 1, () -> "agent", () -> "udid"));

    Events stored = store.loadEvents();
    assertEquals("the launch event is not stored", 11, stored.getEvents().size());
    for (Event event : stored) {
      assertEquals("lesson:started:start", event.getName());
      // The stored payload loses lesson_title and user_agent. The posted bodies later show that
      // lesson_uuid is kept.
      assertFalse(event.getPayload().containsKey("lesson_title"));
      assertFalse(event.getPayload().containsKey("user_agent"));
    }

    try (BackendStandIn backend = BackendStandIn.start()) {
      JsonAdapter<Event> networkAdapter =
          new Moshi.Builder().add(new NetworkEventAdapter(clock)).build().adapter(Event.class);
      // Moshi gets the network adapter registered for Event, so request bodies are written in the
      // network form and not the file form.
      TrackingApi api = new Retrofit.Builder()
          .baseUrl(backend.apiBaseUrl())
          .client(new OkHttpClient())
          .addConverterFactory(MoshiConverterFactory.create(
              new Moshi.Builder().add(Event.class, networkAdapter).build()))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
          .create(TrackingApi.class);

      // Under the trampoline, flushEvents completes before it returns. It posts the events held by
      // the shared store and removes the ones it posted.
      EventFlusherFactory.newInstance(() -> store, () -> api).flushEvents();

      List<Object> posted = backend.events();
      assertEquals(11, posted.size());
      for (Object body : posted) {
        Map<?, ?> event = (Map<?, ?>) body;
        assertEquals("lesson:started:start", event.get("name"));
        assertTrue(((String) event.get("lesson_uuid")).startsWith("lesson-"));
        // The assertion message calls event_uuid the file id: it may exist in the stored form but
        // must not appear in any posted body.
        assertFalse("no file id over the network", event.containsKey("event_uuid"));
      }
    }
    // A second load after the flush must come back empty, showing that each posted event was
    // removed from the store.
    assertTrue("posted events are removed from the store", store.loadEvents().isEmpty());
  }
}
