package com.cydelix.mobile.android.core.presentation.reviewitemlist.models

/**
 * One learned item as the review list shows it: its text in both languages, its picture and its
 * sound (by their media ids; empty when the item has none).
 */
data class ReviewItem(
    val id: String,
    val learnLanguageText: String,
    val displayLanguageText: String,
    val imageUuid: String,
    val soundUuid: String
)
