/*
 * Makes a survey Parcelable by hand: writeToParcel writes the id and then the Uri, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.cydelix.mobile.ethnioandroid.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A survey to show: its id and the address of its page.
 */
data class Survey(val id: String, val url: Uri) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(url, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Survey> {
            // The non-null assertions make a parcel with a missing id or Uri fail with an
            // exception, rather than yield a survey holding nulls.
            override fun createFromParcel(source: Parcel): Survey =
                Survey(source.readString()!!, source.readParcelable(Uri::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
        }
    }
}
