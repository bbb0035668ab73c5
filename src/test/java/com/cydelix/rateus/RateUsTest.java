/*
 * Exercises RateUs.checkEventLimit after a fresh init. The callback gets the event name only when
 * that event has been logged at least minCount times, no skip event has been logged, and no dialog
 * was shown within minDays. Each check waits for the library's executor and the main looper before
 * the count of passes is read.
 */
package com.cydelix.rateus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

    private final List<String> passed = new ArrayList<>();
    private RateUsProvider dependencies;

    @Before
    public void uninitialized() throws Exception {
        // the library is a process-wide singleton: an app test run before this one has set it up
        Field instance = RateUs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static instance field so that RateUs.init in the test sets the library up
        // afresh.
        instance.set(null, null);
    }

    @Test
    public void eventLimitPassesOnlyWithEnoughEventsNoSkipEventAndNoRecentDialog() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        dependencies = new RateUsProvider(application);
        RateUs.init(application, dependencies);

        RateUs.logEvent(new Event(EventType.USER_EVENT, "lesson_completed"));
        RateUs.logEvent(new Event(EventType.USER_EVENT, "lesson_completed"));
        check(3, 0, "rated");
        assertEquals("two of three events", 0, passed.size());

        RateUs.logEvent(new Event(EventType.USER_EVENT, "lesson_completed"));
        check(3, 0, "rated");
        assertEquals("three of three events", 1, passed.size());
        assertEquals("lesson_completed", passed.get(0));

        RateUs.recordDialogShown();
        check(3, 1, "rated");
        assertEquals("a dialog shown today blocks a one-day limit", 1, passed.size());
        check(3, 0, "rated");
        assertEquals("and passes a zero-day limit", 2, passed.size());

        // Logging the skip event, rated, blocks the check even though three lesson events are
        // logged.
        RateUs.logEvent(new Event(EventType.USER_EVENT, "rated"));
        check(3, 0, "rated");
        assertEquals("a skip event blocks the limit", 2, passed.size());
    }

    private void check(int minCount, int minDays, String skipEvent) throws Exception {
        RateUs.checkEventLimit(passed::add, "lesson_completed", minCount, minDays, new String[]{skipEvent});
        // A no-op queued behind the check's work on the provider's executor. Waiting on it and
        // then idling the main looper lets a result posted there reach passed before the test
        // reads it.
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        dependencies.getExecutor().execute(drained);
        drained.get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
