/*
 * Shows a reading comprehension exercise. Each item of the exercise's first group becomes a text
 * row, and the second group's items are asked one by one as multiple-choice questions built from
 * their reference markup. In PARTIAL difficulty, rows with reference text can be tapped to switch
 * between the learning text and its translation. The row's tag holds the expanded flag and the
 * text view's tag holds whichever text is not shown. ComprehensionTrainer grades answers and calls
 * onDragEnd to advance, and startTrainer centres the rows on tablets.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComprehensionTextTrainer extends ComprehensionTrainer implements View.OnClickListener {
    public static ComprehensionTextTrainer create(CydelixTrainerActivity activity, Exercise exercise, String itemLanguage, String translationLanguage, boolean showImages) {
        return new ComprehensionTextTrainer(activity, exercise, itemLanguage, translationLanguage, showImages);
    }

    /**
     * Number of the question shown, raised once per item taken from the iterator.
     */
    private int itemNumber;
    private RadioGroup optionsGroup;
    private TextView currentNumberView;
    private StyledTextView questionText;
    private Iterator<TrainerItem2> itemIterator;
    private boolean isTablet;
    /**
     * Widest content width allowed for tablet rows: 700 density-independent pixels converted to
     * pixels.
     */
    private int maxWidth;

    private ComprehensionTextTrainer(CydelixTrainerActivity activity, Exercise exercise, String itemLanguage, String translationLanguage, boolean showImages) {
        super(activity, exercise, itemLanguage, translationLanguage, showImages);
        itemNumber = 0;
        isTablet = DeviceScreenUtils.isTablet(activity);
        maxWidth = DensityUtils.toPixels(700, activity);

        View trainerView = inflate(activity, R.layout.comprehension_text_trainer, null);
        addView(trainerView);

        setPadding(0, 0, 0, 0);
        setTitle(getTrainerTitle());

        // 3. setup the colored dialog instruction
        if (exercise.getIdentifier() != null && !exercise.getIdentifier().isEmpty()) {
            StyledTextView desc = findViewById(R.id.comprehension_text_trainer_description);
            desc.setVisibility(View.VISIBLE);
            desc.setRawText(exercise.getIdentifier());
        }

        LinearLayout itemsGroup = trainerView.findViewById(R.id.comprehension_text_trainer_itemsBox);
        // The items box gets a 40dp top margin on tablets and 15dp on phones.
        int mTop = DensityUtils.toPixels(isTablet ? 40 : 15, activity);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemsGroup.getLayoutParams();
        mlp.setMargins(0, mTop, 0, 0);
        addItemViews(activity, exercise, itemsGroup);
        List<TrainerItem2> items = getItems(exercise);

        optionsGroup = trainerView.findViewById(R.id.comprehension_questionaire_trainer_radioGroup);
        optionsGroup.setOnCheckedChangeListener(this);

        currentNumberView = trainerView.findViewById(R.id.comprehension_questionaire_trainer_current_nr);
        questionText = trainerView.findViewById(R.id.comprehension_questionaire_trainer_text);
        TextView totalNumberView = trainerView.findViewById(R.id.comprehension_questionaire_trainer_total_nr);
        totalNumberView.setText(items.size() + "");

        itemIterator = items.iterator();
        onDragEnd();
    }

    @Override
    protected String getTrainerTitle() {
        if (!StringUtils.isNullOrEmpty(exercise.getTitle())) {
            return exercise.getTitle();
        } else {
            return getResources().getString(R.string.lessonPlayer_comprehensionTrainer_labels_instructionText);
        }
    }

    private void addItemViews(CydelixTrainerActivity activity, Exercise exercise, LinearLayout itemsGroup) {
        for (TrainerItem2 item : exercise.getGroups().get(0).getItems()) {
            inflate(activity, R.layout.comprehension_text_trainer_item, itemsGroup);
            // Inflating with itemsGroup as the root attaches the row, so the new row is the
            // group's last child.
            View v = itemsGroup.getChildAt(itemsGroup.getChildCount() - 1);
            // Only PARTIAL rows with non-empty reference text get the icon, the click listener and
            // the Boolean tag that onClick needs; other rows are not clickable.
            if (exercise.getDifficulty() == TranslationVisibility.PARTIAL && item.getReferenceText().length() > 0) {
                ImageView translation = v.findViewById(R.id.comprehension_text_trainer_item_translation);
                translation.setVisibility(View.VISIBLE);
                translation.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
                v.setOnClickListener(this);
                v.setTag(false);
            }
            StyledTextView text = v.findViewById(R.id.comprehension_text_trainer_item_text);
            // The row first shows the answer text of the learning markup.
            text.setRawText(new MarkupText(item.getLearningText()).getAnswerText());
            // The reference text waits in the tag until onClick swaps it in.
            text.setTag(item.getReferenceText());
        }
    }

    private List<TrainerItem2> getItems(Exercise exercise) {
        return exercise.getGroups().get(1).getItems();
    }

    @Override
    protected void onDragEnd() {
        // When the iterator runs out, input is cleared and the last question stays shown.
        if (itemIterator.hasNext()) {
            currentItem = itemIterator.next();
        } else {
            clearInput();
            return;
        }

        // Only the first segment becomes the question text.
        MarkupText text = new MarkupText(currentItem.getReferenceText());
        List<TextSegment> questions = text.getSegments();
        if (questions != null && questions.size() > 0) {
            questionText.setRawText(questions.get(0).getNormalized());
        }
        currentNumberView.setText(++itemNumber + "");

        optionsGroup.removeAllViews();
        // The options come only from the tokens of the first non-hint segment.
        List<TextSegment> answers = text.getNonHintSegments();
        // An item without answer segments is skipped by recursing to the next item. Its number was
        // already counted, so the counter moves past it; the recursion ends when the iterator is
        // empty.
        if (answers == null || answers.size() <= 0) {
            onDragEnd();
            return;
        }
        for (TextToken atom : answers.get(0).getTokens()) {
            RadioButton optionButton = new RadioButton(activity);
            optionButton.setText(atom.getNormalized());
            Map<String, Object> id = new HashMap<>();
            id.put("itemId", currentItem.getUuid());
            id.put("atom", atom);
            optionButton.setTag(id);
            optionButton.setButtonDrawable(R.drawable.btn_custom_keyboard_orange);
            setRadioButtonPadding(optionButton);
            optionsGroup.addView(optionButton);
            // The token flagged plain is the correct option used in the attempt log.
            if (atom.getPlain()) {
                currentAtom = atom;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A false tag means the row currently shows the learning text.
        boolean isTranslationExpanded = (Boolean) v.getTag();
        v.setTag(!isTranslationExpanded);
        StyledTextView text = v.findViewById(R.id.comprehension_text_trainer_item_text);
        // Swaps the text with its tag: the first tap shows the reference text and stores the
        // learning text, and the next tap restores it.
        String t = text.getTag().toString();
        text.setTag(text.getText());
        text.setRawText(t);

        ImageView translationIcon = v.findViewById(R.id.comprehension_text_trainer_item_translation);
        // Expanded rows use a grey background with white text; collapsed rows go back to a
        // transparent background.
        if (isTranslationExpanded) {
            v.setBackgroundColor(0);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey));
            translationIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
        } else {
            v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
            text.setTextColor(Color.WHITE);
            translationIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige75));
        }
    }

    @Override
    protected void startTrainer() {

        if (isTablet) {
            // Centres rows within maxWidth: a 2000px wide view with maxWidth 1400px gives 300px on
            // each side. A width of 0 gives no padding because of the max with 0.
            int smallMarginLeft = Math.max(0, (getWidth() - maxWidth) / 2);
            ViewGroup group = findViewById(R.id.comprehension_text_trainer_itemsBox);
            int children = group.getChildCount();
            // All rows but the last keep their own bottom padding.
            for (int i = 0; i < children - 1; i++) {
                View view = group.getChildAt(i);
                view.setPadding(smallMarginLeft, view.getPaddingTop(), smallMarginLeft, view.getPaddingBottom());
            }
            View view = group.getChildAt(group.getChildCount() - 1);
            // The last row also gets a 15dp bottom padding.
            view.setPadding(smallMarginLeft, view.getPaddingTop(), smallMarginLeft, DensityUtils.toPixels(15, activity));
        }
    }

    @Override
    protected String getTrainerShown() {
        // Fixed label identifying this trainer type.
        return "Comprehension (Text)";
    }
}
