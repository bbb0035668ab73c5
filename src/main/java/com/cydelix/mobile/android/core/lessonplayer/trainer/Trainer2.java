/*
 * Contract for a lesson trainer that starts, stops, saves and restores its state in an Android
 * Bundle, and reports progress to a listener.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.os.Bundle;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;

public interface Trainer2 {
    void start();

    void stop();

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    Exercise getLesson();

    public static interface TrainerListener {
        void onTrainerNext();

        void onTrainerFinished();

        /**
         * Hands the listener the view the trainer will show once it is ready.
         */
        void onTrainerReady(TrainerView trainerView);

        void onTrainerError();
    }

}
