/*
 * Builds a matching exercise in which each question must be paired with its answer, in two
 * variants that both use createItemMap to split an item's texts into question, answer and
 * translation. The outer trainer lays items out as a table and lets the learner drag shuffled
 * answer options onto one active drop zone at a time; PopupDragListener calls back into onDrop,
 * onEnter and onLeave, and every correct drop moves on through setupNextItem. The nested
 * MatchingTrainer2 shows one question card at a time and takes taps on the options, moving on two
 * seconds after a correct tap. Both count wrong answers per item uuid for LearningStats, log every
 * attempt, and fill a LessonJsonModel with all items, which getPurgeErrorJson returns. Both run a
 * final step when the last item is answered if any mistake was made.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.matching.MarkupParser;
import com.cydelix.mobile.android.core.lessonplayer.matching.PopupDragListener;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import java.util.ListIterator;
import static com.cydelix.mobile.android.core.lessonplayer.R.color.cydelix_beige;
import static com.cydelix.mobile.android.core.lessonplayer.R.color.cydelix_green;
import static com.cydelix.mobile.android.core.lessonplayer.R.color.cydelix_grey50;
import static com.cydelix.mobile.android.core.lessonplayer.R.color.cydelix_red;
import static com.cydelix.mobile.android.core.lessonplayer.R.drawable.zigzag_top_repeat;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_bottom_box;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_bottom_item;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_bottom_item_info_button;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_bottom_item_text;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_bottom_item_translation_button;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_option;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_option_text;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_option_zigzag;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_top_box;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_top_item_text;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.matching_trainer_phone_top_zigzag;
import static com.cydelix.mobile.android.core.lessonplayer.R.id.trainer_overlay;
import static com.cydelix.mobile.android.core.lessonplayer.R.layout.matching_trainer_phone;
import static com.cydelix.mobile.android.core.lessonplayer.R.layout.matching_trainer_phone_options_item;
import static com.cydelix.mobile.android.core.lessonplayer.R.layout.matching_trainer_phone_table_item;
import static com.cydelix.mobile.android.core.lessonplayer.R.string.lessonPlayer_matchingTrainer_labels_instruction;

/**
 * Drag-and-drop variant: listens for option clicks on its info and translation buttons, for drag
 * start on options, and for drops, entries and exits on the active drop zone.
 */
public class MatchingTrainer extends TrainerView implements View.OnClickListener, PopupDragListener.DragStateListener, PopupDragListener.DropTargetListener {
    /**
     * Wrong drops per item uuid. onDrop reads this count when it records the score for that item,
     * and a missing key counts as zero.
     */
    private Map<String, Integer> answerCounts = new HashMap<String, Integer>();
    /**
     * Option views in layout order. Their texts are shuffled, so an option's position says nothing
     * about which item it answers.
     */
    private List<View> optionViews = new ArrayList<View>();
    /**
     * Table items not yet asked, in item order. setupNextItem consumes it one item at a time.
     */
    private Iterator<View> pendingItems;
    /**
     * Set by any wrong drop. When the last item is done, setupNextItem calls advance() only if
     * this is set.
     */
    private boolean hadMistake = false;
    /**
     * Rebuilt in buildLayout from the items shown, and returned by getPurgeErrorJson.
     */
    private LessonJsonModel model;
    /**
     * Overlay looked up from the activity once the layout is built. onClick uses it to show info
     * or translation text.
     */
    private InfoTextPopup infoPopup;

    /**
     * Builds the whole view hierarchy right away. The first item is active as soon as the
     * constructor returns.
     */
    private MatchingTrainer(CydelixTrainerActivity activity, Exercise lesson, String title, List<TrainerItem2> items, boolean conjugation, String sourceLocale, String learningLocale, boolean onlineMode) {
        super(activity, lesson, sourceLocale, learningLocale, onlineMode);
        buildLayout(title, items, conjugation);
    }

