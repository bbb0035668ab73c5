package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;

/**
 * Creates trainer views bound to one activity. The source and target languages are read from the
 * activity on each call, while the audio setting is fixed at construction.
 */
public class TrainerFactory {
    private final CydelixTrainerActivity activity;
    private final boolean useAlternateTrainers;
    private final boolean playAudio;

    /**
     * Package-private, so factories are created only from within the trainer package.
     */
    TrainerFactory(
            CydelixTrainerActivity activity,
            boolean useAlternateTrainers,
            boolean playAudio) {
        this.activity = activity;
        this.useAlternateTrainers = useAlternateTrainers;
        this.playAudio = playAudio;
    }

    public TrainerView createTranslationTrainer(Exercise trainerData) {
        return TranslationTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Which implementation is used depends on the flag. Note the pairing: the flag selects
     * MatchingTrainer here but MatchingTrainer2 when off.
     */
    public TrainerView createMatchingTrainer(Exercise trainerData, boolean rushEnabled) {
        if (useAlternateTrainers) {
            return MatchingTrainer.createFromLesson(activity, trainerData, rushEnabled, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return MatchingTrainer2.create(activity, trainerData, rushEnabled, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    public TrainerView createCardTrainer(Exercise trainerData) {
        return CardTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createConjugationTrainer(Exercise trainerData) {
        return ConjugationTrainerView.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createMultipleChoiceTrainer(Exercise trainerData) {
        return MultipleChoiceTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createMemoryTrainer(Exercise trainerData) {
        return MemoryTrainer.createFromLesson(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createPuzzleTrainer(Exercise trainerData) {
        return PuzzleTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createDictateTrainer(Exercise trainerData) {
        return DictateTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * The flag selects GroupSortTrainer2 when on, which is the opposite pairing from the matching
     * and sort-list methods.
     */
    public TrainerView createGroupSortTrainer(Exercise trainerData) {
        if (useAlternateTrainers) {
            return GroupSortTrainer2.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return GroupSortTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    /**
     * The flag selects SortListTrainer when on and SortListTrainer2 when off. Keep this in mind
     * before aligning the branches with the other methods.
     */
    public TrainerView createSortListTrainer(Exercise trainerData) {
        if (useAlternateTrainers) {
            return SortListTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return SortListTrainer2.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    public TrainerView createComprehensionAudioTrainer(Exercise trainerData) {
        return ComprehensionAudioTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createComprehensionTextTrainer(Exercise trainerData) {
        return ComprehensionTextTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createCubeSpeakTrainer(Exercise trainerData) {
        return CubeSpeakTrainerView.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createSinglePhraseTrainer(Exercise trainerData) {
        return SinglePhraseTranslationTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createSessionTrainer(Exercise trainerData) {
        return SessionTrainer.createFromLesson(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createPlaybackTrainer(Exercise trainerData) {
        return PlaybackTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createSpeechTrainer(Exercise trainerData) {
        return SpeechTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createCubeSpeakWithFirstPage(Exercise trainerData) {
        return CubeSpeakTrainerView.createWithFirstPage(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Uses a different MemoryTrainer builder from createMemoryTrainer, so the same Exercise can
     * yield a differently configured trainer.
     */
    public TrainerView createMemoryTrainerFlagged(Exercise trainerData) {
        return MemoryTrainer.buildFromFirstCardFlagged(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createMultipleChoiceAlternate(Exercise trainerData) {
        return MultipleChoiceTrainer.createAlternate(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

}
