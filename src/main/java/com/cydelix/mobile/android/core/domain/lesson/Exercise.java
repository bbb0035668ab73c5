/*
 * Holds one lesson exercise: its display data, trainer type, difficulty, hint mode, two flags and
 * the ordered ExerciseGroup list it contains. It moves between Android components as a Parcelable,
 * so writeToParcel and the Parcel constructor must agree field by field on order. Enums travel by
 * name and booleans as 1 or 0, and the nested groups go through the Parcel list mechanism, where
 * each group writes its own TrainerItem2 items in turn. The copy constructor duplicates the group
 * list but not the groups inside it.
 */
package com.cydelix.mobile.android.core.domain.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;

import java.util.ArrayList;
import java.util.List;

public class Exercise implements Parcelable {

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
    /**
     * These defaults keep the getters non-null for an exercise built with the no-argument
     * constructor; count, shuffled and mandatory start at 0, false and false.
     */
    private Image image = new Image("");
    private String title = "";
    private String identifier = "";
    private TrainerType type = TrainerType.NONE;
    private int count = 0;
    private boolean shuffled;
    private boolean mandatory;
    private TranslationVisibility difficulty = TranslationVisibility.UNSPECIFIED;
    private HintType mode = HintType.NONE;
    private List<ExerciseGroup> groups = new ArrayList<>();


    // Constructors
    public Exercise() {
    }

    /**
     * Reads in the order writeToParcel writes. count is not in the parcel, so a restored exercise
     * has count 0. valueOf throws IllegalArgumentException if a stored name is no longer a
     * constant of its enum.
     */
    protected Exercise(Parcel inParcel) {
        image = new Image(inParcel.readString());
        title = inParcel.readString();
        identifier = inParcel.readString();
        type = TrainerType.valueOf(inParcel.readString());

        difficulty = TranslationVisibility.valueOf(inParcel.readString());
        mode = HintType.valueOf(inParcel.readString());
        shuffled = inParcel.readInt() == 1;
        mandatory = inParcel.readInt() == 1;
        this.groups = new ArrayList<>();
        inParcel.readList(this.groups, ExerciseGroup.class.getClassLoader());
    }

    /**
     * A null groups argument keeps the empty default list. Otherwise the list is copied, so later
     * changes to the caller's list do not reach this exercise, although the ExerciseGroup objects
     * themselves are shared.
     */
    private Exercise(Image image, String title, String identifier, TrainerType type, TranslationVisibility difficulty, HintType mode, List<ExerciseGroup> groups) {
        this.image = image;
        this.title = title;
        this.identifier = identifier;
        this.type = type;
        this.difficulty = difficulty;
        this.mode = mode;
        if (groups != null) {
            this.groups = new ArrayList<>(groups);
        }
    }

    public Exercise(Image image, String title, String identifier, TrainerType type, TranslationVisibility difficulty, HintType mode) {
        this(image, title, identifier, type, difficulty, mode, null);
    }


    /**
     * shuffled, mandatory and count are not passed on, so the copy has false, false and 0 whatever
     * the source holds.
     */
    public Exercise(Exercise exercise) {
        this(exercise.image, exercise.title, exercise.identifier, exercise.type, exercise.difficulty, exercise.mode, exercise.groups);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Falls back to "" when either the image or its id is null, so the parcel never carries a null
     * image id.
     */
    public String getImageId() {
        if (image == null) {
            return "";
        } else if (image.getId() == null) {
            return "";
        }
        return image.getId();
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TrainerType getType() {
        return type;
    }

    public void setType(TrainerType type) {
        this.type = type;
    }

    public TranslationVisibility getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(TranslationVisibility difficulty) {
        this.difficulty = difficulty;
    }

    public List<ExerciseGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ExerciseGroup> groups) {
        this.groups = groups;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HintType getMode() {
        return this.mode;
    }

    public void setMode(HintType mode) {
        this.mode = mode;
    }

    /**
     * VOCABULARY counts only with SPEAK or SHOW, VOCABULARY_2 counts with any mode, and CUBE and
     * DIALOG count only with SPEAK. For example, CUBE with SHOW gives false while VOCABULARY with
     * SHOW gives true; a null type gives false.
     */
    public boolean isSpeakable() {
        if (type == null) {
            return false;
        } else if (type == TrainerType.VOCABULARY) {
            return (mode == HintType.SPEAK) || (mode == HintType.SHOW);
        } else {
            return (type == TrainerType.VOCABULARY_2) || (type == TrainerType.CUBE && mode == HintType.SPEAK) || (type == TrainerType.DIALOG && mode == HintType.SPEAK);
        }
    }

    public boolean isShuffled() {
        return shuffled;
    }

    public void setShuffled(boolean shuffled) {
        this.shuffled = shuffled;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getImageId());
        dest.writeString(title);
        dest.writeString(identifier);
        // type, difficulty and mode must be non-null here, because name() is called on each of
        // them.
        dest.writeString(type.name());
        dest.writeString(difficulty.name());

        dest.writeString(mode.name());
        dest.writeInt(shuffled ? 1 : 0);
        dest.writeInt(mandatory ? 1 : 0);
        dest.writeList(groups);
    }
}
