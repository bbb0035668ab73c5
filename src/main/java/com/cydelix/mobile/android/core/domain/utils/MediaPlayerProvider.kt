/*
 * Abstracts MediaPlayer creation behind a single factory method, createNew.
 */
package com.cydelix.mobile.android.core.domain.utils

import android.media.MediaPlayer

interface MediaPlayerProvider {
    fun createNew(): MediaPlayer
}
