/*
 * Holds one titled group of TrainerItem2 entries with an optional image, parcelled inside an
 * Exercise's group list. writeToParcel and the Parcel constructor both use the order image id,
 * title, items, and the items list is rebuilt through each TrainerItem2's own creator.
 */
package com.cydelix.mobile.android.core.domain.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydelix.mobile.android.core.data.entities.Image;

import java.util.ArrayList;
import java.util.List;

public class ExerciseGroup implements Parcelable {

    public static final Creator<ExerciseGroup> CREATOR = new Creator<ExerciseGroup>() {
        @Override
        public ExerciseGroup createFromParcel(Parcel in) {
            return new ExerciseGroup(in);
        }

        @Override
        public ExerciseGroup[] newArray(int size) {
            return new ExerciseGroup[size];
        }
    };
    private Image image = new Image("");
    private String title = "";
    private List<TrainerItem2> items;


    // Constructors
    public ExerciseGroup() {
        this.items = new ArrayList<>();
    }

    protected ExerciseGroup(Parcel inParcel) {
        image = new Image(inParcel.readString());
        title = inParcel.readString();
        this.items = new ArrayList<>();
        // The TrainerItem2 class loader lets readList find that class's CREATOR when it rebuilds
        // each item.
        inParcel.readList(this.items, TrainerItem2.class.getClassLoader());
    }

    /**
     * Returns "" for a missing image or id, so the parcel always carries a string that the
     * constructor wraps back into an Image.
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

    /**
     * Returns the live list; setItems likewise keeps the given reference without copying it.
     */
    public List<TrainerItem2> getItems() {
        return items;
    }

    public void setItems(List<TrainerItem2> items) {
        this.items = items;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(getImageId());
        dest.writeString(title);
        dest.writeList(items);
    }
}
