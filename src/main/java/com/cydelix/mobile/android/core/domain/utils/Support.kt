package com.cydelix.mobile.android.core.domain.utils

import android.media.MediaPlayer

/**
 * Makes the media players that play the sounds of trainer items.
 */
class Support : MediaPlayerProvider {
    /**
     * Each call makes a new MediaPlayer, which the caller owns and releases.
     */
    override fun createNew(): MediaPlayer = MediaPlayer()
}
