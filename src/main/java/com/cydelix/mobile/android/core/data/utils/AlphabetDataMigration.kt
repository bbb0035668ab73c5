package com.cydelix.mobile.android.core.data.utils

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

/**
 * Moves a version 2 database to version 3. Room runs it only on that step and only when it is
 * added to the database builder.
 */
class AlphabetDataMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Version 3 adds the review vocabulary table; its columns have to match what Room expects
        // for it, or Room rejects the schema when it opens.
        database.execSQL("CREATE TABLE IF NOT EXISTS `review_vocabulary` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT NOT NULL, `uuid` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `item_id` TEXT NOT NULL, `interactionTypeId` TEXT NOT NULL, `mistakes` INTEGER NOT NULL)")
    }
}
