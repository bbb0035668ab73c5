/*
 * Immutable wrapper around one string that Moshi reads from a "value" key and Android passes
 * between components as a Parcelable. Equality and hash depend only on the string, so instances
 * can act as set elements. The builder and the Parcel constructor both fill the same single field.
 */
package com.cydelix.mobile.android.core.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class CharacterValue implements Parcelable {

    @Json(name = "value")
    private final String value;

    public CharacterValue(final String value) {
        this.value = value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        CharacterValue _that = (CharacterValue) that;

        // Two instances with equal strings are equal, matching hashCode below so HashSet treats
        // them as one.
        return value.equals(_that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the string; the Parcel constructor must read back the same fields in the
        // same order.
        dest.writeString(this.value);
    }

    @SuppressWarnings({"WeakerAccess"})
    protected CharacterValue(Parcel in) {
        this.value = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
     */
    public static final Creator<CharacterValue> CREATOR = new Creator<CharacterValue>() {
        @Override
        public CharacterValue createFromParcel(Parcel source) {
            return new CharacterValue(source);
        }

        @Override
        public CharacterValue[] newArray(int size) {
            // Returns an array of nulls sized for the Parcel framework to fill.
            return new CharacterValue[size];
        }
    };

    public static class Builder {

        private String value;

        private Builder() {

        }

        /**
         * Returns the builder itself so calls can be chained before build().
         */
        public Builder setValue(final String value) {
            this.value = value;
            return this;
        }

        public CharacterValue build() {
            return new CharacterValue(value);
        }
    }
}
