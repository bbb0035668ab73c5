package com.cydelix.mobile.android.core.data.utils

/**
 * Names of the AppDatabase tables that the migrations rebuild or create.
 */
const val alphabetTableName = "user_alphabet"
/**
 * Changing a value changes only new SQL, not tables in existing databases.
 */
const val completedLessonTableName = "user_completions"
