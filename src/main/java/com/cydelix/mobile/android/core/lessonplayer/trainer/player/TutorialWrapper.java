/*
 * Splits a list of tutorial pages into consecutive steps and runs them in order, acting as each
 * step's listener so it can move on. Each run of non-vocabulary pages becomes one
 * TutorialGroupPlayer, and each VOCABULARY_2 page gets its own ReviewItemPlayer. A VOCABULARY page
 * closes the current run and then starts the next one. When a step reports onTrainerNext, the
 * following step starts; after the last step, onTrainerNext passes to the wrapper's own listener,
 * while ready, finished and error callbacks are forwarded unchanged.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player;

import android.os.Bundle;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.lessonplayer.trainer.SecondaryTrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.Trainer2;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.step.PlayerStep;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.step.ReviewItemPlayer;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.step.TutorialGroupPlayer;

import java.util.ArrayList;
import java.util.List;

public class TutorialWrapper extends BaseLessonPlayer implements Trainer2.TrainerListener {

    private List<PlayerStep> players;
    private int currentPlayerIndex = 0;
    private SecondaryTrainerFactory reviewFactory;
    private TrainerFactory tutorialFactory;
    private List<Exercise> tutorialPages;

    public TutorialWrapper(final TrainerFactory tutorialFactory,
                           final SecondaryTrainerFactory reviewFactory,
                           final List<Exercise> tutorialPages,
                           final TrainerListener listener) {
        super(listener);
        this.tutorialFactory = tutorialFactory;
        this.reviewFactory = reviewFactory;
        this.tutorialPages = tutorialPages;
        buildPlayers();
    }

    /**
     * Also resets the index to 0. Example: pages [C1, C2, V2, C3, V, C4], where V2 is VOCABULARY_2
     * and V is VOCABULARY, give the steps group[C1, C2], review(V2), group[C3] and group[V, C4].
     */
    private void buildPlayers() {
        this.currentPlayerIndex = 0;
        this.players = new ArrayList<>();
        List<Exercise> group = new ArrayList<>();
        for (Exercise tutorialPage : tutorialPages) {
            // a vocabulary page closes the group of pages collected so far
            if (isVocabulary(tutorialPage)) {
                if (flushGroup(group)) {
                    // The list is cleared only after a flush. flushGroup passes a copy, so
                    // clearing does not touch the step just built.
                    group.clear();
                }
            }

            switch (tutorialPage.getType()) {
                case VOCABULARY_2:
                    players.add(new ReviewItemPlayer(this.reviewFactory, tutorialPage, this));
                    break;
                default:
                    group.add(tutorialPage);
            }
        }

        // Adds the run that follows the last vocabulary page.
        flushGroup(group);
    }

    @Override
    public void start() {
        this.players.get(currentPlayerIndex).start();
    }

    @Override
    public void saveState(final Bundle outState) {
        for (int i = 0; i < this.players.size(); i++) {
            Trainer2 player = this.players.get(i);
            final Bundle subState = new Bundle();
            player.saveState(subState);
            // Each step's state sits in its own bundle under its position. restoreState needs the
            // same step list, built from the same pages, for the indexes to line up.
            final String key = "lesson.player."+ i;
            outState.putParcelable(key, subState);
        }
        outState.putInt("tutorial.wrapper.current.lesson.player", this.currentPlayerIndex);
    }

    @Override
    public void restoreState(final Bundle inState) {
        if (inState == null) {
            return;
        }

        for (int i = 0; i < this.players.size(); i++) {
            Trainer2 player = this.players.get(i);
            final String key = "lesson.player."+ i;
            Bundle subState = inState.getBundle(key);
            player.restoreState(subState);
        }

        this.currentPlayerIndex = inState.getInt("tutorial.wrapper.current.lesson.player", 0);
    }

    @Override
    public Exercise getLesson() {
        return players.get(currentPlayerIndex).getLesson();
    }

    private boolean isVocabulary(Exercise item) {
        return item.getType() == TrainerType.VOCABULARY || item.getType() == TrainerType.VOCABULARY_2;
    }

    private boolean flushGroup(List<Exercise> group) {
        if (!group.isEmpty()) {
            this.players.add(new TutorialGroupPlayer(this.tutorialFactory, this.reviewFactory, new ArrayList<>(group), this));
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        // The first branch applies only when the index is at or past the step count. Otherwise the
        // current step stops, and its end comes back through onTrainerNext.
        if (currentPlayerIndex >= players.size()) {
            listener.onTrainerNext();
        } else {
            players.get(currentPlayerIndex).stop();
        }
    }

    @Override
    public void onTrainerReady(TrainerView trainerView) {
        listener.onTrainerReady(trainerView);
    }

    @Override
    public void onTrainerNext() {
        // With three steps, step 2 reporting next fails the check 2 < 2 and ends the wrapper. Step
        // 1 reporting next moves the index to 2 and starts that step.
        if (currentPlayerIndex < players.size() - 1) {
            currentPlayerIndex++;
            start();
        } else {
            listener.onTrainerNext();
        }
    }

    @Override
    public void onTrainerFinished() {
        listener.onTrainerFinished();
    }

    @Override
    public void onTrainerError() {
        listener.onTrainerError();
    }

    public void seekTo(int position) {
        int currentPosition = 0;
        // Rebuilding gives fresh steps at index 0, so the seek counts from the first step whatever
        // the earlier progress.
        buildPlayers();
        // The position counts skips, not steps. The same step is asked again after each skip, so
        // one step can take several skips before the index moves past it.
        while (currentPosition < position) {
            if (currentPlayerIndex >= players.size()) { // do not go beyond the last page
                // Running past the last step leaves a freshly built player at its first step.
                buildPlayers();
                return;
            }
            PlayerStep player = players.get(currentPlayerIndex);
            if (player.canSkip()) {
                player.skip();
                currentPosition++;
            } else {
                currentPlayerIndex++;
            }
        }
    }

    public int countCompletedItems() {
        int learned = 0;
        // The inclusive bound adds the current step's count to the counts of all earlier steps.
        for (int i = 0; i <= currentPlayerIndex; i++) {
            learned += players.get(i).getCompletedCount();
        }
        return learned;
    }

    @Override
    public String toString() {
        return players.toString();
    }
}
