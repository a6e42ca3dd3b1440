/*
 * Wraps one optional icon URL read from JSON by Gson; its Parcel layout is a single nullable
 * string, which ChannelModel also embeds inline after its own presence flag.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * to hold channel icon urls
 */
data class ChannelIcons(
        @SerializedName("selected3xPngUrl")
        var selected3xPngUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores a null string by itself, so no separate presence flag is written here.
        parcel.writeString(selected3xPngUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelIcons> {
        override fun createFromParcel(parcel: Parcel): ChannelIcons {
            return ChannelIcons(parcel)
        }

        override fun newArray(size: Int): Array<ChannelIcons?> {
            return arrayOfNulls(size)
        }
    }
}
