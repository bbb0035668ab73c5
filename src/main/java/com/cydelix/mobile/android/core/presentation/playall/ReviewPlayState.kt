/*
 * Lists the states that a ReviewPlayEvent can carry from the play-all service.
 */
package com.cydelix.mobile.android.core.presentation.playall

enum class ReviewPlayState {
    LOADING,
    PLAYING,
    PAUSED,
    RESUMED,
    STOPPED,
    PLAYER_ERROR,
    DOWNLOAD_ERROR
}
