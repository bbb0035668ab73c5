/*
 * Carries the texts and resource ids of one onboarding page and writes them to and reads them from
 * a Parcel by hand. writeToParcel and createFromParcel must keep the same order: title,
 * description, colour, then animation. Swapping two fields of the same type would mix them up
 * without any error.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.models

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.ColorRes
import android.support.annotation.RawRes

/**
 * One page of the onboarding pager, as onboarding_page binds it. It travels in the page
 * fragment's arguments, hence Parcelable.
 */
data class OnboardingPageModel(
    val title: String,
    val description: String,
    @ColorRes val backgroundColor: Int,
    @RawRes val animationResource: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(backgroundColor)
        dest.writeInt(animationResource)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingPageModel> {
            // Reads in write order; the !! throws if a title or description comes back null.
            override fun createFromParcel(source: Parcel): OnboardingPageModel =
                OnboardingPageModel(source.readString()!!, source.readString()!!, source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<OnboardingPageModel?> = arrayOfNulls(size)
        }
    }
}
