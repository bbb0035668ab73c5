/*
 * Describes a single trainer item: learning and reference text and phrases, speaker role, info
 * text, image and sound ids, a kind, a refresh counter and an optional uuid. It converts to an
 * Android Parcel, for passing inside ExerciseGroup, and to an org.json JSONObject, and each writer
 * relies on its matching reader using the same fields. The parcel form carries all thirteen fields
 * in a fixed order, while the JSON form leaves out extraText and extraPhrase, so those two are
 * lost on a JSON round trip.
 */
package com.cydelix.mobile.android.core.domain.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.data.entities.Sound;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemKind;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainerItem2 implements Parcelable {

    public static final Creator<TrainerItem2> CREATOR = new Creator<TrainerItem2>() {
        @Override
        public TrainerItem2 createFromParcel(Parcel in) {
            return new TrainerItem2(in);
        }

        @Override
        public TrainerItem2[] newArray(int size) {
            return new TrainerItem2[size];
        }
    };
    private Image image = new Image("");
    private Sound sound = new Sound("");
    private Integer addToRefresh = 0;
    private ItemKind type = ItemKind.NONE;
    private String speakerRole = "";
    private String learningText = "";
    private String referenceText = "";
    private String learningPhrase = "";
    private String referencePhrase = "";
    private String infoText = "";
    /**
     * extraText and extraPhrase are set only by the Parcel constructor here, and only the parcel
     * form carries them.
     */
    private String extraText = null;
    private String extraPhrase;
    private String uuid;


    // Constructors
    public TrainerItem2() {}

    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them, so a new field
     * must go at the same position in both. A null string comes back as null: getLearningText and
     * getSpeakerRole may return it, while the reference, reference phrase and info getters map it
     * to "".
     */
    protected TrainerItem2(Parcel inParcel) {
        image = new Image(inParcel.readString());
        sound = new Sound(inParcel.readString());
        addToRefresh = inParcel.readInt();
        type = ItemKind.valueOf(inParcel.readString());
        speakerRole = inParcel.readString();
        learningText = inParcel.readString();
        referenceText = inParcel.readString();
        learningPhrase = inParcel.readString();
        referencePhrase = inParcel.readString();
        infoText = inParcel.readString();
        extraText = inParcel.readString();
        extraPhrase = inParcel.readString();
        uuid = inParcel.readString();
    }

    // Getters & Setters
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    /**
     * Uses the same fallback as getImageId, so writeToParcel writes "" instead of null when there
     * is no sound.
     */
    public String getSoundId() {
        if (sound == null) {
            return "";
        } else if (sound.getId() == null) {
            return "";
        }
        return sound.getId();
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }

    public ItemKind getType() {
        return type;
    }

    public void setType(ItemKind type) {
        this.type = type;
    }

    public String getSpeakerRole() {
        return speakerRole;
    }

    public void setSpeakerRole(String speakerRole) {
        this.speakerRole = speakerRole;
    }

    public String getLearningText() {
        return learningText;
    }

    public void setLearningText(String learningText) {
        this.learningText = learningText;
    }

    public String getLearningPhrase() {
        return learningPhrase;
    }

    public String getReferenceText() {
        return (referenceText == null) ? "" : referenceText;
    }

    public String getReferencePhrase() {
        return (referencePhrase == null) ? "" : referencePhrase;
    }

    public String getInfoText() {
        return (infoText == null) ? "" : infoText;
    }

    public void setReferenceText(String referenceText) {
        this.referenceText = referenceText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    @Override
    public String toString() {
        return "TrainerItem{" +
                ", learningText='" + learningText + '\'' +
                ", imageId=" + image +
                ", soundId=" + sound +
                '}';
    }

    /**
     * Reads the image and sound ids directly, so both objects must be non-null here, unlike in
     * writeToParcel. With org.json, putting a null value removes the key. A null uuid therefore
     * yields no "uuid" entry, which fromJson accepts, but a null in any other text field drops a
     * key that fromJson requires.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imageId", image.getId());
            jsonObject.put("soundId", sound.getId());
            jsonObject.put("addToRefresh", addToRefresh);
            jsonObject.put("type", type.name());
            jsonObject.put("speakerRole", this.speakerRole);
            jsonObject.put("learningText", learningText);
            jsonObject.put("referenceText", referenceText);
            jsonObject.put("referencePhrase", referencePhrase);
            jsonObject.put("infoText", infoText);
            jsonObject.put("learningPhrase", learningPhrase);
            jsonObject.put("uuid", uuid);
        } catch (JSONException e) {
            // ignored
        }
        return jsonObject;
    }

    /**
     * Every key except uuid is required. A missing key, or an addToRefresh that is not a number,
     * raises JSONException, and the method returns null, so callers must check for null. An
     * unknown type name makes ItemKind.valueOf throw IllegalArgumentException, which this method
     * does not catch.
     */
    public static TrainerItem2 fromJson(JSONObject jsonObject) {
        try {
            TrainerItem2 result = new TrainerItem2();
            result.image = new Image(jsonObject.getString("imageId"));
            result.sound = new Sound(jsonObject.getString("soundId"));
            result.addToRefresh = jsonObject.getInt("addToRefresh");
            result.type = ItemKind.valueOf(jsonObject.getString("type"));
            result.speakerRole = jsonObject.getString("speakerRole");
            result.learningText = jsonObject.getString("learningText");
            result.referenceText = jsonObject.getString("referenceText");
            result.referencePhrase = jsonObject.getString("referencePhrase");
            result.infoText = jsonObject.getString("infoText");
            result.learningPhrase = jsonObject.getString("learningPhrase");
            if (jsonObject.has("uuid")) {
                result.uuid = jsonObject.getString("uuid");
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout that the Parcel constructor reads back; type must be
     * non-null because name() is called on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getImageId());
        dest.writeString(getSoundId());
        dest.writeInt(addToRefresh);
        dest.writeString(type.name());
        dest.writeString(speakerRole);
        dest.writeString(learningText);
        dest.writeString(referenceText);
        dest.writeString(learningPhrase);
        dest.writeString(referencePhrase);
        dest.writeString(infoText);
        dest.writeString(extraText);
        dest.writeString(extraPhrase);
        dest.writeString(uuid);
    }


}
