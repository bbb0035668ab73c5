/*
 * Interface through which RateUs obtains its executor, database connections, DAO and task objects;
 * another implementation can be passed to the two-argument RateUs.init.
 */
package com.cydelix.rateus;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

interface RateUsDependencies {
    Executor getExecutor();

    SQLiteDatabase openDatabase();

    EventDao getEventDao();

    EventWriter createWriteTask(Event event);

    EventLimitTask createLimitTask(RateUsDependencies dependencies, String eventName, int minCount, int minDays, String[] skipEventNames, LimitPassedCallback callback);
}
