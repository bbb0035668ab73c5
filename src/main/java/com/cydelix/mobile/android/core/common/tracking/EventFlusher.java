/*
 * Moves stored events to the tracking endpoint on a repeating schedule. flush() starts a 60-second
 * fixed-rate task on a single-thread executor, or restarts it if one is already running. Each run
 * loads all stored events and posts them in chunks. A chunk is deleted from the store only after
 * its own post completes.
 */
package com.cydelix.mobile.android.core.common.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.tracking.api.TrackingApi;
import com.cydelix.mobile.android.core.common.tracking.models.Events;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EventFlusher implements Flushable {

  /**
   * A single thread means scheduled runs never overlap each other; the posts themselves run on the
   * RxJava io scheduler.
   */
  private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  private final EventFileStore eventStore;
  private final TrackingApi eventApi;
  /**
   * Kept so that a later flush() cancels the previous schedule instead of stacking a second one.
   */
  private ScheduledFuture<?> scheduledFlush;

  EventFlusher(EventFileStore eventStore, TrackingApi eventApi) {
    this.eventStore = eventStore;
    this.eventApi = eventApi;
  }

  private final Runnable flushTask = this::runScheduledFlush;


  private void runScheduledFlush() {
    flushEvents();
  }

  /**
   * Start flushing events and enqueue scheduled next flushes.
   */
  @Override
  public void flush() {
    if (null != scheduledFlush) {
      // Passing true also interrupts a run that is in progress.
      scheduledFlush.cancel(true);
    }

    // The first run comes 60 seconds after this call, then one every 60 seconds; nothing is sent
    // at the moment of the call.
    scheduledFlush = executor.scheduleAtFixedRate(flushTask, 60, 60, TimeUnit.SECONDS);
  }


  /**
   * Transfer events from storage to external endpoint
   */
  @SuppressLint("CheckResult")
  void flushEvents() {

    // load all events
    final Events events = eventStore.loadEvents();

    // When nothing is stored, no request is made.
    if (events.isEmpty()) {
      return;
    }

    // Each chunk is posted and deleted on its own, so a failing chunk does not block the others.
    // Its error goes to an empty consumer and its events stay in the store for the next run to
    // load again.
    for (final Events chunk : events.chunkify()) {
      // send events
      eventApi.postEvents(chunk)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(() -> sendEvents(chunk), Functions.emptyConsumer());
    }
  }

  /**
   * Remove events from storage
   */
  private void sendEvents(Events events) throws Exception {
    // remove only flushed events
    eventStore.deleteEvents(events);
  }

}