    /**
     * Takes the conjugation flag from the parsed JSON model instead of from a parameter.
     */
    private MatchingTrainer(CydelixTrainerActivity activity, LessonJsonModel json, String title, List<TrainerItem2> items, String sourceLocale, String learningLocale, boolean onlineMode) {
        super(activity, json, sourceLocale, learningLocale, onlineMode);
        buildLayout(title, items, json.isConjugationMode());
    }

    /**
     * Flattens all groups of the exercise, in group order, into one item list. The table and the
     * question order follow that list.
     */
    public static MatchingTrainer createFromLesson(CydelixTrainerActivity activity, Exercise lesson, boolean conjugation, String sourceLocale, String learningLocale, boolean onlineMode) {
        List<TrainerItem2> items = new ArrayList<TrainerItem2>();
        for (ExerciseGroup group : lesson.getGroups()) {
            items.addAll(group.getItems());
        }
        return new MatchingTrainer(activity, lesson, lesson.getTitle(), items, conjugation, sourceLocale, learningLocale, onlineMode);
    }

    /**
     * Parses the JSON once into a LessonJsonModel and copies its items in index order.
     */
    public static MatchingTrainer createFromJson(CydelixTrainerActivity activity, JSONObject json, String sourceLocale, String learningLocale, boolean onlineMode) {
        LessonJsonModel data = new LessonJsonModel(json);
        List<TrainerItem2> items = new ArrayList<TrainerItem2>();
        for (int i = 0; i < data.getItemCount(); i++) {
            items.add(data.getItem(i));
        }
        return new MatchingTrainer(activity, data, data.getTitle(), items, sourceLocale, learningLocale, onlineMode);
    }

    /**
     * Inflates the table and the option area and fills both from the items. It then shuffles the
     * answer texts across the options and activates the first item. The title falls back to the
     * instruction string when it is null or empty.
     */
    private void buildLayout(String title, List<TrainerItem2> items, boolean conjugation) {
        View v = inflate(activity, R.layout.matching_trainer, null);
        addView(v);

        if (StringUtils.isNullOrEmpty(title))
            title = getResources().getString(R.string.lessonPlayer_matchingTrainer_labels_instruction);

        setTitle(title);

        LinearLayout table = (LinearLayout) v.findViewById(R.id.matching_trainer_table);
        List<String> answers = new ArrayList<String>();
        List<View> drops = new ArrayList<View>();

        Object rowObj = null;
        // This model is built from the current title and description, and gets every shown item
        // added in the loop below.
        model = new LessonJsonModel(TrainerType.MATCHING, getTitle(), getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, false, false);
        model.setConjugationMode(conjugation);

        // Items are laid out in two rows
        int numRows = (int)Math.ceil(((double)items.size()) / 2.0);

        // With 5 items numRows is 3, so rows start at i = 0 and i = 3, giving rows of 3 and 2
        // items. numRows is zero only for an empty list, and then neither loop runs, so the modulo
        // never divides by zero.
        int i = 0;
        for (TrainerItem2 item : items)
        {
            Map<String, String> textMap = createItemMap(item.getReferenceText(), item.getLearningText(), conjugation ? TrainerType.CONJUGATION : TrainerType.MATCHING);

            // Each row is a centered horizontal LinearLayout appended to the table.
            if (i % numRows == 0)
            {
                rowObj = new android.widget.LinearLayout(activity);
                ((android.widget.LinearLayout) rowObj).setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                ((android.widget.LinearLayout) rowObj).setOrientation(LinearLayout.HORIZONTAL);
                ((android.widget.LinearLayout) rowObj).setGravity(Gravity.CENTER);

                table.addView(((View)rowObj));
            }

            // Inflating with the row as parent attaches the item, so the new view is the row's
            // last child.
            inflate(activity, R.layout.matching_trainer_table_item, ((android.widget.LinearLayout)rowObj));
            View newItem = ((android.widget.LinearLayout)rowObj).getChildAt(((android.widget.LinearLayout)rowObj).getChildCount()-1);

            // The table items are kept in item order. Their iterator later sets the order in which
            // questions become active.
            drops.add(newItem);
            ((StyledTextView) newItem.findViewById(R.id.matching_trainer_top_item_text)).setRawText(textMap.get("question"));
            ((StyledTextView) newItem.findViewById(R.id.matching_trainer_bottom_item_text)).setRawText(textMap.get("answer"));

            // The answers stay in item order here. Only the options get shuffled positions.
            answers.add(textMap.get("answer"));

            View drop = newItem.findViewById(R.id.matching_trainer_drop_zone);
            // The drop zone carries its TrainerItem2, which onDrop reads to score and log the
            // match.
            drop.setTag(item);

            // mutate() gives this item its own drawable state. Without it, the color filters set
            // in onDrop, onEnter and onLeave would tint every zigzag that shares the resource.
            BitmapDrawable greenDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_top_repeat).mutate();
            greenDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            newItem.findViewById(R.id.matching_trainer_bottom_zigzag).setBackground(greenDrawable);

            // createItemMap puts a translation entry in every branch, so this lookup is never
            // null. It is empty when no translation applies.
            if (textMap.get("translation").length() > 0)
            {
                ImageView transBtn = (ImageView)newItem.findViewById(R.id.matching_trainer_translation_button);
                // The translation button stays invisible until the item is answered correctly.
                // onDrop then reveals it.
                transBtn.setVisibility(View.INVISIBLE);
                transBtn.setTag(textMap.get("translation"));
                transBtn.setOnClickListener(this);
                transBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
            }

            // An info button is shown only for items with info text. onDrop clicks it when the
            // item is solved.
            if (item.getInfoText().length() > 0)
            {
                ImageView infoBtn = (ImageView)newItem.findViewById(R.id.matching_trainer_bottom_item_info_button);
                infoBtn.setVisibility(View.VISIBLE);
                infoBtn.setTag(item.getInfoText());
                infoBtn.setOnClickListener(this);
                infoBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
            }

            if (model != null) {
                model.addItem(item, true);
            }

            i++;
        }

