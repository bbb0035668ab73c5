/*
 * Builds a sort-list exercise in which the learner matches cards showing each item's learning text
 * to rows showing its reference text. The outer class works by drag and drop. Each card and its
 * matching left row both carry the item's uuid as a tag, and onDrop compares the two tags, logs
 * the attempt and records the score with the item's mistake count. A correct drop also reveals the
 * row and plays the item's sound, and the translations map doubles as the set of items not yet
 * placed. When that map empties, the trainer ends through onCompletion. The nested
 * SortListTrainer2 works by tapping instead: cards must be chosen in row order, and a currentIndex
 * advances over the items list and the rows of tableOne.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.matching.PopupDragListener;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SortListTrainer extends TrainerView implements MediaPlayer.OnCompletionListener,
        View.OnClickListener, PopupDragListener.DragStateListener,
        PopupDragListener.DropTargetListener {

    /**
     * Left-side list: one row per item, in group order, followed by a trailing spacer row, so
     * setItemColorWithNeighbor can always find a row below the last real one at index + 1.
     */
    private ViewGroup itemContainer;

    /**
     * Maps each item's uuid to its sound id. An entry is removed on a correct drop, so the key set
     * also tracks unsolved items: onEnter, onLeave and onDrop check membership to leave solved
     * rows alone, and onCompletion ends the trainer once it is empty.
     */
    private Map<String, String> translations = new HashMap<String, String>();
    /**
     * A single toggle shared by every row's translation button, not kept per row. For example,
     * tapping row A's button sets it true, and tapping row B's button next sets it false, so row B
     * shows its learning text.
     */
    private boolean flipped = false;
    /**
     * Wrong drops counted per dragged card's uuid. A missing key means zero, and the count is
     * handed to recordScore when that card is finally dropped correctly.
     */
    private Map<String, Integer> mistakeCounts = new HashMap<>();
    /**
     * Looks up an item from the uuid tag of a dragged view or drop target, for logging in onDrop.
     */
    private Map<String, TrainerItem2> itemsByTag = new HashMap<>();

    private SortListTrainer(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean checkMicrophone) {
        super(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, checkMicrophone);

        // The layout is inflated without a parent and then attached to this view explicitly.
        final View trainer = inflate(activity, R.layout.sortlist_trainer, null);
        addView(trainer);

        String title = exercise.getTitle();
        setTitle(StringUtils.isNullOrEmpty(title) ? getResources().getString(R.string.lessonPlayer_sortListTrainer_labels_instruction) : title);

        // Running position of the item, stored as the tag of both text views in its left row.
        int index = 0;
        itemContainer = (ViewGroup) trainer.findViewById(R.id.sortlist_trainer_left);
        List<View> rightSideViews = new ArrayList<>();
        List<View> leftSideViews = new ArrayList<>();
        // Only the first exercise group is used. Each item yields two views: a left row that shows
        // the reference text and keeps the learning text hidden until a correct drop, and a right
        // card that shows the learning text. Both are tagged with the uuid that onDrop compares.
        for (TrainerItem2 item : exercise.getGroups().get(0).getItems()) {
            itemsByTag.put(item.getUuid(), item);
            translations.put(item.getUuid(), item.getSoundId());

            View childItem = inflate(activity, R.layout.sortlist_trainer_item, null);
            itemContainer.addView(childItem);

            StyledTextView styledTextView = (StyledTextView) childItem.findViewById(R.id.sortlist_trainer_item_learnText);
            styledTextView.setTag(Integer.valueOf(index));
            styledTextView.setRawText(item.getLearningText());
            styledTextView.setVisibility(View.INVISIBLE);

            final StyledTextView refText = (StyledTextView) childItem.findViewById(R.id.sortlist_trainer_item_refText);
            refText.setTag(Integer.valueOf(index));
            refText.setRawText(item.getReferenceText());

            final ImageView itemSound = (ImageView) childItem.findViewById(R.id.sortlist_trainer_item_translation_button);
            itemSound.setVisibility(View.INVISIBLE);
            itemSound.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
            itemSound.setOnClickListener(this);

            // mutate() gives each row its own drawable state; without it, a color filter set on
            // one zigzag tile could affect every other tile loaded from the same resource.
            BitmapDrawable tile = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
            tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top).setBackground(tile);

            // The cover tile gets no color filter, so it keeps the resource's own colors.
            BitmapDrawable tileCover = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
            tileCover.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setBackground(tileCover);

            childItem.setTag(item.getUuid());
            leftSideViews.add(childItem);

            // Left rows start with their covers and side borders visible. onEnter hides them, and
            // onLeave or a wrong drop on an unsolved row shows them again.
            childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setVisibility(View.VISIBLE);
            childItem.findViewById(R.id.sortlist_trainer_item_content).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
            childItem.findViewById(R.id.sortlist_trainer_item_content_cover).setVisibility(View.VISIBLE);
            childItem.findViewById(R.id.sortlist_trainer_border_left).setVisibility(View.VISIBLE);
            childItem.findViewById(R.id.sortlist_trainer_border_right).setVisibility(View.VISIBLE);

            // childItem is reused here for the right-hand card. The card is not attached yet; it
            // is added to the right container only after the list is shuffled.
            childItem = inflate(activity, R.layout.sortlist_trainer_item, null);
            childItem.setTag(item.getUuid());
            rightSideViews.add(childItem);

            styledTextView = (StyledTextView) childItem.findViewById(R.id.sortlist_trainer_item_learnText);
            styledTextView.setRawText(item.getLearningText());
            styledTextView.setVisibility(View.VISIBLE);

            childItem.findViewById(R.id.sortlist_trainer_item_content).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));

            tile = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
            tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top).setBackground(tile);

            tile = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_bottom_repeat).mutate();
            tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            childItem.findViewById(R.id.sortlist_trainer_item_zigzag_bottom).setBackground(tile);

            index++;
        }

        // add one more space after a last element in the left side list
        View childItem = inflate(activity, R.layout.sortlist_trainer_item, null);
        // This spacer is always the last child of itemContainer, so the row below the last real
        // row exists and its top strip can be recolored.
        itemContainer.addView(childItem);
        BitmapDrawable tile = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
        tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
        childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top).setBackground(tile);
        BitmapDrawable tileCover = (BitmapDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
        tileCover.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setBackground(tileCover);
        // it is just an empty element so we need only upper zigzag
        childItem.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setVisibility(View.VISIBLE);

        // shuffle items for random order in the lists
        int border = rightSideViews.size() / 2;
        // The whole right-side list is shuffled first, so any item can land in any slot; the
        // second half is then shuffled once more. Both Random instances are seeded from the same
        // millisecond.
        Collections.shuffle(rightSideViews, new Random(System.currentTimeMillis()));
        Collections.shuffle(rightSideViews.subList(border, rightSideViews.size()), new Random(System.currentTimeMillis()));

        LinearLayout rightContainerHalf = (LinearLayout) trainer.findViewById(R.id.sortlist_trainer_right);
        for (int i = 0; i < rightSideViews.size(); i++) {
            View rightSideView = rightSideViews.get(i);
            // Each card gets its own PopupDragListener, built with the list of left rows, and this
            // trainer is registered as both drop-target and drag-state listener, so the callbacks
            // below receive its events.
            PopupDragListener dragListener = new PopupDragListener(activity, leftSideViews);
            rightSideView.setOnTouchListener(dragListener);
            dragListener.addDropTargetListener(this);
            dragListener.addDragListener(this);
            rightContainerHalf.addView(rightSideView);
        }

        // Registering here makes onCompletion run when a played item sound finishes, and that is
        // where the trainer checks whether every item is placed.
        getAudioPlayer().setCompletionListener(this);
    }

    public static SortListTrainer create(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3, String targetLanguageAlpha3, boolean checkMicrophone) {
        return new SortListTrainer(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha3, checkMicrophone);
    }

    private void scrollToTop() {
        //scroll to top
        getScrollView().fullScroll(View.FOCUS_UP);
    }

    @Override
    protected void stopTrainer() {
    }

    @Override
    protected void startTrainer() {
        // The scroll is posted with a 20 ms delay rather than run directly, so fullScroll happens
        // in a later pass of the message queue after startTrainer returns.
        postDelayed(this::scrollToTop, 20);
    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onDrop(View dragged, View dropTarget) {

        // A card and a row built from the same item share a uuid tag, so an answer is correct
        // exactly when the two tags are equal.
        String droppedTag = (String) dragged.getTag();
        String acceptedTag = (String) dropTarget.getTag();
        boolean isCorrect = droppedTag.equals(acceptedTag);

        TrainerItem2 acceptedItem = itemsByTag.get(acceptedTag);
        TrainerItem2 droppedItem = itemsByTag.get(droppedTag);
        // The accepted item is logged along with the dropped card's text as the given answer and
        // the target row's text as the expected one.
        logAttemptResult(acceptedItem, droppedItem.getLearningText(), acceptedItem.getLearningText(), isCorrect);

        // No entry means this card has not been dropped wrongly yet.
        Integer mistakeCount = mistakeCounts.get(droppedTag);
        if (mistakeCount == null) {
            mistakeCount = 0;
        }

        if (isCorrect) {
            // The score carries the wrong drops this card made earlier; for example, two wrong
            // drops followed by a correct one records 2.
            LearningStats.recordScore(droppedTag, mistakeCount);

            // make visual feedback on the screen
            activity.incrementProgress();

            // The row is revealed: learning text shown, reference text removed, row and the strip
            // below it tinted green, translation button shown, and the card hidden.
            dropTarget.findViewById(R.id.sortlist_trainer_item_learnText).setVisibility(View.VISIBLE);
            dropTarget.findViewById(R.id.sortlist_trainer_item_refText).setVisibility(View.GONE);
            setItemColorWithNeighbor(dropTarget, ContextCompat.getColor(getContext(), R.color.cydelix_green));

            dropTarget.findViewById(R.id.sortlist_trainer_item_translation_button).setVisibility(View.VISIBLE);
            dragged.setVisibility(View.INVISIBLE);

            getSoundPool().load(activity, R.raw.cydelix_correct, 1);

            // play the item's audio
            final String next = translations.get(droppedTag);

            translations.remove(droppedTag);

            // After 500 ms the pronunciation plays. If there is no sound id, onCompletion is
            // called directly, so the end-of-exercise check still runs without a player completion
            // event.
            postDelayed(() -> {
                if (!StringUtils.isNullOrEmpty(next)) {
                    SoundDescriptor pronunciation = new SoundDescriptor(next);
                    getAudioPlayer().play(pronunciation);
                } else {
                    onCompletion(null);
                }
            }, 500);

            // Two seconds later the row and its neighbor strip return to beige, while its content
            // stays revealed.
            postDelayed(() -> {
                resetItemColor(dropTarget);
            }, 2000);
        } else {
            // The mistake is counted against the dragged card's uuid, not the target row's.
            mistakeCounts.put(droppedTag, mistakeCount + 1);

            // Only for an unsolved target row: its covers and borders are restored, it goes back
            // to beige, and the card flashes red for 2 s. A drop on an already solved row only
            // gets the wrong-answer sound.
            if (translations.containsKey(dropTarget.getTag())) {
                dropTarget.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setVisibility(View.VISIBLE);
                dropTarget.findViewById(R.id.sortlist_trainer_item_content_cover).setVisibility(View.VISIBLE);
                dropTarget.findViewById(R.id.sortlist_trainer_border_left).setVisibility(View.VISIBLE);
                dropTarget.findViewById(R.id.sortlist_trainer_border_right).setVisibility(View.VISIBLE);
                setItemColorWithNeighbor(dropTarget, ContextCompat.getColor(getContext(), R.color.cydelix_beige));
                setItemColor(dragged, ContextCompat.getColor(getContext(), R.color.cydelix_red));
                postDelayed(() -> {
                    resetItemState(dragged);
                }, 2000);
            }
            getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
        }
    }

    @Override
    protected String getTrainerShown() {
        return "Sortlist";
    }

    /**
     * Returns a row and its neighbor strip to beige after the green feedback.
     */
    private void resetItemColor(View dropTarget) {
        this.setItemColorWithNeighbor(dropTarget, ContextCompat.getColor(getContext(), R.color.cydelix_beige));
    }

    /**
     * Returns a card's content and zigzags to beige after the red feedback; unlike resetItemColor,
     * it leaves neighbors untouched.
     */
    private void resetItemState(View dragged) {
        this.setItemColor(dragged, ContextCompat.getColor(getContext(), R.color.cydelix_beige));
    }

    @Override
    public void onEnter(View drop, View drag) {
        // For the second argument, if it still belongs to an unsolved item, this hides the covers
        // and borders and greys the view and its neighbor strip as hover feedback. Views of solved
        // items are left unchanged.
        if (translations.containsKey(drag.getTag())) {
            drag.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setVisibility(View.INVISIBLE);
            drag.findViewById(R.id.sortlist_trainer_item_content_cover).setVisibility(View.INVISIBLE);
            drag.findViewById(R.id.sortlist_trainer_border_left).setVisibility(View.INVISIBLE);
            drag.findViewById(R.id.sortlist_trainer_border_right).setVisibility(View.INVISIBLE);
            this.setItemColorWithNeighbor(drag, ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        }
    }

    @Override
    public void onLeave(View drop, View drag) {
        // Undoes onEnter for views of unsolved items: the covers and borders come back and the
        // colors return to beige.
        if (translations.containsKey(drag.getTag())) {
            drag.findViewById(R.id.sortlist_trainer_item_zigzag_top_cover).setVisibility(View.VISIBLE);
            drag.findViewById(R.id.sortlist_trainer_item_content_cover).setVisibility(View.VISIBLE);
            drag.findViewById(R.id.sortlist_trainer_border_left).setVisibility(View.VISIBLE);
            drag.findViewById(R.id.sortlist_trainer_border_right).setVisibility(View.VISIBLE);
            this.setItemColorWithNeighbor(drag, ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        }
    }

    @Override
    public void onDragStart(View dragged) {
        // Multiplies the dragged view's own background by orange while the drag lasts.
        dragged.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_orange), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Colors the content area and tints both zigzags with a multiply filter. Color.WHITE clears
     * the filters instead, leaving each drawable's own colors. The bottom zigzag background is
     * null-checked because left rows never receive one in the constructor, while the top zigzag
     * was set on every view.
     */
    private void setItemColor(View target, int color) {
        target.findViewById(R.id.sortlist_trainer_item_content).setBackgroundColor(color);
        Drawable drawable = target.findViewById(R.id.sortlist_trainer_item_zigzag_bottom).getBackground();
        if (drawable != null) {
            if (color == Color.WHITE) {
                drawable.setColorFilter(null);
            } else {
                drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
        if (color == Color.WHITE) {
            target.findViewById(R.id.sortlist_trainer_item_zigzag_top).getBackground().setColorFilter(null);
        } else {
            target.findViewById(R.id.sortlist_trainer_item_zigzag_top).getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Also recolors the top strip of the next child in itemContainer. While this row's content
     * cover is visible, the strip is set to white; otherwise it takes the given color. Example:
     * with 3 items, rows 0 to 2 are followed by the spacer at 3, so greening row 2 turns the
     * spacer's strip green. getChildAt returns null past the end, which the check handles.
     */
    private void setItemColorWithNeighbor(View drop, int color) {
        setItemColor(drop, color);

        // adapt colors of the space element in the left side list
        int index = itemContainer.indexOfChild(drop);

        View childAt = itemContainer.getChildAt(index + 1);
        if (childAt != null) {
            if (drop.findViewById(R.id.sortlist_trainer_item_content_cover).getVisibility() == View.VISIBLE) {
                childAt.findViewById(R.id.sortlist_trainer_item_zigzag_top_bg).setBackgroundColor(Color.WHITE);
            } else {
                childAt.findViewById(R.id.sortlist_trainer_item_zigzag_top_bg).setBackgroundColor(color);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Toggles the shared flag: when true, the row shows its reference text and turns grey;
        // when false, it shows its learning text and turns beige.
        this.flipped = !flipped;
        // Climbs exactly four parents from the button to the row root, so this depends on the
        // nesting depth of the sortlist_trainer_item layout and breaks if that depth changes.
        View root = (View) view.getParent().getParent().getParent().getParent();
        root.findViewById(R.id.sortlist_trainer_item_learnText).setVisibility(flipped ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.sortlist_trainer_item_refText).setVisibility(flipped ? View.VISIBLE : View.GONE);
        this.setItemColorWithNeighbor(root, ContextCompat.getColor(getContext(), flipped ? R.color.cydelix_grey : R.color.cydelix_beige));
    }

    // region MediaPlayer.OnCompletionListener Implementation

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        // An empty map means every item has been placed, and because this runs after each sound
        // ends, the exercise closes only once the last item's audio has finished.
        if (translations.size() == 0) {
            clearInput();
        }
    }

    // endregion MediaPlayer.OnCompletionListener Implementation

    // The second implementation of this exercise (before: its own file SortListTrainer2.java), chosen by the
    // factories' alternate flag.
    public static class SortListTrainer2 extends TrainerView implements View.OnClickListener
    {
        /**
         * Position of the next row to fill. Rows must be answered top to bottom, and the same
         * value indexes both items and the rows of tableOne.
         */
        private int                     currentIndex        = 0;
        /**
         * One map per item in group order, keyed itemId, soundId, mistakes and item. The mistakes
         * count grows with every wrong tap made while that item is current.
         */
        private List<Map<String,Object>>    items               = new ArrayList<>();
        /**
         * Rows in item order followed by one ending row, so rowIndex + 1 exists for every real row
         * and highlightRow and resetRow can always reach it.
         */
        private ViewGroup               tableOne;


        private SortListTrainer2(CydelixTrainerActivity activity, Exercise exercise, String tutorText, String tutorSample,
                                boolean automaticTutor)
        {
            super(activity, exercise, tutorText, tutorSample, automaticTutor);

            // The tap-based variant uses its own phone layout with two tables: rows above,
            // shuffled cards below.
            View v =  inflate(activity, R.layout.sortlist_trainer_phone, null);
            addView(v);

            // Fall back to the default instruction when the exercise has no title.
            String title = exercise.getTitle();
            if (StringUtils.isNullOrEmpty(title))
            {
                title = getResources().getString(R.string.lessonPlayer_sortListTrainer_labels_instruction);
            }
            setTitle(title);

            tableOne = v.findViewById(R.id.sortlist_trainer_phone_table_one);
            ViewGroup tableTwo = v.findViewById(R.id.sortlist_trainer_phone_table_two);

            // Get exercise group data from exercise
            ExerciseGroup group = exercise.getGroups().get(0);

            Map<String,Object>  item = null;




            List<View> cards = new ArrayList<>();

            int count = 0;
            // count is both the row content's tag and the card's tag, which lets onClick compare a
            // tapped card with currentIndex.
            for (TrainerItem2 i : group.getItems())
            {
                View row = inflate(activity, R.layout.sortlist_trainer_phone_item, null);
                tableOne.addView(row);
                BitmapDrawable zigzag = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_top_repeat).mutate();
                zigzag.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                row.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).setBackground(zigzag);
                // Only the first row's top strip starts beige; every other row's strip is painted
                // later by highlightRow or resetRow working on the row above it.
                if (count == 0)
                    row.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));

                View contentView = row.findViewById(R.id.sortlist_trainer_phone_item_content);
                // The content stays hidden until the row is answered. Its tag is the row index,
                // which the translation-button handler reads from the button's direct parent, so
                // the button must sit directly inside this view.
                contentView.setVisibility(View.GONE);
                contentView.setTag(count);

                StyledTextView helperTextView;
                helperTextView =  row.findViewById(R.id.sortlist_trainer_phone_item_learnText);
                helperTextView.setRawText(i.getLearningText());
                helperTextView.setVisibility(View.INVISIBLE);
                helperTextView =  row.findViewById(R.id.sortlist_trainer_phone_item_refText);
                helperTextView.setRawText(i.getReferenceText());

                ImageView translationButton = row.findViewById(R.id.sortlist_trainer_phone_item_translation_button);
                translationButton.setOnClickListener(this);
                // A per-button tag: false means the learning text is shown, true means the
                // reference text is shown.
                translationButton.setTag(false);

                translationButton.setColorFilter(ContextCompat.getColor(getContext(),R.color.cydelix_grey50));

                // The card is not attached yet; it is added to tableTwo only after shuffling.
                View card = inflate(activity, R.layout.sortlist_trainer_phone_item, null);

                cards.add(card);

                BitmapDrawable zigzagTop = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_top_repeat).mutate();
                zigzagTop.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                zigzagTop.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), android.graphics.PorterDuff.Mode.MULTIPLY);
                card.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).setBackground(zigzagTop);

                BitmapDrawable zigzagBottom = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_bottom_repeat).mutate();
                zigzagBottom.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                zigzagBottom.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), android.graphics.PorterDuff.Mode.MULTIPLY);
                card.findViewById(R.id.sortlist_trainer_phone_item_zigzag_bottom).setBackground(zigzagBottom);

                card.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));

                ((StyledTextView) card.findViewById(R.id.sortlist_trainer_phone_item_learnText)).setRawText(i.getLearningText());

                // onClick recognizes cards by the id sortlist_trainer_phone_item, which the root
                // of the inflated item layout must carry.
                card.setOnClickListener(this);

                item = new HashMap<>();
                item.put("itemId", i.getUuid());
                item.put("soundId", i.getSoundId());
                item.put("mistakes", 0);
                item.put("item", i);

                items.add(item);
                // Post-increment: the card gets the current position, then count moves on to the
                // next item.
                card.setTag(count++);

            }

            // Add ending row.
            {
                // The ending row has no content; it exists only as the neighbor whose top strip
                // follows the last real row's color.
                View row = inflate(activity, R.layout.sortlist_trainer_phone_item, null);
                tableOne.addView(row);

                row.findViewById(R.id.sortlist_trainer_phone_item_content).setVisibility(View.GONE);
            }




            // Unlike the outer class, the cards are shuffled only once here.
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
            // Card tap: the attempt is checked against the item of the current row.
            if (v.getId() == R.id.sortlist_trainer_phone_item)
            {
                Map<String,Object> item = items.get(currentIndex);
                TrainerItem2 trainerItem2 = (TrainerItem2) item.get("item");

                int tag = (int) v.getTag();
                // Correct only if the tapped card belongs to the current row. For example, with
                // currentIndex 1, tapping the card tagged 3 is wrong, and the mistake is added to
                // item 1.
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
                    // The score uses the wrong taps made while this item was current.
                    LearningStats.recordScore(itemid, mistakes);


                    activity.incrementProgress();
                    getSoundPool().load(activity, R.raw.cydelix_correct, 1);
                    // The answered card is removed from the layout, so it can no longer be tapped.
                    v.setVisibility(GONE);
                    View row = tableOne.getChildAt(currentIndex);
                    row.findViewById(R.id.sortlist_trainer_phone_item_learnText).setVisibility(View.VISIBLE);

                    row.findViewById(R.id.sortlist_trainer_phone_item_translation_button).setVisibility(View.VISIBLE);

                    View contentView = row.findViewById(R.id.sortlist_trainer_phone_item_content);
                    contentView.setVisibility(View.VISIBLE);

                    // Set row bg to green
                    highlightRow(currentIndex, ContextCompat.getColor(getContext(), R.color.cydelix_green));
                    // Play sound
                    if (!StringUtils.isNullOrEmpty((String) item.get("soundId")))
                    {

                        SoundDescriptor descriptor = new SoundDescriptor((String) item.get("soundId"));
                        getAudioPlayer().play(descriptor);
                    }
                    // Advances to the next row; once every row is filled, clearInput ends the
                    // exercise.
                    currentIndex++;
                    if (currentIndex == items.size())
                        clearInput();
                }
                else
                {
                    // The mistake goes to the current item, not to the item of the tapped card.
                    item.put("mistakes", (Integer)item.get("mistakes") + 1);
                    flashColor(v, ContextCompat.getColor(getContext(), R.color.cydelix_red));
                    getSoundPool().load(activity, R.raw.cydelix_wrong, 1);

                    ShakeAnimation anim = new ShakeAnimation(v.getHeight()/24, 6);
                    anim .setDuration(500);
                    // setFillAfter keeps the card at the shake's final transform once the 500 ms
                    // animation ends.
                    anim .setFillAfter(true);
                    v.startAnimation(anim);
                }

            }
            else if (v.getId() == R.id.sortlist_trainer_phone_item_translation_button)
            {
                // on is the previous state. For example, a first tap on a false tag stores true,
                // turns the row grey, hides the learning text and shows the reference text.
                boolean on = (Boolean) v.getTag();

                v.setTag(!on) ;
                int color;
                if (on)
                    color = ContextCompat.getColor(getContext(), R.color.cydelix_beige);
                else
                    color = ContextCompat.getColor(getContext(), R.color.cydelix_grey);

                View vg = (View) v.getParent();
                int index = (int) vg.getTag();
                View row = tableOne.getChildAt(index);
                row.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
                row.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
                // The strip of the row below follows this row's color; the ending row makes sure
                // it exists.
                View lastRow = tableOne.getChildAt(index + 1);
                lastRow.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
                row.findViewById(R.id.sortlist_trainer_phone_item_learnText).setVisibility(on ? View.VISIBLE :  View.GONE);
                row.findViewById(R.id.sortlist_trainer_phone_item_refText).setVisibility(!on ? View.VISIBLE :  View.GONE);

                if (on)
                {
                    ((ImageView) v).setColorFilter(ContextCompat.getColor(getContext(),R.color.cydelix_grey50));
                }
                else
                    ((ImageView) v).setColorFilter(ContextCompat.getColor(getContext(),R.color.cydelix_beige75));
                // Invalidation and layout are requested on the whole trainer view after the row
                // changes.
                invalidate();
                requestLayout();

            }
        }

        /**
         * Tints a wrong card with the given color and schedules resetColor after 2 s to return it
         * to beige.
         */
        private void flashColor(View v, int color)
        {
            v.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            v.findViewById(R.id.sortlist_trainer_phone_item_zigzag_bottom).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            v.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
            postDelayed(() -> resetColor(v), 2000);
            invalidate();
            requestLayout();
        }

        private void resetColor(View v)
        {

            int color = ContextCompat.getColor(getContext(), R.color.cydelix_beige);
            v.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            v.findViewById(R.id.sortlist_trainer_phone_item_zigzag_bottom).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            v.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
            invalidate();
            requestLayout();

        }

        /**
         * Colors the answered row and the top strip of the row below it, then schedules resetRow
         * after 2 s to return both to beige.
         */
        private void highlightRow(int rowIndex, int color)
        {
            View row = tableOne.getChildAt(rowIndex);
            row.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            row.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
            View lastRow = tableOne.getChildAt(rowIndex + 1);
            lastRow.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
            postDelayed(() -> resetRow(row, rowIndex), 2000);
            invalidate();
            requestLayout();
        }

        private void resetRow(View row, int rowIndex)
        {
            int color = ContextCompat.getColor(getContext(), R.color.cydelix_beige);
            row.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
            row.findViewById(R.id.sortlist_trainer_phone_item_content).setBackgroundColor(color);
            View lastRow = tableOne.getChildAt(rowIndex + 1);
            lastRow.findViewById(R.id.sortlist_trainer_phone_item_zigzag_top_bg).setBackgroundColor(color);
            invalidate();
            requestLayout();

        }

    }
}
