package com.cydelix.mobile.android.core.presentation.base.models

import com.cydelix.mobile.android.audio.events.ImageDescriptor

/**
 * One entry of a content list (course overviews, courses), as its row in content_list_item_layout
 * shows it.
 */
data class ContentListItemModel(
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
