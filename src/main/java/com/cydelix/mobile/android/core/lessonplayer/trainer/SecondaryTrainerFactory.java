/*
 * Builds a second set of trainer views for one activity. Each method passes the activity, its
 * current source and target languages, and the audio flag fixed at construction to a single static
 * factory. There is no alternate flag, so each method always picks the same variant.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;

public class SecondaryTrainerFactory {
    private final CydelixTrainerActivity activity;
    private final boolean playAudio;

    /**
     * Package-private, so only code in this package can build the factory.
     */
    SecondaryTrainerFactory(CydelixTrainerActivity activity, boolean playAudio) {
        this.activity = activity;
        this.playAudio = playAudio;
    }

    public TrainerView createCubeSpeakAlternate(Exercise trainerData) {
        return CubeSpeakTrainerView.createAlternate(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Shares its name with TrainerFactory.createMultipleChoiceTrainer, but calls
     * CubeTrainerView.createWithFirstPage instead of CubeTrainerView.create.
     */
    public TrainerView createMultipleChoiceTrainer(Exercise trainerData) {
        return CubeTrainerView.createWithFirstPage(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createMemoryLessonDefault(Exercise trainerData) {
        return MemoryTrainer.createFromLessonDefault(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createSentenceGapTrainer(Exercise trainerData) {
        return SentenceGapTrainer.createFromSession(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }
}
