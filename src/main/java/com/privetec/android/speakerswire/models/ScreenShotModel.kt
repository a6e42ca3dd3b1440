/*
 * Holds a screenshot's scaled and blurred 480x400 strings, bound to JSON keys by Gson and passed
 * between Android components as a Parcelable.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenShotModel(
    @SerializedName("scale-480x400")
    var scale_480x400: String? = null,
    @SerializedName("blur-480x400")
    var blur_480x400: String? = null
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, so both sides must change
     * together. Null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scale_480x400)
        parcel.writeString(blur_480x400)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * CREATOR must be a static field for Android to rebuild the object from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenShotModel> {
            override fun createFromParcel(parcel: Parcel): ScreenShotModel {
                return ScreenShotModel(parcel)
            }

            override fun newArray(size: Int): Array<ScreenShotModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
