/*
 * SQLiteOpenHelper for version 1 of the cydelix_rateus_db database; on first creation it builds
 * the events table and records an APP_STATE marker event.
 */
package com.cydelix.rateus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class RateUsDbHelper extends SQLiteOpenHelper {

    RateUsDbHelper(Context context) {
        super(context, "cydelix_rateus_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        EventDao.createTable(sqLiteDatabase);
        EventDao.insertEvent(sqLiteDatabase, new Event(EventType.APP_STATE, "cydelix_rateus_db created"));
        Log.d("CydelixRate", "CydelixRateDbHelper DB created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade leaves the schema unchanged and only adds another marker row with the same
        // name.
        EventDao.insertEvent(sqLiteDatabase, new Event(EventType.APP_STATE, "cydelix_rateus_db created"));
        Log.d("CydelixRate", "CydelixRateDbHelper DB updated " + oldVersion + " --> " + newVersion);
    }
}
