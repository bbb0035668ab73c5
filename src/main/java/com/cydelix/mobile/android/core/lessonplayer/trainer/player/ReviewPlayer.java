/*
 * Flattens every item of every exercise group in the payload into one ordered list, and records
 * each item's owning exercise by uuid. start shows the item at the current index and passes its
 * built view to the listener. Each stop moves to the next item, and once the index passes the end
 * the listener gets onTrainerNext. Stopping on a flashcards item ends the player at once, because
 * that trainer already covers the whole list. saveState and restoreState round-trip the index,
 * current item, item list and uuid map.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player;

import android.os.Bundle;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;
import com.cydelix.mobile.android.core.lessonplayer.trainer.WordTrainerFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewPlayer extends BaseLessonPlayer {
    private final WordTrainerFactory reviewFactory;
    private ArrayList<TrainerItem2> items;
    /**
     * Keyed by item uuid. If two items share a uuid, the exercise seen last wins, because put
     * overwrites.
     */
    private HashMap<String, Exercise> pageByItemUuid = new HashMap<>();
    private int currentIndex;
    private TrainerItem2 currentItem;

    public ReviewPlayer(final WordTrainerFactory reviewFactory,
                        final LessonPayload payload,
                        final TrainerListener listener) {
        super(listener);
        this.reviewFactory = reviewFactory;
        items = new ArrayList<>();
        // Items are ordered by exercise, then group, then item. For example, exercise A with items
        // a1 and a2 and exercise B with b1 gives indexes 0, 1 and 2.
        for (Exercise exercise : payload.getTrainers()) {
            for (ExerciseGroup group : exercise.getGroups()) {
                for (TrainerItem2 item : group.getItems()) {
                    items.add(item);
                    pageByItemUuid.put(item.getUuid(), exercise);
                }
            }
        }

        currentIndex = 0;
    }

    @Override
    public void saveState(final Bundle outState) {
        // Writes to the given bundle; restoreState reads the same keys.
        outState.putInt("review.player.current.item.index", currentIndex);
        outState.putParcelable("review.player.current.trainer.item", currentItem);
        outState.putParcelableArrayList("review.player.trainer.items", items);
        outState.putSerializable("review.player.item.uuid.to.tutorial.page", pageByItemUuid);
    }

    @Override
    public void restoreState(final Bundle inState) {
        if (inState == null) {
            return;
        }

        currentIndex = inState.getInt("review.player.current.item.index", 0);
        currentItem = inState.getParcelable("review.player.current.trainer.item");
        items = inState.getParcelableArrayList("review.player.trainer.items");
        pageByItemUuid = (HashMap<String, Exercise>) inState.getSerializable("review.player.item.uuid.to.tutorial.page");
    }

    @Override
    public Exercise getLesson() {
        // Uses currentItem, which is set by showCurrentItem after start, or by restoreState.
        return pageByItemUuid.get(currentItem.getUuid());
    }

    @Override
    public void start() {
        this.showCurrentItem();
    }

    @Override
    public void stop() {
        // a flashcards trainer is built from all items at once
        if (isFlashcards(currentItem)) {
            listener.onTrainerNext();
            return;
        }

        // For example, with 3 items, stop at index 2 moves the index to 3, which is not below 3,
        // so showCurrentItem reports onTrainerNext.
        currentIndex++;
        this.showCurrentItem();
    }

    private void showCurrentItem() {
        if (currentIndex < items.size()) {
            currentItem = items.get(currentIndex);

            this.presentItem(currentItem);

        } else {
            listener.onTrainerNext();
        }

    }

    private void presentItem(final TrainerItem2 item) {
        final TrainerView trainerView = buildTrainer(item);
        listener.onTrainerReady(trainerView);
    }

    private TrainerView buildTrainer(final TrainerItem2 item) {
        final TrainerView trainerView;
        if (isFlashcards(item)) {
            // Ignores the given item and passes the full list, including items from other
            // exercises.
            trainerView = reviewFactory.createFromList(items);
        } else if (isWordOrder(item)) {
            trainerView = reviewFactory.createFromItemAlt(item);
        } else {
            trainerView = reviewFactory.createFromItem(item);
        }
        return trainerView;
    }

    private boolean isWordOrder(final TrainerItem2 item) {
        // Both type checks find the item's exercise by uuid, so the item must be in
        // pageByItemUuid, filled by the constructor or the restored map.
        return pageByItemUuid.get(item.getUuid()).getType() == TrainerType.WORDORDER;
    }

    private boolean isFlashcards(final TrainerItem2 item) {
        return pageByItemUuid.get(item.getUuid()).getType() == TrainerType.FLASHCARDS;
    }
}
