/*
 * Turns either an Exercise or a JSONObject into a TrainerView subclass, one public method per
 * trainer kind. Every method hands its input to a static factory on the chosen trainer class,
 * together with the activity, the activity's current languages and the stored audio flag. No state
 * changes after construction, so calls can come in any order and repeat. The alternate flag
 * matters only for matching, group sort and sort list. It does not point the same way for all
 * three, so the branch in each method decides which class is built.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;

import org.json.JSONObject;

/**
 * Creates trainer views bound to one activity, from an Exercise or from the JSON of one lesson
 * entry. The source and target languages are read from the activity on each call, while the audio
 * setting is fixed at construction; the flag also passes as each trainer's alternate flag.
 */
public class TrainerFactory {
    /**
     * Passed to every trainer, which reads the language pair and other lesson state from it.
     */
    private final CydelixTrainerActivity activity;
    /**
     * Only consulted by the matching, group sort and sort list methods; every other method ignores
     * it.
     */
    private final boolean useAlternateTrainers;
    /**
     * Passed as the last argument to every trainer factory.
     */
    private final boolean playAudio;

    /**
     * Package-private, so instances come only from code in this package.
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
        return WritingExerciseTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * rushEnabled is passed through only on this Exercise path; createMatching takes none and
     * builds its trainer from JSON alone.
     */
    public TrainerView createMatchingTrainer(Exercise trainerData, boolean rushEnabled) {
        // With the flag true the plain MatchingTrainer is built; with it false, the nested
        // MatchingTrainer2.
        if (useAlternateTrainers) {
            return MatchingTrainer.createFromLesson(activity, trainerData, rushEnabled, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return MatchingTrainer.MatchingTrainer2.create(activity, trainerData, rushEnabled, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    public TrainerView createCardTrainer(Exercise trainerData) {
        return CardTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createConjugationTrainer(Exercise trainerData) {
        return ConjugationTrainerView.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createMultipleChoiceTrainer(Exercise trainerData) {
        return CubeTrainerView.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Uses createFromLesson; createMemoryTrainerFlagged and
     * SecondaryTrainerFactory.createMemoryLessonDefault reach other MemoryTrainer factories for
     * the same Exercise.
     */
    public TrainerView createMemoryTrainer(Exercise trainerData) {
        return MemoryTrainer.createFromLesson(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createPuzzleTrainer(Exercise trainerData) {
        return WordOrderTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createDictateTrainer(Exercise trainerData) {
        return DictateTrainer.createFromSession(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Here the flag points the other way from matching: true builds the nested GroupSortTrainer2,
     * false the plain GroupSortTrainer.
     */
    public TrainerView createGroupSortTrainer(Exercise trainerData) {
        if (useAlternateTrainers) {
            return GroupSortTrainer.GroupSortTrainer2.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return GroupSortTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    /**
     * Same direction as matching: true builds the plain SortListTrainer, false the nested
     * SortListTrainer2.
     */
    public TrainerView createSortListTrainer(Exercise trainerData) {
        if (useAlternateTrainers) {
            return SortListTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return SortListTrainer.SortListTrainer2.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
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
        return SinglePhraseTranslationTrainer.createFromSession(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Despite the name, the view built is a TextDictateTrainer, through its createFromLesson
     * factory.
     */
    public TrainerView createSessionTrainer(Exercise trainerData) {
        return TextDictateTrainer.createFromLesson(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Builds a PlaybackTrainer; the languages and the audio flag are passed along the same way as
     * in the other methods.
     */
    public TrainerView createPlaybackTrainer(Exercise trainerData) {
        return PlaybackTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Builds a DialogTrainer from the Exercise; createDialog builds the same class from JSON.
     */
    public TrainerView createSpeechTrainer(Exercise trainerData) {
        return DialogTrainer.create(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Calls CubeSpeakTrainerView.createWithFirstPage, while createCubeSpeakTrainer uses plain
     * create and SecondaryTrainerFactory uses createAlternate.
     */
    public TrainerView createCubeSpeakWithFirstPage(Exercise trainerData) {
        return CubeSpeakTrainerView.createWithFirstPage(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Calls MemoryTrainer.buildFromFirstCardFlagged, the third MemoryTrainer factory reached from
     * these two factory classes.
     */
    public TrainerView createMemoryTrainerFlagged(Exercise trainerData) {
        return MemoryTrainer.buildFromFirstCardFlagged(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * Calls CubeTrainerView.createAlternate, regardless of the alternate flag.
     */
    public TrainerView createMultipleChoiceAlternate(Exercise trainerData) {
        return CubeTrainerView.createAlternate(activity, trainerData, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    // The JSON-described trainers (tutorial pages and purge-error reviews).

    public TrainerView createMemory(JSONObject json) {
        // The JSON is passed as is to MemoryTrainer.createFromJson; parsing and any failure on
        // missing keys happen there.
        return MemoryTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createDialog(JSONObject json) {
        return DialogTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createCard(JSONObject json) {
        return CardTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createWordOrder(JSONObject json) {
        return WordOrderTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createDictate(JSONObject json) {
        return DictateTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createGroupSort(JSONObject json) {
        // The alternate flag selects GroupSortTrainer2 here, but for matching it selects the plain
        // MatchingTrainer.
        if (useAlternateTrainers) {
            return GroupSortTrainer.GroupSortTrainer2.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return GroupSortTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    /**
     * Flag direction matches createMatchingTrainer, so one factory builds the same matching class
     * on the Exercise and JSON paths.
     */
    public TrainerView createMatching(JSONObject json) {
        if (useAlternateTrainers) {
            return MatchingTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        } else {
            return MatchingTrainer.MatchingTrainer2.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
        }
    }

    /**
     * JSON counterpart of createSessionTrainer; both build a TextDictateTrainer.
     */
    public TrainerView createTextDictate(JSONObject json) {
        return TextDictateTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    public TrainerView createSinglePhraseTranslation(JSONObject json) {
        return SinglePhraseTranslationTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }

    /**
     * SentenceGapTrainer is built only from JSON here; the Exercise path lives in
     * SecondaryTrainerFactory.createSentenceGapTrainer.
     */
    public TrainerView createSentenceGap(JSONObject json) {
        return SentenceGapTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), playAudio);
    }
}
