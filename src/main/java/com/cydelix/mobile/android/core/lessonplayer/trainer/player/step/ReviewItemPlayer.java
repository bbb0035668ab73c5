/*
 * Wraps one vocabulary page as a single-page step. start hands the listener either a speaking
 * trainer or a multiple-choice one, chosen by whether the page is speakable. Both stop and skip
 * set the done flag, which saveState and restoreState keep under one bundle key, so the step then
 * counts one completed page and can no longer be skipped.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player.step;

import android.os.Bundle;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.lessonplayer.trainer.SecondaryTrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.Trainer2;

/**
 * Plays one vocabulary page on its own: spoken when the page is speakable, chosen otherwise. Once
 * it has been shown, stop tells the listener to move on.
 */
public class ReviewItemPlayer implements PlayerStep {
    private final SecondaryTrainerFactory factory;
    private final Exercise page;
    private final Trainer2.TrainerListener listener;
    /**
     * Once set, this stays true for the life of the object; nothing clears it, and a restore sets
     * it only from the bundle.
     */
    private boolean done = false;

    public ReviewItemPlayer(SecondaryTrainerFactory factory, Exercise page, Trainer2.TrainerListener listener) {
        this.factory = factory;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void start() {
        // A page that was already stopped, skipped or restored as done is not shown again: start
        // goes straight on to the next step.
        if (done) {
            listener.onTrainerNext();
            return;
        }
        listener.onTrainerReady(page.isSpeakable() ? factory.createCubeSpeakAlternate(page) : factory.createMultipleChoiceTrainer(page));
    }

    @Override
    public void stop() {
        done = true;
        listener.onTrainerNext();
    }

    @Override
    public void restoreState(Bundle inState) {
        if (inState != null) {
            // If the bundle has no such key, the page is left not done.
            done = inState.getBoolean("review.item.player.done", false);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putBoolean("review.item.player.done", done);
    }

    @Override
    public Exercise getLesson() {
        return page;
    }

    @Override
    public boolean canSkip() {
        return !done;
    }

    @Override
    public void skip() {
        // Unlike stop, skip only marks the page done and tells the listener nothing.
        done = true;
    }

    @Override
    public int getCompletedCount() {
        return done ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ReviewItemPlayer";
    }
}
