package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONObject;

import static com.cydelix.mobile.android.core.lessonplayer.Resources2.ColorResources.cydelix_beige;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.ColorResources.cydelix_green;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.ColorResources.cydelix_grey50;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.ColorResources.cydelix_red;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.DrawableResources.zigzag_top_repeat;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_bottom_box;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_bottom_item;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_bottom_item_info_button;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_bottom_item_text;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_bottom_item_translation_button;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_option;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_option_text;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_option_zigzag;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_top_box;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_top_item_text;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.matching_trainer_phone_top_zigzag;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.IdResources.trainer_overlay;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.LayoutResources.matching_trainer_phone;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.LayoutResources.matching_trainer_phone_options_item;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.LayoutResources.matching_trainer_phone_table_item;
import static com.cydelix.mobile.android.core.lessonplayer.Resources2.StringResources.lessonPlayer_matchingTrainer_labels_instruction;

/**
 * Matching trainer: one question row is shown at a time, and the learner taps the shuffled option
 * whose text equals that row's answer. Rows advance only after a correct tap.
 */
public class MatchingTrainer2 extends TrainerView implements View.OnClickListener {

    private View currentItem;

    private ListIterator<View> itemIterator;

    private InfoTextPopup infoPopup;

    private ViewGroup topBox;

    private LessonJsonModel model;
    private Map<String, Integer> mistakeCounts = new HashMap<>();
    private boolean awaitingAnswer = false;
    private boolean hadMistake = false;

    private MatchingTrainer2(CydelixTrainerActivity activity,
                             Exercise exercise,
                             String trainerTitle,
                             List<TrainerItem2> items,
                             boolean conjugation,
                             String uiLang,
                             String targetLang,
                             boolean dev) {
        super(activity, exercise, uiLang, targetLang, dev);

        setupItems(trainerTitle, items, conjugation);
    }

    private MatchingTrainer2(CydelixTrainerActivity activity,
                             LessonJsonModel exerciseJson,
                             String trainerTitle,
                             List<TrainerItem2> items,
                             String uiLang,
                             String targetLang,
                             boolean dev) {
        super(activity, exerciseJson, uiLang, targetLang, dev);

        setupItems(trainerTitle, items, exerciseJson.isConjugationMode());
    }

    /**
     * Items from all groups are flattened in group order, and that order is the order in which
     * questions are asked.
     */
    public static MatchingTrainer2 create(CydelixTrainerActivity activity,
                                          Exercise exercise,
                                          boolean conjugation,
                                          String uiLang,
                                          String targetLang,
                                          boolean dev) {
        List<TrainerItem2> allItems = new ArrayList<>();
        for (ExerciseGroup group : exercise.getGroups()) {
            allItems.addAll(group.getItems());
        }

        return new MatchingTrainer2(
                activity,
                exercise,
                exercise.getTitle(),
                allItems,
                conjugation,
                uiLang,
                targetLang,
                dev
        );
    }

    /**
     * Items are read by index from 0 to getItemCount() - 1, so question order follows the JSON
     * order.
     */
    public static MatchingTrainer2 createFromJson(CydelixTrainerActivity activity,
                                                  JSONObject exerciseJson,
                                                  String uiLang,
                                                  String targetLang,
                                                  boolean dev) {
        LessonJsonModel json = new LessonJsonModel(exerciseJson);
        List<TrainerItem2> allItems = new ArrayList<>();
        for (int i = 0; i < json.getItemCount(); i++) {
            allItems.add(json.getItem(i));
        }

        return new MatchingTrainer2(
                activity,
                json,
                json.getTitle(),
                allItems,
                uiLang,
                targetLang,
                dev
        );
    }

