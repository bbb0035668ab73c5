/*
 * Keeps a lesson as one org.json object and reads and writes its keys in place, so getJson returns
 * the live object with every change made through addItem, markRepeatByUuid and setConjugationMode.
 * Getters fall back to an empty string, false, zero or null when a key is missing or a
 * JSONException occurs, logging through Timber instead of throwing. The item array is read once
 * and cached; each entry holds "repeat", "item" and "group_nr", and group titles and images sit in
 * separate arrays read by group number.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wraps a lesson json object: reads its values into typed form
 * and writes changes back into the same json object.
 */
public class LessonJsonModel {

    private JSONObject json;
    /**
     * Set on the first getItems call and reused afterwards, so addItem and markRepeatByUuid edit
     * the same array instance the item getters later read.
     */
    private JSONArray itemsCache;

    /**
     * Adopts the given object as is, without checking its keys; later writes change the caller's
     * object.
     */
    public LessonJsonModel(JSONObject json) {
        this.json = json;
    }

    /**
     * Delegates with an empty group-title list, which the next constructor pairs with an empty
     * group-image list.
     */
    public LessonJsonModel(TrainerType trainerTypeInt, String title, String description,
                           HintType interactionInt, TranslationVisibility translationVisibilityInt,
                           boolean isDictate, boolean isPuzzleHelper) {
        this(trainerTypeInt, title, description, interactionInt, translationVisibilityInt,
                new ArrayList<>(), isDictate, isPuzzleHelper);
    }

    public LessonJsonModel(TrainerType trainerTypeInt, String title, String description,
                           HintType interactionInt, TranslationVisibility translationVisibilityInt,
                           List<String> groupTitles, boolean isDictate, boolean isPuzzleHelper) {
        this(trainerTypeInt, title, description, interactionInt, translationVisibilityInt,
                groupTitles, new ArrayList<>(), isDictate, isPuzzleHelper);
    }

