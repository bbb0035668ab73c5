package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

import android.support.annotation.StringRes
import com.cydelix.mobile.android.core.domain.download.DownloadProgress

/**
 * The first row of the list: the course's description, its number of lessons, and the button that
 * downloads all lessons (or stops that download) with the download's progress.
 */
data class LessonListHeaderViewModel(
    val numberOfLessons: Int,
    @StringRes val downloadButtonTextResId: Int,
    val description: String,
    val isDescriptionCollapsed: Boolean,
    val descriptionMaxLines: Int,
    val downloadProgress: DownloadProgress
) : LessonListRowViewModel()
