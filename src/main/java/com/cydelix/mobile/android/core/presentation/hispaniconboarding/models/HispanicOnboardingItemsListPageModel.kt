/*
 * Flattens the page into a Parcel field by field and rebuilds it through CREATOR, reading the
 * fields in the same order they were written.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.models

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.DrawableRes

/**
 * An onboarding page with a heading and three items, each an icon and a text. It travels in the
 * page fragment's arguments, hence Parcelable.
 */
data class HispanicOnboardingItemsListPageModel(
    val mainHeading: String,
    @DrawableRes val itemIconResFirst: Int,
    val itemTextFirst: String,
    @DrawableRes val itemIconResSecond: Int,
    val itemTextSecond: String,
    @DrawableRes val itemIconResThird: Int,
    val itemTextThird: String
) : HispanicOnboardingPageModel(), Parcelable {

    /**
     * The write order is the contract with createFromParcel: the heading, then the icon and text
     * of each item in turn. Changing one side alone shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainHeading)
        dest.writeInt(itemIconResFirst)
        dest.writeString(itemTextFirst)
        dest.writeInt(itemIconResSecond)
        dest.writeString(itemTextSecond)
        dest.writeInt(itemIconResThird)
        dest.writeString(itemTextThird)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<HispanicOnboardingItemsListPageModel> {
            // The non-null asserts hold for parcels written by writeToParcel, since every string
            // written there comes from a non-null property.
            override fun createFromParcel(source: Parcel): HispanicOnboardingItemsListPageModel =
                HispanicOnboardingItemsListPageModel(
                    source.readString()!!, source.readInt(), source.readString()!!,
                    source.readInt(), source.readString()!!, source.readInt(), source.readString()!!
                )

            override fun newArray(size: Int): Array<HispanicOnboardingItemsListPageModel?> = arrayOfNulls(size)
        }
    }
}
