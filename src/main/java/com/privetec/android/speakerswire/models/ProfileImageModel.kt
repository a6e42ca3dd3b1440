/*
 * Holds four image strings, a scaled and a blurred one at each of 100x100 and 400x400, matching
 * their JSON keys. They are bound to those keys by Gson and passed as a Parcelable.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileImageModel(
    @SerializedName("scale-100x100")
    var scale_100x100: String? = null,
    @SerializedName("blur-100x100")
    var blur_100x100: String? = null,
    @SerializedName("scale-400x400")
    var scale_400x400: String? = null,
    @SerializedName("blur-400x400")
    var blur_400x400: String? = null
) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them. If either side is reordered,
     * values land in the wrong fields, for example scale_100x100 ending up in blur_100x100.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null strings are written as null and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scale_100x100)
        dest.writeString(blur_100x100)
        dest.writeString(scale_400x400)
        dest.writeString(blur_400x400)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileImageModel> {
            override fun createFromParcel(parcel: Parcel): ProfileImageModel {
                return ProfileImageModel(parcel)
            }

            override fun newArray(size: Int): Array<ProfileImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
