package com.cydelix.mobile.android.core.presentation.base.models

import com.cydelix.mobile.android.audio.events.ImageDescriptor

/**
 * One entry of a content list (course overviews, courses), as its row in content_list_item_layout
 * shows it; id is the course overview's or course's id, for what a click on the row opens.
 */
data class ContentListItemModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val courseCountText: String?,
    val completedLessonsText: String?,
    val image: ImageDescriptor?,
    val progress: Float,
    val isExpanded: Boolean,
    val chevronVisibility: Int,
    val cardElevation: Int
)
