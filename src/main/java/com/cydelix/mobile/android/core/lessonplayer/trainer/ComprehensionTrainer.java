/*
 * Shared base for comprehension trainers. Subclasses fill a RadioGroup with options, each tagged
 * with a map holding the item's uuid under "itemId" and its TextToken under "atom", and they set
 * currentItem and currentAtom in onDragEnd. onCheckedChanged grades a pick by the token's plain
 * flag and counts wrong picks on the group's tag. On a correct pick it records the score, locks
 * the options and calls onDragEnd one second later.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.da.R;

import java.util.Map;

public abstract class ComprehensionTrainer extends TrainerView implements RadioGroup.OnCheckedChangeListener {
    protected TrainerItem2 currentItem;
    /**
     * The correct option of the current item, logged alongside each pick.
     */
    protected TextToken currentAtom;
    protected Exercise exercise;

    public ComprehensionTrainer(CydelixTrainerActivity activity, Exercise exercise, String itemLanguage, String translationLanguage, boolean showImages) {
        super(activity, exercise, itemLanguage, translationLanguage, showImages);
        this.exercise = exercise;
    }

    protected abstract void onDragEnd();

    protected abstract String getTrainerTitle();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radio = group.findViewById(checkedId);
        // Falls back to scanning the direct children by id when findViewById returns nothing.
        if (radio == null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    radio = (RadioButton) group.getChildAt(i);
                }
            }
        }
        @SuppressWarnings("unchecked") final Map<String, Object> tag = (Map<String, Object>) radio.getTag();
        final TextToken atom = TextToken.class.cast(tag.get("atom"));
        boolean isAnswerCorrect = atom.getPlain();

        logAttemptResult(currentItem, atom.getNormalized(), currentAtom.getNormalized(), isAnswerCorrect);

        // On a correct pick, every option is greyed and disabled, the chosen one is marked green,
        // and the next question follows after 1000 ms.
        if (isAnswerCorrect) {
            // The wrong-pick count stored on the group tag becomes the recorded score; a missing
            // tag counts as 0.
            Integer errors = (Integer) group.getTag();
            LearningStats.recordScore((String) tag.get("itemId"), errors == null ? 0 : errors);
            this.activity.incrementProgress();

            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                rb.setButtonDrawable(R.drawable.btn_custom_keyboard_grey);
                rb.setEnabled(false);
            }
            radio.setButtonDrawable(R.drawable.btn_custom_keyboard_green);
            getSoundPool().load(activity, R.raw.cydelix_correct, 1);

            // go to next item
            postDelayed(this::onDragEnd, 1000);
        } else {
            radio.setButtonDrawable(R.drawable.btn_custom_keyboard_red);
            Integer errors = (Integer) group.getTag();
            // Each wrong pick adds one to the count, for example null becomes 1 and 1 becomes 2.
            group.setTag((errors == null ? 0 : errors) + 1);
            getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
        }
    }

    @Override
    protected void startTrainer() {
    }

    @Override
    protected void stopTrainer() {
    }

    /**
     * Gives options 15dp of left padding and 10dp above and below.
     */
    protected void setRadioButtonPadding(View v) {
        int w = DensityUtils.toPixels(15, activity);
        int h = DensityUtils.toPixels(10, activity);
        v.setPadding(w, h, 0, h);
    }
}
