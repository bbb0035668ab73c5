package com.cydelix.mobile.android.core.presentation.reviewitemlist.models

import android.view.View

/**
 * The review session download block: the download button and the progress bar with its counts.
 * Visibilities hold View constants.
 */
data class DownloadState(
    val visibility: Int = View.GONE,
    val isEnabled: Boolean = true,
    val buttonText: String = "",
    val progressVisibility: Int = View.INVISIBLE,
    val progressMax: Int = 0,
    val progress: Int = 0
)
