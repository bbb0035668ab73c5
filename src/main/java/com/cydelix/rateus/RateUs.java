package com.cydelix.rateus;

import android.app.Application;
import android.util.Log;

/**
 * Public interface for Cydelix Rate Us
 */

public class RateUs {

    /**
     * Process-wide singleton; the first init call wins and later calls, even with other
     * dependencies, are ignored.
     */
    private static RateUs instance;
    private final RateUsDependencies dependencies;

    private RateUs(RateUsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Init CydelixRate
     * @param application reference to the host application
     */
    public static void init(Application application) {
        // Uses the default provider, which owns a single-thread executor, so queued writes and
        // limit checks run one after another in submit order.
        init(application, new RateUsProvider(application));
    }

    /**
     * Init with injected dependencies
     */
    public static void init(Application application, RateUsDependencies dependencies) {
        // Not synchronized, so init is expected to run once from the application class before any
        // other call.
        if(instance == null) {
            instance = new RateUs(dependencies);
            Log.i("CydelixRate", "Cydelix rate us initialized " + application.getPackageName());
        }
    }

    /**
     * Log a new event
     * @param event event to store
     */
    public static void logEvent(Event event) {
        // Before init, events are dropped with a warning instead of being queued.
        if(instance == null) {
            warnNotInitialized();
        } else {
            instance.dependencies.getExecutor().execute(createWriteTask(event));
        }
    }

    /**
     * Add explicit DIALOG_SHOWN record to trigger TimeSinceLastDialog limit
     */
    public static void recordDialogShown() {
        // The limit check looks up the most recent event named exactly DIALOG_SHOWN, so this name
        // must match the query in EventDao.
        logEvent(new Event(EventType.DIALOG_EVENT, "DIALOG_SHOWN"));
    }

    /**
     * Check if a limit is passed for an event and notify the callback if true
     * @param callback notified with the event name when the limit is passed
     * @param eventName - name of the event to check
     * @param minCount - minimal count of eventName since first launch
     * @param minDays - minimal time passed since last DIALOG_SHOWN, in days
     * @param skipEventNames - list of event names that prevent the limit to be passed if log exists
     */
    public static void checkEventLimit(LimitPassedCallback callback, String eventName, int minCount,
                                       int minDays, String[] skipEventNames) {
        if(instance == null) {
            warnNotInitialized();
        } else {
            // The task is built here, on the calling thread, because AsyncTask runs onPreExecute
            // on the thread that calls executeOnExecutor.
            EventLimitTask task = instance.dependencies.createLimitTask(instance.dependencies, eventName,
                    minCount, minDays, skipEventNames, callback);
            task.executeOnExecutor(instance.dependencies.getExecutor());
        }
    }

    private static EventWriter createWriteTask(Event event) {
        return instance.dependencies.createWriteTask(event);
    }

    private static void warnNotInitialized() {
        Log.w("CydelixRate", "Cydelix Rate Us library is not initialized. Add CydelixRate.init() in your application class");
    }
}
