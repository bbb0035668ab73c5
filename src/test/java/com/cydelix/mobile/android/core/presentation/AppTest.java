package com.cydelix.mobile.android.core.presentation;

import com.cydelix.mobile.android.core.common.config.ClockImpl;
import com.cydelix.mobile.android.core.common.tracking.EventStoreFactory;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.providers.PrimaryTrackingAdapterFactory;
import com.cydelix.stub.backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests that run the app from its start share: the backend stand-in, started once for the
 * test class and pointed at by the app, and the app's state, dropped after each test.
 */
public abstract class AppTest {

    protected static BackendStandIn backend;
    protected AppScreen app;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendStandIn.start();
        System.setProperty("cydelix.backend", backend.origin());
    }

    @AfterClass
    public static void stopTheBackend() throws Exception {
        System.clearProperty("cydelix.backend");
        backend.close();
    }

    @After
    public void dropTheAppState() {
        backend.setUnavailable(null);
        DomainTestGraph.dropAppState();
    }

    /** The names of the events that the app has tracked and keeps to send. */
    protected static List<String> trackedEvents() {
        List<String> names = new ArrayList<>();
        for (Event event : EventStoreFactory.newInstance(RuntimeEnvironment::getApplication,
                () -> PrimaryTrackingAdapterFactory.provideValue(new ClockImpl())).loadEvents()) {
            names.add(event.getName());
        }
        return names;
    }
}