        table = (LinearLayout) v.findViewById(R.id.matching_trainer_options);

        // One option per item, split into rows by the same numRows rule as the table.
        for (i = 0; i < items.size(); i++)
        {
            if (i % numRows == 0)
            {
                rowObj = new android.widget.LinearLayout(activity);
                ((android.widget.LinearLayout) rowObj).setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                ((android.widget.LinearLayout) rowObj).setOrientation(LinearLayout.HORIZONTAL);
                ((android.widget.LinearLayout) rowObj).setGravity(Gravity.CENTER);

                table.addView(((View)rowObj));
            }

            inflate(activity, R.layout.matching_trainer_options_item, ((android.widget.LinearLayout)rowObj));
            View newItem = ((android.widget.LinearLayout)rowObj).getChildAt(((android.widget.LinearLayout)rowObj).getChildCount()-1);
            optionViews.add(newItem);

            BitmapDrawable greenDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_top_repeat).mutate();
            greenDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Options start tinted beige. resetOptionColor uses the same tint after a wrong drop.
            greenDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);

            newItem.findViewById(R.id.matching_trainer_option_zigzag).setBackground(greenDrawable);
        }

        // Shuffle the order in which the answers are shown as options
        int[] offsets = new int[optionViews.size()];

        for (i = 0; i < offsets.length; i++)
        {
            offsets[i] = i;
        }

        // Each position swaps with a random one. For 3 options a draw of 0.4567 gives 4567 % 3 =
        // 1, so offsets[0] and offsets[1] trade places.
        for (i = 0; i < offsets.length; i++)
        {
            int offset = (int)(Math.random() * 10000.0) % offsets.length;
            int temp = offsets[i];
            offsets[i] = offsets[offset];
            offsets[offset] = temp;
        }

        // Option i shows the answer of item offsets[i]. onDrop matches by text, so the shuffle
        // needs no further bookkeeping.
        for (i = 0; i < optionViews.size(); i++)
        {
            ((StyledTextView)optionViews.get(i).findViewById(R.id.matching_trainer_option_text)).setRawText(answers.get(offsets[i]));
        }

        infoPopup = (InfoTextPopup)activity.findViewById(R.id.trainer_overlay);
        // Starting the iterator and calling setupNextItem here activates the first item. With no
        // items it goes straight to the finishing branch.
        pendingItems = drops.iterator();
        setupNextItem();
    }

    /**
     * Activates the next pending item, or finishes the exercise when none is left. It is called
     * once from buildLayout and again after each correct drop.
     */
    private void setupNextItem()
    {
        if (pendingItems.hasNext())
        {
            View currentDrop = pendingItems.next();
            currentDrop.setVisibility(View.VISIBLE);

            for (View option : optionViews)
            {
                // Each option gets a new listener bound to the current drop zone.
                // setOnTouchListener replaces the previous one, so earlier drop zones stop
                // receiving drops.
                PopupDragListener dl = new PopupDragListener(activity, (View) currentDrop.findViewById(R.id.matching_trainer_drop_zone));
                option.setOnTouchListener(dl);
                dl.addDropTargetListener(this);
                dl.addDragListener(this);
            }

            // Hiding the curtain reveals the question of the item that just became active.
            currentDrop.findViewById(R.id.matching_trainer_top_curtain).setVisibility(View.INVISIBLE);
        }
        else
        {
            clearInput();

            // advance() runs only after at least one wrong drop. An error-free run just clears
            // input here.
            if (model != null && hadMistake)
                advance();
        }
    }

    /**
     * Called when an option is dropped on the active zone. It compares the option's text with the
     * item's answer text as exact strings, so two items with the same answer text accept either
     * option.
     */
    @Override
    public void onDrop(View option, View drop)
    {
        final TrainerItem2 item = (TrainerItem2)drop.getTag();
        String chosenOption = ((TextView) option.findViewById(R.id.matching_trainer_option_text)).getText().toString();
        String theAnswer = ((TextView) drop.findViewById(R.id.matching_trainer_bottom_item_text)).getText().toString();

        // Mistakes made on this item so far, for example 2 after two wrong drops. That value goes
        // to recordScore on the correct drop.
        int count = (answerCounts.containsKey(item.getUuid())) ? answerCounts.get(item.getUuid()): 0;

        if (chosenOption.compareTo(theAnswer) == 0)
        {
            LearningStats.recordScore(item.getUuid(), count);
            activity.incrementProgress();

            // The used option is hidden so it cannot be dropped again.
            option.setVisibility(View.INVISIBLE);

            drop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_green));
            ((View)drop.getParent()).findViewById(R.id.matching_trainer_bottom_zigzag).getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_green), PorterDuff.Mode.MULTIPLY);
            final MatchingTrainer self = this;
            // The green highlight falls back to beige after 2000 ms. Until then the zone stays
            // green while the next item is already active.
            self.postDelayed(() -> self.resetItemColor(drop), 2000);

            drop.findViewById(R.id.matching_trainer_bottom_item).setVisibility(View.VISIBLE);

            getSoundPool().load(activity, R.raw.cydelix_correct, 1);
            String soundId = item.getSoundId();
            // Playback of the item's own sound is posted so it runs after this drop handling
            // returns.
            self.post(() -> self.playAudio(soundId));

            View infoBtn = drop.findViewById(R.id.matching_trainer_bottom_item_info_button);

            // A visible info button means the item has info text. Clicking it opens that text in
            // the popup right away.
            if (infoBtn.getVisibility() == View.VISIBLE)
                infoBtn.performClick();

            View transBtn = ((View)drop.getParent()).findViewById(R.id.matching_trainer_translation_button);

            // Reveals the translation button that buildLayout hid for items with a translation.
            if (transBtn.getVisibility() == View.INVISIBLE)
                transBtn.setVisibility(View.VISIBLE);

            logAttemptResult(item, chosenOption, theAnswer, true);
            // The next item is activated at once, without waiting for the color reset.
            setupNextItem();
        }
        else
        {
            // A wrong drop raises this item's count and marks the run, which later lowers the
            // recorded score and triggers the final advance().
            answerCounts.put(item.getUuid(), count + 1);
            hadMistake = true;

            // The zone goes back to white and unfiltered, undoing the grey hover that onEnter set.
            drop.setBackgroundColor(Color.WHITE);
            ((android.view.View)drop.getParent()).findViewById(R.id.matching_trainer_bottom_zigzag).getBackground().setColorFilter(null);
            // The dropped option turns red, and resetOptionColor returns it to beige after 2000
            // ms.
            View rightOption = option.findViewById(R.id.matching_trainer_option);
            rightOption.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_red));
            rightOption = option.findViewById(R.id.matching_trainer_option_zigzag);
            rightOption.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_red), PorterDuff.Mode.MULTIPLY);

            getSoundPool().load(activity, R.raw.cydelix_wrong, 1);

            final MatchingTrainer self = this;
            self.postDelayed(() -> self.resetOptionColor(option), 2000);

            logAttemptResult(item, chosenOption, theAnswer, false);
        }
    }

    /**
     * Returns a solved drop zone and its zigzag to the beige resting tint.
     */
    private void resetItemColor(View drop)
    {
        drop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        ((View) drop.getParent()).findViewById(R.id.matching_trainer_bottom_zigzag).getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
    }

    private void playAudio(String soundId) {
        getAudioPlayer().play(new SoundDescriptor(soundId));
    }

    /**
     * Returns an option and its zigzag to beige after a wrong drop.
     */
    private void resetOptionColor(View option)
    {
        View rightOption = option.findViewById(R.id.matching_trainer_option);
        rightOption.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        rightOption = option.findViewById(R.id.matching_trainer_option_zigzag);
        rightOption.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Hover feedback while an option is over the active zone.
     */
    @Override
    public void onEnter(View option, View drop)
    {
        drop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        ((View) drop.getParent()).findViewById(R.id.matching_trainer_bottom_zigzag).getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Drops the hover tint when the option leaves the zone without being dropped.
     */
    @Override
    public void onLeave(View option, View drop)
    {
        drop.setBackgroundColor(Color.WHITE);
        ((View)drop.getParent()).findViewById(R.id.matching_trainer_bottom_zigzag).getBackground().setColorFilter(null);
    }

    /**
     * Tints the dragged option's background orange while it is being dragged.
     */
    @Override
    public void onDragStart(View option) {
        option.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_orange), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onDragEnd() {

    }

    /**
     * Only the info and translation buttons register this listener. Their tag holds the text, and
     * the second argument is true for the translation button.
     */
    @Override
    public void onClick(View view)
    {
        infoPopup.showText((String)view.getTag(), view.getId() == R.id.matching_trainer_translation_button);
    }

    /**
     * Returns an empty object when no model exists, otherwise the JSON of all items added in
     * buildLayout.
     */
    @Override
    protected JSONObject getPurgeErrorJson() {
        return (model == null) ? new JSONObject() : model.getJson();
    }

    @Override
    protected String getTrainerShown() {
        return "Matching";
    }

    /**
     * Splits an item's reference and learning texts into question, answer and translation entries.
     * Every branch fills all three keys. Conjugation items split the learning text with
     * MarkupParser. Matching items first try an underscore split, then markup segments, and
     * finally use the reference text as the answer.
     */
    public static Map<String, String> createItemMap(String deText, String esText, TrainerType trainerType)
    {
        Map<String, String> textMap = new HashMap<String, String>();

        // Conjugation: the first part of the pair is the question. The answer is the markup answer
        // text of the second part, and the reference text is the translation.
        if (trainerType == TrainerType.CONJUGATION)
        {
            textMap.put("translation", deText);

            final List<String> pair = MarkupParser.splitPair(esText);
            textMap.put("question", pair.get(0));
            MarkupText mt = new MarkupText(pair.get(1));
            textMap.put("answer", mt.getAnswerText());
        } else {
            // Exactly two pieces, as in "a_b", give question "a" and answer "b". A text with no
            // underscore or with more than one falls through to markup parsing.
            String[] pieces = esText.split("_");

            if (pieces.length == 2)
            {
                textMap.put("translation", deText);
                textMap.put("question", pieces[0]);
                textMap.put("answer", pieces[1]);
            } else {
                MarkupText mt = new MarkupText(esText);

                // With two or more non-hint segments, the question and answer are the normalized
                // first token of the first and second segment.
                if (mt.getNonHintSegments().size() > 1) {
                    textMap.put("translation", deText);
                    textMap.put("question", ((TextToken) ((TextSegment) mt.getNonHintSegments().get(0)).getTokens().get(0)).getNormalized());
                    textMap.put("answer", ((TextToken) ((TextSegment) mt.getNonHintSegments().get(1)).getTokens().get(0)).getNormalized());
                } else {
                    // With a single segment there is no translation. The markup answer text
                    // becomes the question and the reference text becomes the answer.
                    textMap.put("translation", "");
                    mt = new MarkupText(esText);
                    textMap.put("question", mt.getAnswerText());
                    textMap.put("answer", deText);
                }
            }
        }

        return textMap;
    }

    /**
     * Layout and the first active item are already set up in the constructor, so starting needs no
     * further work.
     */
    @Override
    protected void startTrainer() {
    }

    @Override
    protected void stopTrainer() {

    }

    // The second implementation of this exercise (before: its own file MatchingTrainer2.java), chosen by the
    // factories' alternate flag.
    public static class MatchingTrainer2 extends TrainerView implements View.OnClickListener {

        /**
         * The question card being asked. It is null until the first onDragEnd call, and it stays
         * on the last card once every item is done.
         */
        private View currentItem;

        /**
         * Walks the question cards forward while asking. After the last one, the finishing branch
         * walks it back.
         */
        private ListIterator<View> itemIterator;

        private InfoTextPopup infoPopup;

        /**
         * Holds the question cards. It gets extra bottom padding once every item is answered.
         */
        private ViewGroup topBox;

        private LessonJsonModel model;
        /**
         * Wrong taps per item uuid. checkAnswer passes the count to recordScore on the correct
         * tap.
         */
        private Map<String, Integer> mistakeCounts = new HashMap<>();
        /**
         * True while the current card accepts an option tap. A correct tap clears it until the
         * delayed step shows the next card, so taps during the 2 s pause are ignored.
         */
        private boolean awaitingAnswer = false;
        /**
         * Set by any wrong tap. When the last card is done, it decides whether reportPurgeErrors
         * runs.
         */
        private boolean hadMistake = false;

        /**
         * Builds every view right away, as in the drag variant.
         */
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
         * Flattens the exercise groups, in group order, into one item list for setupItems.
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
         * Parses the JSON into a LessonJsonModel, and the conjugation flag comes from that model.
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

        /**
         * Inflates the phone layout, adds one question card per item to topBox and one clickable
         * option per item to bottomBox. It then shuffles the answer texts across the options and
         * shows the first card.
         */
        private void setupItems(String trainerTitle, List<TrainerItem2> items, boolean conjugation) {
            final View trainerView = inflate(activity, matching_trainer_phone, null);
            addView(trainerView);

            if (trainerTitle == null || trainerTitle.length() == 0) {
                trainerTitle = getResources().getString(lessonPlayer_matchingTrainer_labels_instruction);
            }
            setTitle(trainerTitle);

            topBox = (ViewGroup) trainerView.findViewById(matching_trainer_phone_top_box);
            List<View> questions = new ArrayList<>();
            List<String> answers = new ArrayList<>();
            // One LayoutParams with 30 dp side margins is shared by every card and option added
            // below.
            int margin = DensityUtils.toPixels(30.0F, activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
                Map<String, String> info = MatchingTrainer.createItemMap(item.getReferenceText(), item.getLearningText(), conjugation ? TrainerType.CONJUGATION : TrainerType.MATCHING);
                // Inflated without a parent, so the card is attached explicitly with the shared
                // params.
                View questionView = inflate(activity, matching_trainer_phone_table_item, null);
                topBox.addView(questionView, params);
                // The card carries its TrainerItem2, which checkAnswer reads for scoring and
                // logging.
                questionView.setTag(item);
                questions.add(questionView);

                StyledTextView questionText = (StyledTextView) questionView.findViewById(matching_trainer_phone_top_item_text);
                questionText.setRawText(info.get("question"));
                StyledTextView answerText = (StyledTextView) questionView.findViewById(matching_trainer_phone_bottom_item_text);
                answerText.setRawText(info.get("answer"));
                // Answers stay in item order here. Only the option texts are shuffled.
                answers.add(info.get("answer"));

                // Tracks whether either button has content. Both buttons are then hidden, and
                // checkAnswer shows those whose tag is set.
                boolean hasInfo = false;

                ImageView translationButton = (ImageView) questionView.findViewById(matching_trainer_phone_bottom_item_translation_button);
                ImageView infoButton = (ImageView) questionView.findViewById(matching_trainer_phone_bottom_item_info_button);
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

                if (hasInfo) {
                    translationButton.setVisibility(View.INVISIBLE);
                    infoButton.setVisibility(View.INVISIBLE);
                }

                // mutate() keeps the green and beige filters set on this card from tinting other
                // cards that use the same zigzag resource.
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
            // Every option shares this onClick. Ids that are not info or translation buttons are
            // treated as answer taps.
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
                // Each position swaps with a random one. For 4 options a draw of 0.2513 gives 2513
                // % 4 = 1, swapping arrangement[0] and arrangement[1].
                int pos = ((int) (Math.random() * 10000.0)) % arrangement.length;
                int tmp = arrangement[i];
                arrangement[i] = arrangement[pos];
                arrangement[pos] = tmp;
            }

            for (int i = 0; i < options.size(); i++) {
                View option = options.get(i);

                StyledTextView optionText = (StyledTextView) option.findViewById(matching_trainer_phone_option_text);
                // Option i shows the answer of item arrangement[i]. checkAnswer compares text, not
                // positions.
                optionText.setRawText(answers.get(arrangement[i]));

                Drawable zigzagTop = ContextCompat.getDrawable(getContext(), zigzag_top_repeat).mutate();
                ((BitmapDrawable) zigzagTop).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                ((BitmapDrawable) zigzagTop).setColorFilter(ContextCompat.getColor(getContext(), cydelix_beige), PorterDuff.Mode.MULTIPLY);
                View zigzag = option.findViewById(matching_trainer_phone_option_zigzag);
                zigzag.setBackground(zigzagTop);
            }

            infoPopup = (InfoTextPopup) activity.findViewById(trainer_overlay);

            // Starting the iterator and calling onDragEnd shows the first card and opens it for
            // answers.
            itemIterator = questions.listIterator();
            onDragEnd();
        }

        /**
         * Hides the previous card and shows the next one, opening it for a tap. After the last
         * card, it walks the iterator back so every card is visible again, clears input and pads
         * topBox by 100 dp. It reports errors only if a mistake was made.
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
                // previous() returns each card once, from the last back to the first, so all
                // answered cards end up visible.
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

        /**
         * Info and translation buttons open their tag text in the popup, with true marking a
         * translation. Any other view is an option, checked only while a card is open.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == matching_trainer_phone_bottom_item_translation_button || id == matching_trainer_phone_bottom_item_info_button) {
                infoPopup.showText((String) v.getTag(), v.getId() == matching_trainer_phone_bottom_item_translation_button);
            } else {
                if (awaitingAnswer) {
                    checkAnswer(v);
                }
            }
        }

        /**
         * Compares the tapped option's text with the current card's answer text as exact strings.
         * A match scores and highlights the card and schedules the next one. A miss counts a
         * mistake and flashes the option red.
         */
        private void checkAnswer(View optionItem) {
            String correctOption = ((TextView) currentItem.findViewById(matching_trainer_phone_bottom_item_text)).getText().toString();
            String selectedOption = ((TextView) optionItem.findViewById(matching_trainer_phone_option_text)).getText().toString();

            TrainerItem2 item = (TrainerItem2) currentItem.getTag();
            // A missing entry means no mistakes yet on this item, so counting starts from zero.
            Integer mistakeCount = mistakeCounts.get(item.getUuid());
            if (mistakeCount == null) {
                mistakeCount = 0;
            }

            if (correctOption.compareTo(selectedOption) == 0) {
                // Closes the card to further taps until hasRecordPermission moves on.
                awaitingAnswer = false;

                LearningStats.recordScore(item.getUuid(), mistakeCount);

                activity.incrementProgress();

                // GONE removes the used option from the list so the remaining options close up.
                optionItem.setVisibility(View.GONE);

                View newItem = currentItem.findViewById(matching_trainer_phone_bottom_item_text);
                newItem.setVisibility(View.VISIBLE);

                Drawable zigzagTop = currentItem.findViewById(matching_trainer_phone_top_zigzag).getBackground();
                zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_green), PorterDuff.Mode.MULTIPLY);

                View selectedOptionBox = currentItem.findViewById(matching_trainer_phone_bottom_item);
                selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_green));

                // After 2000 ms the card turns beige again and the next card is shown.
                postDelayed(this::hasRecordPermission, 2000);

                getSoundPool().load(activity, R.raw.cydelix_correct, 1);
                // The item's sound plays 500 ms after the correct tap.
                postDelayed(() -> playAudio(item), 500);

                View infoButton = currentItem.findViewById(matching_trainer_phone_bottom_item_info_button);
                // A tag is set only when the item has info text. The button is then shown and
                // clicked, so the popup opens at once.
                if (infoButton.getTag() != null) {
                    infoButton.setVisibility(View.VISIBLE);
                    infoButton.performClick();
                }

                View translationButton = currentItem.findViewById(matching_trainer_phone_bottom_item_translation_button);
                // A tag is set only when a translation exists, and then the button is revealed.
                if (translationButton.getTag() != null) {
                    translationButton.setVisibility(View.VISIBLE);
                }

                logAttemptResult(item, correctOption, selectedOption, true);
            } else {
                // A wrong tap raises this item's count, for example from 0 to 1, and marks the run
                // for the final error report.
                mistakeCounts.put(item.getUuid(), mistakeCount + 1);

                hadMistake = true;

                View zigzagView = optionItem.findViewById(matching_trainer_phone_option_zigzag);
                // mutate() keeps the red filter on this option's drawable alone.
                Drawable zigzagTop = zigzagView.getBackground().mutate();
                zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_red), PorterDuff.Mode.MULTIPLY);
                zigzagView.setBackground(zigzagTop);

                View selectedOptionBox = optionItem.findViewById(matching_trainer_phone_option);
                selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_red));

                // The red option returns to beige after 2000 ms, and the card stays open for
                // another tap.
                postDelayed(() -> resetOption(optionItem), 2000);

                getSoundPool().load(activity, R.raw.cydelix_wrong, 1);

                logAttemptResult(item, correctOption, selectedOption, false);
            }
        }

        /**
         * Runs 2 s after a correct tap. It returns the current card to beige and then calls
         * onDragEnd, which shows the next card or finishes.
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

        /**
         * Clears the red from a wrongly tapped option, tinting its zigzag and box beige again.
         */
        private void resetOption(View optionItem) {
            View zigzagView = optionItem.findViewById(matching_trainer_phone_option_zigzag);
            Drawable zigzagTop = zigzagView.getBackground().mutate();
            zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), cydelix_beige), PorterDuff.Mode.MULTIPLY);
            zigzagView.setBackground(zigzagTop);

            View selectedOptionBox = optionItem.findViewById(matching_trainer_phone_option);
            selectedOptionBox.setBackgroundColor(ContextCompat.getColor(getContext(), cydelix_beige));
        }

        /**
         * Returns an empty object when no model exists, otherwise the JSON of all items added in
         * setupItems.
         */
        @Override
        protected JSONObject getPurgeErrorJson() {
            return model == null ? new JSONObject() : model.getJson();
        }

        /**
         * The first card is already shown by the constructor, so starting needs no further work.
         */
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
}
