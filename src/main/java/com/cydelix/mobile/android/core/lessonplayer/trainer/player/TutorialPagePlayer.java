/*
 * Plays a lesson described by a JSON array with one entry per step. The trainer type of each entry
 * picks a factory method, and the built view goes to the listener. The payload is walked only to
 * map item uuids to their exercises, so getLesson can report the exercise of the step on screen.
 * start shows the entry at currentIndex, stop advances by one, and once the index reaches the
 * array length the listener gets onTrainerNext.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer.player;

import android.os.Bundle;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerFactory;
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialPagePlayer extends BaseLessonPlayer {
    private int currentIndex;
    private Exercise currentPage;
    private TrainerFactory tutorialFactory;
    /**
     * Source of the steps. Its length sets the step count, and each entry's first item links back
     * to its exercise.
     */
    private JSONArray itemsJson;
    private HashMap<String, Exercise> pageByItemUuid = new HashMap<>();

    public TutorialPagePlayer(final TrainerFactory tutorialFactory,
                              final JSONArray itemsJson,
                              final TrainerListener listener,
                              LessonPayload payload) {
        super(listener);

        this.tutorialFactory = tutorialFactory;
        this.itemsJson = itemsJson;

        for (Exercise exercise : payload.getTrainers()) {
            for (ExerciseGroup group : exercise.getGroups()) {
                for (TrainerItem2 item : group.getItems()) {
                    pageByItemUuid.put(item.getUuid(), exercise);
                }
            }
        }

        currentIndex = 0;
    }

    @Override
    public void saveState(final Bundle outState) {
        // The keys must match those read back in restoreState.
        outState.putInt("purge.error.current.item.index", currentIndex);
        outState.putParcelable("purge.error.current.tutorial.page", currentPage);
        outState.putSerializable("purge.error.item.uuid.to.tutorial.page", pageByItemUuid);
        // JSONArray is not parcelable, so the array is stored as text and parsed again in
        // restoreState.
        outState.putString("purge.error.json", itemsJson.toString());
    }

    @Override
    public void restoreState(final Bundle inState) {
        if (inState == null) {
            return;
        }

        currentIndex = inState.getInt("purge.error.current.item.index", 0);
        currentPage = inState.getParcelable("purge.error.current.tutorial.page");
        pageByItemUuid = (HashMap<String, Exercise>) inState.getSerializable("purge.error.item.uuid.to.tutorial.page");
        try {
            // If parsing fails, the error is logged and itemsJson keeps the array it already held.
            itemsJson = new JSONArray(inState.getString("purge.error.json"));
        } catch (JSONException e) {
            timber.log.Timber.e(e, "Failed to restore state for json array");
        }
    }

    @Override
    public Exercise getLesson() {
        // currentPage is null before any step has been shown, or after a restore that saved no
        // page. It is then derived from the JSON entry at currentIndex.
        if (currentPage == null) {
            resolveCurrentPage();
        }

        return currentPage;
    }

    private void resolveCurrentPage() {
        try {
            final JSONObject jsonObject = itemsJson.getJSONObject(currentIndex);
            final LessonJsonModel json = new LessonJsonModel(jsonObject);
            // Only the entry's first item is used; its uuid selects the exercise.
            final TrainerItem2 item = json.getItem(0);
            currentPage = pageByItemUuid.get(item.getUuid());
        } catch (JSONException e) {
            timber.log.Timber.e(e, "error getting Json array item");
        } catch (NullPointerException e) {
            timber.log.Timber.e(e, "trainer item is null");
        }
    }

    @Override
    public void start() {
        this.showCurrentItem();
    }

    @Override
    public void stop() {
        currentIndex++;
        this.showCurrentItem();
    }

    private void showCurrentItem() {
        if (currentIndex < itemsJson.length()) {
            JSONObject item;
            try {
                item = this.itemsJson.getJSONObject(currentIndex);
            } catch (JSONException e) {
                timber.log.Timber.e(e, "error getting Json array item");
                // A bad entry falls back to an empty object, so it is still wrapped and dispatched
                // on whatever type that model reports.
                item = new JSONObject();
            }

            LessonJsonModel json = new LessonJsonModel(item);
            TrainerType type = json.getTrainerType();
            TrainerView trainerView = null;

            switch (type) {
                case MEMORY:
                    trainerView = tutorialFactory.createMemory(item);
                    break;

                case DIALOG:
                    trainerView = tutorialFactory.createDialog(item);
                    break;

                // Card and table entries share one card trainer.
                case CARD:
                case TABLE:
                    trainerView = tutorialFactory.createCard(item);
                    break;

                case WORDORDER:
                    trainerView = tutorialFactory.createWordOrder(item);
                    break;

                case DICTATE:
                    trainerView = tutorialFactory.createDictate(item);
                    break;

                case GROUPSORT:
                    trainerView = tutorialFactory.createGroupSort(item);
                    break;

                case MATCHING:
                    trainerView = tutorialFactory.createMatching(item);
                    break;
                case TEXTDICTATE:
                    trainerView = tutorialFactory.createTextDictate(item);
                    break;
                case SINGLE_PHRASE_TRANSLATION:
                    trainerView = tutorialFactory.createSinglePhraseTranslation(item);
                    break;
                case SENTENCEGAP:
                    trainerView = tutorialFactory.createSentenceGap(item);
                    break;
            }

            // items without a supported trainer are skipped
            if (trainerView == null) {
                // stop increments currentIndex and calls showCurrentItem again. A run of
                // unsupported entries is therefore passed over recursively until a supported entry
                // or the end of the array.
                stop();
                return;
            }

            // The listener is called before currentPage is updated. A getLesson call made inside
            // onTrainerReady therefore returns the previous step's page, unless that page is null.
            listener.onTrainerReady(trainerView);

            String uuid = json.getItem(0).getUuid();
            // Keeps getLesson in step with the shown entry without parsing the JSON again.
            currentPage = pageByItemUuid.get(uuid);
        } else {
            listener.onTrainerNext();
        }
    }
}
