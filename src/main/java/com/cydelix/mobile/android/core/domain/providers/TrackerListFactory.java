/*
 * Provides the list of event trackers for dependency injection. resolve reads five tracker
 * instances from their providers and hands them to TrackingModule.createTrackers, which builds the
 * list. A null list throws NullPointerException. Nothing is cached, so each get asks every
 * provider again and builds a new list.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.tracking.EventTracker;
import com.cydelix.mobile.android.core.common.tracking.EmarsysTracker;
import com.cydelix.mobile.android.core.common.tracking.FirebaseTracker;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.adjust.AdjustTracker;
import com.cydelix.mobile.android.core.common.tracking.facebook.FacebookTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TrackerListFactory implements Factory {

    /**
     * Each provider's generic parameter gives the tracker type it supplies. The five providers are
     * consumed in declaration order.
     */
    private final Provider<EventTracker> trackerProvider;
    private final Provider<AdjustTracker> analyticsProvider;
    private final Provider<FacebookTracker> eventProvider;
    private final Provider<EmarsysTracker> settingsProvider;
    private final Provider<FirebaseTracker> userProvider;

    public TrackerListFactory(
            Provider<EventTracker> trackerProvider,
            Provider<AdjustTracker> analyticsProvider,
            Provider<FacebookTracker> eventProvider,
            Provider<EmarsysTracker> settingsProvider,
            Provider<FirebaseTracker> userProvider) {
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventProvider = eventProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public List<Tracker> resolve() {
        return resolveFrom(trackerProvider, analyticsProvider, eventProvider, settingsProvider, userProvider);
    }

    /**
     * Providers are read in a fixed order, first to fifth. If any get throws, the later providers
     * are not read and no list is built.
     */
    public static List<Tracker> resolveFrom(
            Provider<EventTracker> trackerProvider,
            Provider<AdjustTracker> analyticsProvider,
            Provider<FacebookTracker> eventProvider,
            Provider<EmarsysTracker> settingsProvider,
            Provider<FirebaseTracker> userProvider) {
        return provideValue(
                trackerProvider.get(),
                analyticsProvider.get(),
                eventProvider.get(),
                settingsProvider.get(),
                userProvider.get());
    }

    /**
     * Builds a factory that leaves the providers unread until get or resolve is called.
     */
    public static TrackerListFactory create(
            Provider<EventTracker> trackerProvider,
            Provider<AdjustTracker> analyticsProvider,
            Provider<FacebookTracker> eventProvider,
            Provider<EmarsysTracker> settingsProvider,
            Provider<FirebaseTracker> userProvider) {
        return new TrackerListFactory(
                trackerProvider,
                analyticsProvider,
                eventProvider,
                settingsProvider,
                userProvider);
    }

    /**
     * Passes the five trackers to createTrackers in the same positional order in which they were
     * received.
     */
    public static List<Tracker> provideValue(
            EventTracker cydelix,
            AdjustTracker adjust,
            FacebookTracker facebook,
            EmarsysTracker emarsys,
            FirebaseTracker firebase) {
        return Preconditions.checkNotNull(
                TrackingModule.createTrackers(cydelix, adjust, facebook, emarsys, firebase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
