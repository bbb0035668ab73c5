package com.cydelix.mobile.android.core.lessonplayer.trainer;

import org.json.JSONObject;

/**
 * Builds the JSON-described trainers. isEnabled is passed as each trainer's alternate flag, while
 * isAlternate only picks between the two variants for types F and G.
 */
public class TrainerFactory2 {

    private final CydelixTrainerActivity activity;
    private final boolean isAlternate;
    private final boolean isEnabled;

    TrainerFactory2(CydelixTrainerActivity activity, boolean isAlternate, boolean isEnabled) {
        this.activity = activity;
        this.isAlternate = isAlternate;
        this.isEnabled = isEnabled;
    }

    public TrainerView createMemory(JSONObject json) {
        return MemoryTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeB(JSONObject json) {
        return TypeBTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeC(JSONObject json) {
        return CardTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeD(JSONObject json) {
        return TypeDTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeE(JSONObject json) {
        return DictateTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeF(JSONObject json) {
        // The alternate flag selects GroupSortTrainer2 here, but for type G it selects the plain
        // MatchingTrainer.
        if (isAlternate) {
            return GroupSortTrainer2.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
        } else {
            return GroupSortTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
        }
    }

    public TrainerView createTypeG(JSONObject json) {
        if (isAlternate) {
            return MatchingTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
        } else {
            return MatchingTrainer2.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
        }
    }

    public TrainerView createTypeH(JSONObject json) {
        return TypeHTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeI(JSONObject json) {
        return SinglePhraseTranslationTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }

    public TrainerView createTypeJ(JSONObject json) {
        return SentenceGapTrainer.createFromJson(activity, json, activity.getSourceLanguage(), activity.getTargetLanguage(), isEnabled);
    }
}
