/*
 * Declares the common base of the lesson players, which keep the callback listener they report
 * trainer events to.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player;

import com.cydelix.mobile.android.core.lessonplayer.trainer.Trainer2;

public abstract class BaseLessonPlayer implements Trainer2 {
    protected TrainerListener listener;

    protected BaseLessonPlayer(TrainerListener listener) {
        this.listener = listener;
    }
}
