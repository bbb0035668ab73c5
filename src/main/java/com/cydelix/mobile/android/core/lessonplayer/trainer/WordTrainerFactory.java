/*
 * Builds trainer views for word items, each one given the activity, the activity's source and
 * target languages and the flag passed in at construction. A list gives a flashcard trainer, and a
 * single item gives either a cube trainer's first page or a single-item word-order trainer,
 * depending on the method called.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;

import java.util.List;

public class WordTrainerFactory {

    private final CydelixTrainerActivity activity;
    private final boolean isEnabled;

    public WordTrainerFactory(CydelixTrainerActivity activity, boolean isEnabled) {
        this.activity = activity;
        this.isEnabled = isEnabled;
    }

    public TrainerView createFromList(List<TrainerItem2> list) {
        return FlashcardTrainer.create(activity, list, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createFromItem(TrainerItem2 item) {
        return CubeTrainerView.createFirstPage(activity, item, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createFromItemAlt(TrainerItem2 item) {
        return WordOrderTrainer.createSingleItem(activity, item, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }
}
