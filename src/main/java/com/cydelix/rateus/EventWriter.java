/*
 * Runnable that opens the database, inserts one event through the DAO, closes the database and
 * logs the event; RateUs runs it on the dependencies' executor so the write stays off the caller's
 * thread.
 */
package com.cydelix.rateus;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Writes an event to the database
 */
class EventWriter implements Runnable {

    private Event event;
    private final RateUsDependencies dependencies;

    EventWriter(RateUsDependencies dependencies, Event event) {
        this.dependencies = dependencies;
        this.event = event;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dependencies.openDatabase();
        dependencies.getEventDao().insertEvent(db, event);
        db.close();
        Log.v("CydelixRate", "Event added: " + event.toString());
    }
}
