/*
 * A set of CharacterValue items that Moshi reads from a "characters" key and Parcels carry as a
 * typed array. Writing copies the set into an array; reading rebuilds a HashSet, so iteration
 * order is not kept and equal items collapse. Equality and hash come from the set. EMPTY comes
 * from a builder with no characters added.
 */
package com.cydelix.mobile.android.core.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Characters implements Parcelable {

    /**
     * Built from a builder with nothing added, so it holds an empty HashSet.
     */
    public static final Characters EMPTY = Characters.builder().build();

    @Json(name = "characters")
    private Set<CharacterValue> characters;

    public Characters(final Set<CharacterValue> characters) {
        this.characters = characters;
    }

    public Set<CharacterValue> getCharacters() {
        return characters;
    }

    public static UserAlphabetBuilder builder() {
        return new UserAlphabetBuilder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The array is sized to the set. writeTypedArray also records the length, which lets
        // createTypedArray size its result.
        dest.writeTypedArray(this.characters.toArray(new CharacterValue[this.characters.size()]), flags);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        Characters _that = (Characters) that;

        // Set equality ignores order, so two instances with the same characters in any order are
        // equal.
        return characters.equals(_that.characters);
    }

    @Override
    public int hashCode() {
        return characters.hashCode();
    }

    @SuppressWarnings({"WeakerAccess"})
    protected Characters(final Parcel in) {
        // Reads what writeToParcel wrote: a length followed by each CharacterValue through its
        // CREATOR.
        final CharacterValue[] array = in.createTypedArray(CharacterValue.CREATOR);
        characters = new HashSet<>();
        // Copies the array into a fresh HashSet; an empty array leaves an empty set.
        Collections.addAll(characters, array);
    }

    public static final Creator<Characters> CREATOR = new Creator<Characters>() {
        @Override
        public Characters createFromParcel(final Parcel in) {
            return new Characters(in);
        }

        @Override
        public Characters[] newArray(final int size) {
            return new Characters[size];
        }
    };

    /**
     * Collects characters into a HashSet, so adding an equal CharacterValue twice keeps only one.
     */
    public static class UserAlphabetBuilder {

        private Set<CharacterValue> characters = new HashSet<>();

        private UserAlphabetBuilder() {
        }

        /**
         * Returns the same builder so several characters can be chained before build().
         */
        public UserAlphabetBuilder addCharacter(final CharacterValue characterValue) {
            characters.add(characterValue);
            return this;
        }

        public Characters build() {
            return new Characters(characters);
        }
    }
}
