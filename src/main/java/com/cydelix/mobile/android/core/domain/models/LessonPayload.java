/*
 * Parcelable lesson model holding a title, a list of exercises and an image. writeToParcel and the
 * Parcel constructor move only the title and the exercise list, so a payload rebuilt from a parcel
 * has no image and its getImageUrl returns "".
 */
package com.cydelix.mobile.android.core.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;

import java.util.ArrayList;
import java.util.List;

public class LessonPayload implements Parcelable {

    public static final Parcelable.Creator<LessonPayload> CREATOR =
            new Parcelable.Creator<LessonPayload>() {
                @Override
                public LessonPayload createFromParcel(Parcel source) {
                    return new LessonPayload(source);
                }

                @Override
                public LessonPayload[] newArray(int size) {
                    return new LessonPayload[size];
                }
            };
    private String title;
    /**
     * Starts as an empty list so the Parcel constructor can read into it; setTrainers replaces the
     * reference itself.
     */
    private List<Exercise> trainers = new ArrayList<>();
    private Image image;

    public LessonPayload() {
    }

    protected LessonPayload(Parcel in) {
        this.title = in.readString();
        // Fields are read in the order writeToParcel writes them, title then exercises, so the two
        // methods must change together.
        in.readList(this.trainers, Exercise.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Exercise> getTrainers() {
        // Returns the held list itself, so changes made by callers show up in the payload.
        return trainers;
    }

    public String getImageUrl() {
        // Gives the image id, or "" when the image or its id is null, so callers never get null.
        return image == null ? "" : image.getId() == null ? "" : image.getId();
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setTrainers(List<Exercise> trainers) {
        this.trainers = trainers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(this.trainers);
    }
}
