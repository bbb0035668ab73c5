/*
 * Static SQLite helpers over the single cydelix_rate_events table: creating it, inserting an Event
 * as a row, counting rows by name, and measuring the time since the newest DIALOG_SHOWN row. Each
 * method takes a database the caller has already opened, and the caller also closes it.
 */
package com.cydelix.rateus;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Manage database
 */
class EventDao {

    static void createTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS cydelix_rate_events(" +
                "event_id INTEGER PRIMARY KEY," +
                "event_type TEXT," +
                "event_name TEXT NOT NULL," +
                "event_timestamp INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static boolean insertEvent(SQLiteDatabase db, Event event) {
        if(db == null) {
            return false;
        }
        ContentValues values = toContentValues(event);
        // insert returns -1 on failure, so true means a row was written.
        return db.insert("cydelix_rate_events", null, values) > -1;
    }

    static int countEvents(SQLiteDatabase db, String eventName) {
        Cursor cursor = db.rawQuery("SELECT * FROM cydelix_rate_events " +
                        "WHERE  event_name = ?", new String[]{String.valueOf(eventName)});
        // The count is the number of matching rows; an unknown name gives 0.
        return cursor.getCount();
    }

    static long timeSinceLastDialog(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT event_timestamp FROM cydelix_rate_events " +
                "WHERE  event_name = 'DIALOG_SHOWN' " +
                "ORDER BY event_timestamp DESC " +
                "LIMIT 1", null);
        // With no DIALOG_SHOWN row the result is Long.MAX_VALUE, so any minDays check passes; a
        // dialog shown three days ago gives about 259200000 ms.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            long timestamp = cursor.getLong(0);
            return System.currentTimeMillis() - timestamp;
        } else {
            return Long.MAX_VALUE;
        }
    }

    private static ContentValues toContentValues(Event event) {
        ContentValues values = new ContentValues();
        if(event != null) {
            // The type is stored as the enum constant's name, for example USER_EVENT.
            values.put("event_type", event.getType().toString());
            values.put("event_name", event.getName());
            values.put("event_timestamp", event.getTimestamp());
        } else {
            Log.w("CydelixRate", "Null CydelixRateEvent was registered");
        }
        return values;
    }

}
