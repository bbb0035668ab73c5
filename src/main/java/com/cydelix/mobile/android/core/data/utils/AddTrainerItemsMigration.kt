/*
 * Room migration from version 3 to 4 that adds the trainer_items table and leaves existing tables
 * untouched.
 */
package com.cydelix.mobile.android.core.data.utils

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

class AddTrainerItemsMigration : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // image, sound, times_reviewed and last_reviewed_at may be null. Rows are keyed by item
        // id, account, locale and learning language, so one item is stored once per combination.
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `trainer_items` (
                `uuid` TEXT NOT NULL,
                `locale` TEXT NOT NULL,
                `learn_language_alpha3` TEXT NOT NULL,
                `id` TEXT NOT NULL, `image` TEXT,
                `display_language_text` TEXT NOT NULL,
                `learn_language_text` TEXT NOT NULL,
                `sound` TEXT, `times_reviewed` INTEGER,
                `last_reviewed_at` TEXT,
                PRIMARY KEY(`id`, `uuid`, `locale`, `learn_language_alpha3`));
                """)
    }
}
