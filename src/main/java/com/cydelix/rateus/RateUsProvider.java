/*
 * Default dependencies built from the host Application. One background thread runs every write and
 * limit task in the order they are submitted. Each openDatabase call creates a fresh helper and
 * returns a writable database, and one EventDao instance is shared.
 */
package com.cydelix.rateus;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class RateUsProvider implements RateUsDependencies {

    private final Application application;

    RateUsProvider(Application application) {
        this.application = application;
    }

    /**
     * Because the thread is single, a limit check submitted after logEvent counts that event.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public Executor getExecutor() {
        return executor;
    }

    public Context getAppContext() {
        return application.getApplicationContext();
    }

    @Override
    public SQLiteDatabase openDatabase() {
        // The first call may run RateUsDbHelper.onCreate, and the caller must close the returned
        // database.
        return new RateUsDbHelper(getAppContext()).getWritableDatabase();
    }

    private EventDao eventDao = new EventDao();

    @Override
    public EventDao getEventDao() {
        return eventDao;
    }

    @Override
    public EventWriter createWriteTask(Event event) {
        return new EventWriter(this, event);
    }

    @Override
    public EventLimitTask createLimitTask(RateUsDependencies dependencies, String eventName,
                                          int minCount, int minDays,
                                          String[] skipEventNames, LimitPassedCallback callback) {
        // The task uses the dependencies passed in, which need not be this provider.
        EventLimitTask task = new EventLimitTask(dependencies, eventName, minCount, minDays,
                skipEventNames, callback);
        return task;
    }
}
