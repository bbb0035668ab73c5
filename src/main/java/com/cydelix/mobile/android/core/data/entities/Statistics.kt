package com.cydelix.mobile.android.core.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Review counts of the user; each count missing from the JSON reads as 0. It travels to the lesson
 * player in an intent extra, hence Parcelable.
 */
@JsonClass(generateAdapter = true)
data class Statistics(

    @Json(name = "next_session_count")
    val nextSessionCount: Int = 0,

    @Json(name = "due_vocabulary_count")
    val dueVocabularyCount: Int = 0,

    @Json(name = "total_vocabulary_count")
    val totalVocabularyCount: Int = 0

) : Parcelable {

    /**
     * The write order must match createFromParcel's read order: next session count, then due
     * count, then total count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nextSessionCount)
        dest.writeInt(dueVocabularyCount)
        dest.writeInt(totalVocabularyCount)
    }

    /**
     * The parcel holds no file descriptors, so this is 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Statistics> {
            // Reads the three ints in the order writeToParcel wrote them; swapping either side
            // silently mixes up the counts.
            override fun createFromParcel(source: Parcel): Statistics =
                Statistics(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<Statistics?> = arrayOfNulls(size)
        }
    }
}