    /**
     * Builds a fresh object with an empty "items" array; enums are stored by name(), so the enum
     * getters can map them back with valueOf.
     */
    public LessonJsonModel(TrainerType trainerTypeInt, String title, String description,
                           HintType interactionInt, TranslationVisibility translationVisibilityInt,
                           List<String> groupTitles, List<String> groupImages, boolean isDictate,
                           boolean isPuzzleHelper) {
        json = new JSONObject();
        try {
            json.put("trainer_type", trainerTypeInt.name());
            json.put("title", title);
            json.put("description", description);
            json.put("interaction", interactionInt.name());
            json.put("translation_visibility", translationVisibilityInt.name());
            json.put("is_dictate", isDictate);
            json.put("is_puzzle_helper", isPuzzleHelper);
            json.put("items", new JSONArray());
            JSONArray groupTitlesJson = new JSONArray();
            for (String groupTitle : groupTitles) {
                groupTitlesJson.put(groupTitle);
            }
            json.put("group_title", groupTitlesJson);
            JSONArray groupImagesJson = new JSONArray();
            for (String image : groupImages) {
                groupImagesJson.put(image);
            }
            json.put("group_image", groupImagesJson);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Returns an empty string when the key is absent or reading fails.
     */
    private String readString(String key) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * Same fallback as readString, with false when the key is absent or the value cannot be read
     * as a boolean.
     */
    private boolean readBoolean(String key) {
        try {
            if (json.has(key)) {
                return json.getBoolean(key);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Returns NONE when "trainer_type" is absent or unreadable.
     */
    public TrainerType getTrainerType() {
        if (json.has("trainer_type")) {
            try {
                return TrainerType.valueOf(json.getString("trainer_type"));
            } catch (JSONException e) {
                Timber.e(e, "Failed to get trainer type in purge error helper");
            }
        }
        return TrainerType.NONE;
    }

    public String getTitle() {
        return readString("title");
    }

    public String getDescription() {
        return readString("description");
    }

    public boolean isDictate() {
        return readBoolean("is_dictate");
    }

    public boolean isPuzzleHelper() {
        return readBoolean("is_puzzle_helper");
    }

    public HintType getInteraction() {
        return HintType.valueOf(readString("interaction"));
    }

    public TranslationVisibility getTranslationVisibility() {
        return TranslationVisibility.valueOf(readString("translation_visibility"));
    }

    public String getDescriptionText() {
        return readString("description");
    }

    /**
     * If reading fails, the cache becomes a new empty array that is not put into the wrapped
     * object, and later calls keep returning that array.
     */
    public JSONArray getItems() {
        if (itemsCache != null) {
            return itemsCache;
        }
        try {
            itemsCache = json.getJSONArray("items");
        } catch (JSONException e) {
            Timber.e(e);
            itemsCache = new JSONArray();
        }
        return itemsCache;
    }

    public int getItemCount() {
        return getItems().length();
    }

    /**
     * itemNr indexes the items array; an index out of range or an entry without an "item" object
     * lands in the catch and yields null.
     */
    public TrainerItem2 getItem(int itemNr) {
        try {
            return TrainerItem2.fromJson(getItems().getJSONObject(itemNr).getJSONObject("item"));
        } catch (JSONException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * A bad index or an entry without a readable "repeat" flag yields false.
     */
    public boolean isRepeat(int itemNr) {
        try {
            return getItems().getJSONObject(itemNr).getBoolean("repeat");
        } catch (JSONException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * A bad index or missing "group_nr" yields group 0, the same default the shorter addItem
     * overloads use.
     */
    public int getGroupNr(int itemNr) {
        try {
            return getItems().getJSONObject(itemNr).getInt("group_nr");
        } catch (JSONException e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * 0 when "group_title" is absent.
     */
    public int getGroupTitleCount() {
        try {
            return json.getJSONArray("group_title").length();
        } catch (JSONException e) {
            Timber.e(e);
        }
        return 0;
    }

    /**
     * groupNr indexes "group_title"; an out-of-range index or missing array yields an empty
     * string, as in getGroupImage.
     */
    public String getGroupTitle(int groupNr) {
        try {
            return json.getJSONArray("group_title").getString(groupNr);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return "";
    }

    public String getGroupImage(int groupNr) {
        try {
            return json.getJSONArray("group_image").getString(groupNr);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * The overloads default repeat to false and groupNr to 0.
     */
    public void addItem(TrainerItem2 trainerItem) {
        addItem(trainerItem, false, 0);
    }

    public void addItem(TrainerItem2 trainerItem, boolean repeat) {
        addItem(trainerItem, repeat, 0);
    }

    public void addItem(TrainerItem2 trainerItem, int groupNr) {
        addItem(trainerItem, false, groupNr);
    }

    public void addItem(TrainerItem2 trainerItem, boolean repeat, int groupNr) {
        try {
            JSONArray items = getItems();
            JSONObject jsonItem = new JSONObject();
            jsonItem.put("repeat", repeat);
            jsonItem.put("item", trainerItem.toJson());
            jsonItem.put("group_nr", groupNr);
            items.put(jsonItem);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Scans entries in order and sets "repeat" on the first whose nested item has a matching
     * "uuid", then stops, so later duplicates stay unchanged; an entry lacking "item" or "uuid"
     * throws and ends the scan early.
     */
    public void markRepeatByUuid(String uuid) {
        try {
            JSONArray json = getItems();
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonItem = json.getJSONObject(i);
                JSONObject subItem = jsonItem.getJSONObject("item");
                if (subItem.getString("uuid").equals(uuid)) {
                    jsonItem.put("repeat", true);
                    return;
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the wrapped object itself, so callers see every change and their edits reach this
     * model.
     */
    public JSONObject getJson() {
        return json;
    }

    public void setConjugationMode(boolean isConjugationMode) {
        try {
            json.put("matching_trainer_mode", isConjugationMode ? "conjugation" : "matching");
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * The constructors never set "matching_trainer_mode", so the result is false until
     * setConjugationMode(true) has been called.
     */
    public boolean isConjugationMode() {
        try {
            return json.getString("matching_trainer_mode").equals("conjugation");
        } catch (JSONException e) {
            Timber.e(e);
        }
        return false;
    }
}