    private void setupItems(String trainerTitle, List<TrainerItem2> items, boolean conjugation) {
        final View trainerView = inflate(activity, matching_trainer_phone, null);
        addView(trainerView);

        // A null or empty title falls back to the generic matching instruction string.
        if (trainerTitle == null || trainerTitle.length() == 0) {
            trainerTitle = getResources().getString(lessonPlayer_matchingTrainer_labels_instruction);
        }
        setTitle(trainerTitle);

        topBox = (ViewGroup) trainerView.findViewById(matching_trainer_phone_top_box);
        List<View> questions = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        int margin = DensityUtils.toPixels(30.0F, activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. This one params object is shared by every
        // question and option row, so all rows get the same 30dp side margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(margin, 0, margin, 0);

        model = new LessonJsonModel(
                TrainerType.MATCHING,
                getTitle(),
                getDescription(),
                HintType.NONE,
                TranslationVisibility.UNSPECIFIED,
                false,
                false
        );
        model.setConjugationMode(conjugation);

        for (TrainerItem2 item : items) {
            // The map supplies the "question", "answer" and "translation" strings. The
            // "translation" value is dereferenced below, so the map must always hold that key.
            Map<String, String> info = MatchingTrainer.createItemMap(item.getReferenceText(), item.getLearningText(), conjugation ? TrainerType.CONJUGATION : TrainerType.MATCHING);
            View questionView = inflate(activity, matching_trainer_phone_table_item, null);
            topBox.addView(questionView, params);
            questionView.setTag(item);
            questions.add(questionView);

            StyledTextView questionText = (StyledTextView) questionView.findViewById(matching_trainer_phone_top_item_text);
            questionText.setRawText(info.get("question"));
            StyledTextView answerText = (StyledTextView) questionView.findViewById(matching_trainer_phone_bottom_item_text);
            answerText.setRawText(info.get("answer"));
            // answers keeps item order. The shuffle below indexes into it, so it must stay
            // parallel to items.
            answers.add(info.get("answer"));

            boolean hasInfo = false;

            ImageView translationButton = (ImageView) questionView.findViewById(matching_trainer_phone_bottom_item_translation_button);
            ImageView infoButton = (ImageView) questionView.findViewById(matching_trainer_phone_bottom_item_info_button);
            // A translation button gets a tag and listener only when there is text. checkAnswer
            // later treats a non-null tag as "has content".
            if (info.get("translation").length() > 0) {
                translationButton.setTag(info.get("translation"));
                translationButton.setOnClickListener(this);
                translationButton.setColorFilter(ContextCompat.getColor(getContext(), cydelix_grey50));

                hasInfo = true;
            }

            if (item.getInfoText().length() > 0) {
                infoButton.setTag(item.getInfoText());
                infoButton.setOnClickListener(this);
                infoButton.setColorFilter(ContextCompat.getColor(getContext(), cydelix_grey50));

                hasInfo = true;
            }

            // When either button has content, both are hidden until the row is answered correctly.
            // With no content, both keep the layout's own visibility.
            if (hasInfo) {
                translationButton.setVisibility(View.INVISIBLE);
                infoButton.setVisibility(View.INVISIBLE);
            }

            // mutate() gives each row its own drawable, so the green and beige filters applied
            // later tint only this row's zigzag.
            Drawable zigzagTop = ContextCompat.getDrawable(getContext(), zigzag_top_repeat).mutate();
            ((BitmapDrawable) zigzagTop).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            View zigzag = questionView.findViewById(matching_trainer_phone_top_zigzag);
            zigzag.setBackground(zigzagTop);

            if (model != null) {
                model.addItem(item, true);
            }
        }

        List<View> options = new ArrayList<>();
        ViewGroup bottomBox = (ViewGroup) trainerView.findViewById(matching_trainer_phone_bottom_box);
        // One option row is created per item, so option count always equals question count.
        for (int i = 0; i < items.size(); i++) {
            View option = inflate(activity, matching_trainer_phone_options_item, null);
            bottomBox.addView(option, params);
            options.add(option);
            option.setOnClickListener(this);
        }

        // Shuffle the order in which the answers are offered
        int[] arrangement = new int[options.size()];
        for (int i = 0; i < arrangement.length; i++) {
            arrangement[i] = i;
        }
        for (int i = 0; i < arrangement.length; i++) {
            // pos is a pseudo-random index in range. With length 4 and Math.random() = 0.12345,
            // the value is 1234 % 4 = 2, so arrangement[i] swaps with arrangement[2]. Every slot
            // is swapped once, and the result stays a permutation of 0..n-1.
            int pos = ((int) (Math.random() * 10000.0)) % arrangement.length;
            int tmp = arrangement[i];
            arrangement[i] = arrangement[pos];
            arrangement[pos] = tmp;
        }

        for (int i = 0; i < options.size(); i++) {
            View option = options.get(i);

            StyledTextView optionText = (StyledTextView) option.findViewById(matching_trainer_phone_option_text);
            // Option i shows answer arrangement[i], which decouples option position from question
            // order.
            optionText.setRawText(answers.get(arrangement[i]));

            // A fresh mutated drawable per option lets a red tint on one option leave the others
            // beige.
            Drawable zigzagTop = ContextCompat.getDrawable(getContext(), zigzag_top_repeat).mutate();
            ((BitmapDrawable) zigzagTop).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            ((BitmapDrawable) zigzagTop).setColorFilter(ContextCompat.getColor(getContext(), cydelix_beige), PorterDuff.Mode.MULTIPLY);
            View zigzag = option.findViewById(matching_trainer_phone_option_zigzag);
            zigzag.setBackground(zigzagTop);
        }

        infoPopup = (InfoTextPopup) activity.findViewById(trainer_overlay);

        // The iterator must exist before onDragEnd, which advances it to show the first question.
        itemIterator = questions.listIterator();
        onDragEnd();
    }

    /**
     * This shows the next question, hiding the previous one. Once the questions run out, it
     * reveals every row for review, adds 100dp bottom padding, and runs error purging only if any
     * wrong tap happened. With an empty item list, it goes straight to the review branch.
     */
    private void onDragEnd() {
        if (itemIterator.hasNext()) {
            awaitingAnswer = true;

            if (currentItem != null) {
                currentItem.setVisibility(View.GONE);
            }

            View view = itemIterator.next();
            view.setVisibility(View.VISIBLE);
            currentItem = view;
        } else {
            // Walking back from the end revisits every row, including the one shown last.
            while (itemIterator.hasPrevious()) {
                View view = itemIterator.previous();
                view.setVisibility(View.VISIBLE);
            }

            clearInput();

            topBox.setPadding(0, 0, 0, DensityUtils.toPixels(100.0F, activity));

            if (model != null && hadMistake) {
                reportPurgeErrors();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The translation and info buttons open the popup. Any other click comes from an option
        // row.
        if (id == matching_trainer_phone_bottom_item_translation_button || id == matching_trainer_phone_bottom_item_info_button) {
            infoPopup.showText((String) v.getTag(), v.getId() == matching_trainer_phone_bottom_item_translation_button);
        } else {
            // Option taps are ignored while no question is pending. This covers the 2s pause after
            // a correct answer, so a second tap cannot score the same row twice.
            if (awaitingAnswer) {
                checkAnswer(v);
            }
        }
    }

    private void checkAnswer(View optionItem) {
        // The comparison uses the displayed texts. If two items share the same answer text, either
        // option counts as correct.
        String correctOption = ((TextView) currentItem.findViewById(matching_trainer_phone_bottom_item_text)).getText().toString();
        String selectedOption = ((TextView) optionItem.findViewById(matching_trainer_phone_option_text)).getText().toString();

        TrainerItem2 item = (TrainerItem2) currentItem.getTag();
        // Mistakes are counted per item uuid. A missing entry means no wrong taps yet.
        Integer mistakeCount = mistakeCounts.get(item.getUuid());
        if (mistakeCount == null) {
            mistakeCount = 0;
        }

        if (correctOption.compareTo(selectedOption) == 0) {
            awaitingAnswer = false;

            // The score passed is the number of wrong taps made on this item before the correct
            // one.
            LearningStats.recordScore(item.getUuid(), mistakeCount);

            activity.incrementProgress();

            // The used option is hidden so it cannot be chosen for a later question.
            optionItem.setVisibility(View.GONE);

            View newItem = currentItem.findViewById(matching_trainer_phone_bottom_item_text);
            newItem.setVisibility(View.VISIBLE);

            Drawable zigzagTop = currentItem.findViewById(matching_trainer_phone_top_zigzag).getBackground();
            zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_green), PorterDuff.Mode.MULTIPLY);

            View selectedOptionBox = currentItem.findViewById(matching_trainer_phone_bottom_item);
            selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_green));

            // After 2s the row colours return to beige, and then the next question is shown.
            // awaitingAnswer stays false until that happens.
            postDelayed(this::hasRecordPermission, 2000);

            getSoundPool().load(activity, Resources2.AudioResources.cydelix_correct, 1);
            // The item's audio plays 500ms after the correct-answer sound is queued.
            postDelayed(() -> playAudio(item), 500);

            View infoButton = currentItem.findViewById(matching_trainer_phone_bottom_item_info_button);
            if (infoButton.getTag() != null) {
                infoButton.setVisibility(View.VISIBLE);
                // The info popup opens automatically when the row has info text.
                infoButton.performClick();
            }

            View translationButton = currentItem.findViewById(matching_trainer_phone_bottom_item_translation_button);
            if (translationButton.getTag() != null) {
                translationButton.setVisibility(View.VISIBLE);
            }

            logAttemptResult(item, correctOption, selectedOption, true);
        } else {
            // awaitingAnswer stays true on a wrong tap, so the learner can try again right away.
            mistakeCounts.put(item.getUuid(), mistakeCount + 1);

            hadMistake = true;

            View zigzagView = optionItem.findViewById(matching_trainer_phone_option_zigzag);
            // The option drawable was mutated at setup, so this red tint affects only the tapped
            // option.
            Drawable zigzagTop = zigzagView.getBackground().mutate();
            zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_red), PorterDuff.Mode.MULTIPLY);
            zigzagView.setBackground(zigzagTop);

            View selectedOptionBox = optionItem.findViewById(matching_trainer_phone_option);
            selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_red));

            // The red highlight reverts to beige after 2s, independently of further taps.
            postDelayed(() -> resetOption(optionItem), 2000);

            getSoundPool().load(activity, Resources2.AudioResources.cydelix_wrong, 1);

            logAttemptResult(item, correctOption, selectedOption, false);
        }
    }

    /**
     * This is the delayed continuation of a correct answer. It resets currentItem's highlight and
     * then advances. It relies on currentItem still being the row that was just answered.
     */
    private void hasRecordPermission() {
        Drawable zigzagTop = currentItem.findViewById(matching_trainer_phone_top_zigzag).getBackground();
        zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_beige), PorterDuff.Mode.MULTIPLY);

        View selectedOptionBox = currentItem.findViewById(matching_trainer_phone_bottom_item);
        selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_beige));

        onDragEnd();
    }

    private void playAudio(TrainerItem2 item) {
        getAudioPlayer().play(new SoundDescriptor(item.getSoundId()));
    }

    private void resetOption(View optionItem) {
        View zigzagView = optionItem.findViewById(matching_trainer_phone_option_zigzag);
        Drawable zigzagTop = zigzagView.getBackground().mutate();
        zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_beige), PorterDuff.Mode.MULTIPLY);
        zigzagView.setBackground(zigzagTop);

        View selectedOptionBox = optionItem.findViewById(matching_trainer_phone_option);
        selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_beige));
    }

    @Override
    protected JSONObject getPurgeErrorJson() {
        // Without a model, an empty JSON object is returned rather than null.
        return model == null ? new JSONObject() : model.getJson();
    }

    @Override
    protected void startTrainer() {
    }

    @Override
    protected void stopTrainer() {
    }

    @Override
    protected String getTrainerShown() {
        return "Matching";
    }
}
