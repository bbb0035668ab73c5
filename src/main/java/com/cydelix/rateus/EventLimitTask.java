/*
 * AsyncTask that decides whether to notify a caller that an event has reached its limit; it opens
 * the database on the main thread in onPreExecute, queries it in the background and closes it in
 * onPostExecute. The check passes only when the named event has at least minCount rows, no skip
 * event has any row, and at least minDays whole days have passed since the last DIALOG_SHOWN. Only
 * a pass reaches the callback; every other outcome ends with logging alone.
 */
package com.cydelix.rateus;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Async task for checking the limit condition(s)
 */
class EventLimitTask extends AsyncTask<Void, Void, Boolean> {

    private String[] skipEvents;
    private String eventName;
    private int minCount;
    private int minDays;

    private LimitPassedCallback callback;
    private RateUsDependencies dependencies;

    private SQLiteDatabase database;

    EventLimitTask(RateUsDependencies dependencies, String eventName,
                   int minCount, int minDays, String[] skipEvents,
                   LimitPassedCallback callback) {
        this.dependencies = dependencies;
        this.eventName = eventName;
        this.minCount = minCount;
        this.minDays = minDays;
        this.skipEvents = skipEvents;
        this.callback = callback;

        // Null arguments are only logged here; doInBackground then returns null for them.
        if(callback == null || eventName == null) {
            Log.w("CydelixRate", "CydelixRateEventLimitPassedAsyncTask null arguments");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        database = dependencies.openDatabase();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if(callback == null || eventName == null) {
            // A null result means onPostExecute never calls the callback.
            return null;
        }
        try {
            int eventCount = EventDao.countEvents(database, eventName);
            Log.v("CydelixRate", "Event count " + eventName + " = " + eventCount);
            if(eventCount < minCount) {
                return false;
            }

            if(hasRecentSkipEvent()) {
                return false;
            }

            long timeInMillis = EventDao.timeSinceLastDialog(database);
            Log.v("CydelixRate", "Last Prompt = " + TimeUnit.MILLISECONDS.toDays(timeInMillis) + " days ago");
            // toDays truncates: 47 hours count as 1 day, so with minDays 2 the check fails.
            if(TimeUnit.MILLISECONDS.toDays(timeInMillis) < minDays) {
                return false;
            }
        } catch (Exception e) {
            Log.e("CydelixRate", "CydelixRateEventLimitPassedAsyncTask failed", e);
            // Any exception, such as a null skipEvents array in the loop, makes the result false.
            return false;
        }
        return true;
    }

    private boolean hasRecentSkipEvent() {
        for (String logName: skipEvents) {
            int logCount = EventDao.countEvents(database, logName);
            Log.v("CydelixRate", "Skip if event count " + eventName + " = " + logCount);
            if(logCount > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isPassed) {
        super.onPostExecute(isPassed);
        // Closes the database opened in onPreExecute, whatever the result.
        database.close();
        if(callback != null && isPassed != null && isPassed) {
            callback.onLimitPassed(eventName);
        }
    }
}
