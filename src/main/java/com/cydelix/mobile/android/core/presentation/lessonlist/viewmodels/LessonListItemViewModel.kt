package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

import com.cydelix.mobile.android.core.presentation.home.download.DownloadState

/**
 * The row of one lesson: its title and image, whether it is locked or completed, and how far its
 * download is.
 */
data class LessonListItemViewModel(
    val title: String,
    val isLocked: Boolean,
    val isCompleted: Boolean,
    val downloadState: DownloadState,
    val key: String?,
    val id: String,
    val imageId: String?
) : LessonListRowViewModel()
