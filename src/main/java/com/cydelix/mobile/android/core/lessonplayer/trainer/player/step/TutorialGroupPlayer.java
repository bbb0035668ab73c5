/*
 * Plays a list of pages in order, keeping currentIndex as both the page on screen and the number
 * of pages passed. start shows the page at the index, and stop advances the index and shows the
 * next one. showCurrentPage either hands the listener a trainer that buildTrainer picks from the
 * page type, or ends the run with onTrainerNext once the index reaches the list size. skip
 * advances the index silently, canSkip and getCompletedCount read it, and saveState and
 * restoreState carry it across recreation.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player.step;

import android.os.Bundle;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.trainer.SecondaryTrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.Trainer2;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;

import java.util.List;

/**
 * Plays a run of lesson pages one after the other, each page as the trainer its type names; stop
 * moves on to the next page, and after the last one the listener is told to move on. Pages whose
 * type no trainer of the factories plays are skipped.
 */
public class TutorialGroupPlayer implements PlayerStep {
    private final TrainerFactory factory;
    private final SecondaryTrainerFactory secondaryFactory;
    private final List<Exercise> pages;
    private final Trainer2.TrainerListener listener;
    /**
     * Ranges from 0 to pages.size(); the value pages.size() means the run is over.
     */
    private int currentIndex = 0;

    public TutorialGroupPlayer(TrainerFactory factory, SecondaryTrainerFactory secondaryFactory, List<Exercise> pages,
                               Trainer2.TrainerListener listener) {
        this.factory = factory;
        this.secondaryFactory = secondaryFactory;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public void start() {
        showCurrentPage();
    }

    @Override
    public void stop() {
        // stop always advances before showing, so stopping on the last of 3 pages moves index 2 to
        // 3 and ends the step.
        currentIndex++;
        showCurrentPage();
    }

    private void showCurrentPage() {
        // This also covers an empty page list, where start moves on at once.
        if (currentIndex >= pages.size()) {
            listener.onTrainerNext();
            return;
        }
        TrainerView trainerView = buildTrainer(pages.get(currentIndex));
        // A page that no case can build is passed over by calling stop, which advances and tries
        // the next page; each unplayable page in a row adds one level of recursion.
        if (trainerView == null) {
            stop();
            return;
        }
        listener.onTrainerReady(trainerView);
    }

    private TrainerView buildTrainer(Exercise page) {
        switch (page.getType()) {
            case VOCABULARY:
                // A speakable vocabulary page gets the speaking trainer that includes a first
                // page; any other vocabulary page gets the alternate multiple-choice trainer.
                return page.isSpeakable() ? factory.createCubeSpeakWithFirstPage(page) : factory.createMultipleChoiceAlternate(page);
            case CUBE:
                // CUBE and DIALOG pick their trainer by the page mode. For CUBE only
                // HintType.SPEAK gives speaking, and for DIALOG only HintType.SHOW gives playback;
                // every other mode gets the second trainer.
                return page.getMode() == HintType.SPEAK ? factory.createCubeSpeakTrainer(page) : factory.createMultipleChoiceTrainer(page);
            case CARD:
            case TABLE:
                return factory.createCardTrainer(page);
            case MATCHING:
                return factory.createMatchingTrainer(page, false);
            case MEMORY:
                return factory.createMemoryTrainer(page);
            case GROUPSORT:
                return factory.createGroupSortTrainer(page);
            case SORTLIST:
                return factory.createSortListTrainer(page);
            case WORDORDER:
                return factory.createPuzzleTrainer(page);
            case DICTATE:
                return factory.createDictateTrainer(page);
            case TEXTDICTATE:
                return factory.createSessionTrainer(page);
            case DIALOG:
                return page.getMode() == HintType.SHOW ? factory.createPlaybackTrainer(page) : factory.createSpeechTrainer(page);
            case CONJUGATION:
                return factory.createConjugationTrainer(page);
            case COMPREHENSION:
                return hasSound(page) ? factory.createComprehensionAudioTrainer(page) : factory.createComprehensionTextTrainer(page);
            case WRITINGEXERCISE:
                return factory.createTranslationTrainer(page);
            case SINGLE_PHRASE_TRANSLATION:
                return factory.createSinglePhraseTrainer(page);
            case SENTENCEGAP:
                // SENTENCEGAP is the only type built by the secondary factory.
                return secondaryFactory.createSentenceGapTrainer(page);
            default:
                // A null result makes showCurrentPage pass over the page.
                return null;
        }
    }

    /**
     * Returns true on the first item of any group whose sound id is neither null nor empty. A page
     * with no groups or no items counts as silent, so COMPREHENSION then uses the text trainer.
     */
    private static boolean hasSound(Exercise page) {
        for (ExerciseGroup group : page.getGroups()) {
            for (TrainerItem2 item : group.getItems()) {
                if (item.getSoundId() != null && !item.getSoundId().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void restoreState(Bundle inState) {
        if (inState != null) {
            // If the key is missing, the run restarts at the first page.
            currentIndex = inState.getInt("tutorial.group.player.current.page", 0);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putInt("tutorial.group.player.current.page", currentIndex);
    }

    @Override
    public Exercise getLesson() {
        // After the run ends the index equals the size, so it is clamped: with 3 pages and
        // currentIndex 3, page 2 is returned.
        return pages.get(Math.min(currentIndex, pages.size() - 1));
    }

    @Override
    public boolean canSkip() {
        // A step can be skipped while any page remains. Calling skip N times from index 0 resumes
        // the run at page N.
        return currentIndex < pages.size();
    }

    @Override
    public void skip() {
        currentIndex++;
    }

    @Override
    public int getCompletedCount() {
        // This counts pages finished by stop, skipped, or passed over as unplayable alike.
        return currentIndex;
    }

    @Override
    public String toString() {
        // The page count is appended, e.g. "TutorialGroupPlayer3".
        return "TutorialGroupPlayer" + pages.size();
    }
}
