/*
 * Room migration from schema version 1 to 2. It rebuilds the alphabet table with NOT NULL columns
 * and a composite primary key, then creates the completed lesson table.
 */
package com.cydelix.mobile.android.core.data.utils

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

class AddNotNullConstraintMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateAlphabetData(database)
        createCompletionsTable(database)
    }

    /**
     * SQLite cannot add NOT NULL to existing columns, so the data is copied into a new table, the
     * old table is dropped and the copy takes its name.
     */
    private fun migrateAlphabetData(database: SupportSQLiteDatabase) {
        val tmpTableName = "${alphabetTableName}_tmp"

        database.execSQL("CREATE TABLE IF NOT EXISTS `$tmpTableName` " +
                "(`uuid` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `character` TEXT NOT NULL, " +
                "PRIMARY KEY(`uuid`, `learn_language_alpha3`, `character`));")

        // A null in any of the three columns, or a duplicate key triple, breaks the new
        // constraints, so this insert fails and the migration is aborted.
        database.execSQL("INSERT INTO $tmpTableName (uuid, learn_language_alpha3, character) " +
            "SELECT uuid, learn_language_alpha3, character FROM $alphabetTableName")

        // The original name must be freed before the rename, or the rename would collide with the
        // existing table.
        database.execSQL("DROP TABLE $alphabetTableName")

        database.execSQL("ALTER TABLE $tmpTableName RENAME TO $alphabetTableName")
    }

    private fun createCompletionsTable(database: SupportSQLiteDatabase) {
        // Room checks the resulting schema against its entities after migrating, so these columns
        // and this key must match the version 2 entity exactly.
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `$completedLessonTableName` (
                `locale` TEXT NOT NULL,
                `learn_language_alpha3` TEXT NOT NULL,
                `uuid` TEXT NOT NULL,
                `course_uuid` TEXT NOT NULL,
                `lesson_include_uuid` TEXT NOT NULL,
                `lesson_uuid` TEXT NOT NULL,
                `type` TEXT NOT NULL,
                `created_at` TEXT NOT NULL,
                `synced_with_backend` INTEGER NOT NULL, 
                PRIMARY KEY(`locale`, `learn_language_alpha3`, `uuid`, `lesson_uuid`));
                """)
    }
}
