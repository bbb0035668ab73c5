package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.AudioResources;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.Color2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.Drawable2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.Id;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.Layout2;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.LessonPlayerStrings;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A sort-list exercise. Each item gets an empty row in tableOne and a card in tableTwo. The user
 * taps cards in the exercise's order, and each correct tap fills the next row.
 */
public class SortListTrainer2 extends TrainerView implements View.OnClickListener
{
    private int                     currentIndex        = 0;
    private List<Map<String,Object>>    items               = new ArrayList<>();
    private ViewGroup               tableOne;


    private SortListTrainer2(CydelixTrainerActivity activity, Exercise exercise, String tutorText, String tutorSample,
                            boolean automaticTutor)
    {
        super(activity, exercise, tutorText, tutorSample, automaticTutor);

        View v =  inflate(activity, Layout2.sortlist_trainer_phone, null);
        addView(v);

        // Fall back to the default instruction when the exercise has no title.
        String title = exercise.getTitle();
        if (StringUtils.isNullOrEmpty(title))
        {
            title = getResources().getString(LessonPlayerStrings.lessonPlayer_sortListTrainer_labels_instruction);
        }
        setTitle(title);

        tableOne = v.findViewById(Id.sortlist_trainer_phone_table_one);
        ViewGroup tableTwo = v.findViewById(Id.sortlist_trainer_phone_table_two);

        // Get exercise group data from exercise
        ExerciseGroup group = exercise.getGroups().get(0);

        Map<String,Object>  item = null;




        List<View> cards = new ArrayList<>();

        int count = 0;
        for (TrainerItem2 i : group.getItems())
        {
            View row = inflate(activity, Layout2.sortlist_trainer_phone_item, null);
            tableOne.addView(row);
            // mutate() gives this row its own drawable state. Without it, rows loaded from the
            // same resource share state, so tinting one row's zigzag would tint all of them.
            BitmapDrawable zigzag = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Drawable2.zigzag_top_repeat).mutate();
            zigzag.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            row.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).setBackground(zigzag);
            // Only the first row gets a beige strip above its zigzag. Every later row's strip is
            // recoloured through rowIndex + 1 in highlightRow, resetRow and the translation
            // toggle.
            if (count == 0)
                row.findViewById(Id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(ContextCompat.getColor(getContext(), Color2.cydelix_beige));

            View contentView = row.findViewById(Id.sortlist_trainer_phone_item_content);
            contentView.setVisibility(View.GONE);
            // The row index is stored on the content view. The translation handler reads it back
            // from the button's parent, so the button must stay a direct child of this view.
            contentView.setTag(count);

            StyledTextView helperTextView;
            helperTextView =  row.findViewById(Id.sortlist_trainer_phone_item_learnText);
            helperTextView.setRawText(i.getLearningText());
            helperTextView.setVisibility(View.INVISIBLE);
            helperTextView =  row.findViewById(Id.sortlist_trainer_phone_item_refText);
            helperTextView.setRawText(i.getReferenceText());

            ImageView translationButton = row.findViewById(Resources2.Id.sortlist_trainer_phone_item_translation_button);
            translationButton.setOnClickListener(this);
            // false means the reference text is hidden. The tag must stay a Boolean because
            // onClick unboxes it.
            translationButton.setTag(false);

            translationButton.setColorFilter(ContextCompat.getColor(getContext(),Color2.cydelix_grey50));

            View card = inflate(activity, Layout2.sortlist_trainer_phone_item, null);

            cards.add(card);

            BitmapDrawable zigzagTop = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Drawable2.zigzag_top_repeat).mutate();
            zigzagTop.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), Color2.cydelix_beige), android.graphics.PorterDuff.Mode.MULTIPLY);
            card.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).setBackground(zigzagTop);

            BitmapDrawable zigzagBottom = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Drawable2.zigzag_bottom_repeat).mutate();
            zigzagBottom.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            zigzagBottom.setColorFilter(ContextCompat.getColor(getContext(), Color2.cydelix_beige), android.graphics.PorterDuff.Mode.MULTIPLY);
            card.findViewById(Id.sortlist_trainer_phone_item_zigzag_bottom).setBackground(zigzagBottom);

            card.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(ContextCompat.getColor(getContext(), Color2.cydelix_beige));

            ((StyledTextView) card.findViewById(Resources2.Id.sortlist_trainer_phone_item_learnText)).setRawText(i.getLearningText());

            card.setOnClickListener(this);

            item = new HashMap<>();
            item.put("itemId", i.getUuid());
            item.put("soundId", i.getSoundId());
            item.put("mistakes", 0);
            item.put("item", i);

            items.add(item);
            // A card's tag equals its item's index in items and the index of its row in tableOne.
            // onClick depends on all three matching.
            card.setTag(count++);

        }

        // Add ending row.
        {
            View row = inflate(activity, Layout2.sortlist_trainer_phone_item, null);
            tableOne.addView(row);

            row.findViewById(Id.sortlist_trainer_phone_item_content).setVisibility(View.GONE);
        }




        // The shuffle is seeded from the clock, so the card order changes between runs. Only the
        // cards are shuffled; the rows in tableOne and the entries in items keep the exercise
        // order.
        Collections.shuffle(cards, new Random(System.currentTimeMillis()));

        for (View card : cards)
            tableTwo.addView(card);
    }

    public static SortListTrainer2 create(CydelixTrainerActivity activity, Exercise exercise, String tutorText, String tutorSample,
                                         boolean automaticTutor)
    {
        return new SortListTrainer2(activity, exercise, tutorText, tutorSample, automaticTutor);
    }

    @Override
    protected void startTrainer()
    {

    }

    @Override
    protected void stopTrainer()
    {
    }

    @Override
    protected String getTrainerShown()
    {
        return "Sortlist";
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v)
    {
        if (v.getId() == Resources2.Id.sortlist_trainer_phone_item)
        {
            // Mistakes are always counted against the item expected next, not against the card
            // that was tapped.
            Map<String,Object> item = items.get(currentIndex);
            TrainerItem2 trainerItem2 = (TrainerItem2) item.get("item");

            int tag = (int) v.getTag();
            // A tap is right only when the card's original index is the next unfilled row, so
            // cards must be placed strictly in order.
            boolean answerIsRight = tag == currentIndex ? true : false;

            // LOG
            String correctAnswer = ((TrainerItem2)items.get(tag).get("item")).getLearningText();
            String usersAnswer = trainerItem2.getLearningText();
            logAttemptResult(trainerItem2, correctAnswer, usersAnswer, answerIsRight);

            if (answerIsRight)
            {
                // Record score
                String itemid = (String) item.get("itemId");
                int mistakes = (Integer) item.get("mistakes");
                LearningStats.recordScore(itemid, mistakes);


                activity.incrementProgress();
                getSoundPool().load(activity, AudioResources.cydelix_correct, 1);
                // The placed card is removed from the layout, so it cannot be tapped again.
                v.setVisibility(GONE);
                View row = tableOne.getChildAt(currentIndex);
                row.findViewById(Id.sortlist_trainer_phone_item_learnText).setVisibility(View.VISIBLE);

                row.findViewById(Id.sortlist_trainer_phone_item_translation_button).setVisibility(View.VISIBLE);

                View contentView = row.findViewById(Id.sortlist_trainer_phone_item_content);
                contentView.setVisibility(View.VISIBLE);

                // Set row bg to green
                highlightRow(currentIndex, ContextCompat.getColor(getContext(), Color2.cydelix_green));
                // Play sound
                if (!StringUtils.isNullOrEmpty((String) item.get("soundId")))
                {

                    SoundDescriptor descriptor = new SoundDescriptor((String) item.get("soundId"));
                    getAudioPlayer().play(descriptor);
                }
                // Once the last row is filled, input is cleared, because currentIndex now equals
                // items.size() and no row is left to fill.
                currentIndex++;
                if (currentIndex == items.size())
                    clearInput();
            }
            else
            {
                item.put("mistakes", (Integer)item.get("mistakes") + 1);
                // The red flash goes on the tapped card, while the shake shows the answer was
                // wrong.
                flashColor(v, ContextCompat.getColor(getContext(), Color2.cydelix_red));
                getSoundPool().load(activity, AudioResources.cydelix_wrong, 1);

                // The shake amplitude scales with the card: a 96 px card shakes by 4 px.
                ShakeAnimation anim = new ShakeAnimation(v.getHeight()/24, 6);
                anim .setDuration(500);
                // setFillAfter keeps the card where the animation ends.
                anim .setFillAfter(true);
                v.startAnimation(anim);
            }

        }
        else if (v.getId() == Resources2.Id.sortlist_trainer_phone_item_translation_button)
        {
            // on is the state before this tap. A true value hides the reference text and shows the
            // learning text again; false does the reverse.
            boolean on = (Boolean) v.getTag();

            v.setTag(!on) ;
            int color;
            if (on)
                color = ContextCompat.getColor(getContext(), Color2.cydelix_beige);
            else
                color = ContextCompat.getColor(getContext(), Color2.cydelix_grey);

            View vg = (View) v.getParent();
            int index = (int) vg.getTag();
            View row = tableOne.getChildAt(index);
            row.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
            row.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            // Colouring the next row's strip keeps the row's colour continuous across the zigzag
            // edge.
            View lastRow = tableOne.getChildAt(index + 1);
            lastRow.findViewById(Id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
            row.findViewById(Resources2.Id.sortlist_trainer_phone_item_learnText).setVisibility(on ? View.VISIBLE :  View.GONE);
            row.findViewById(Resources2.Id.sortlist_trainer_phone_item_refText).setVisibility(!on ? View.VISIBLE :  View.GONE);

            if (on)
            {
                ((ImageView) v).setColorFilter(ContextCompat.getColor(getContext(),Color2.cydelix_grey50));
            }
            else
                ((ImageView) v).setColorFilter(ContextCompat.getColor(getContext(),Color2.cydelix_beige75));
            invalidate();
            requestLayout();

        }
    }

    /**
     * Tints a card's zigzags and content, then returns them to beige after 2000 ms. The top and
     * bottom drawables were mutated when the card was built, so only this card changes.
     */
    private void flashColor(View v, int color)
    {
        v.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        v.findViewById(Id.sortlist_trainer_phone_item_zigzag_bottom).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        v.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
        // The delayed reset holds the card view. If the card is tapped again within 2 s, a second
        // reset is also queued.
        postDelayed(() -> resetColor(v), 2000);
        invalidate();
        requestLayout();
    }

    private void resetColor(View v)
    {

        int color = ContextCompat.getColor(getContext(), Color2.cydelix_beige);
        v.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        v.findViewById(Id.sortlist_trainer_phone_item_zigzag_bottom).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        v.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
        invalidate();
        requestLayout();

    }

    /**
     * Turns a filled row and the strip of the row below it green, then resets both to beige after
     * 2000 ms. rowIndex + 1 always exists thanks to the ending row.
     */
    private void highlightRow(int rowIndex, int color)
    {
        View row = tableOne.getChildAt(rowIndex);
        row.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        row.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
        View lastRow = tableOne.getChildAt(rowIndex + 1);
        lastRow.findViewById(Id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
        postDelayed(() -> resetRow(row, rowIndex), 2000);
        invalidate();
        requestLayout();
    }

    /**
     * Resets to beige even if the translation toggle changed these colours after the highlight.
     */
    private void resetRow(View row, int rowIndex)
    {
        int color = ContextCompat.getColor(getContext(), Color2.cydelix_beige);
        row.findViewById(Id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        row.findViewById(Id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
        View lastRow = tableOne.getChildAt(rowIndex + 1);
        lastRow.findViewById(Id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
        invalidate();
        requestLayout();

    }

}
