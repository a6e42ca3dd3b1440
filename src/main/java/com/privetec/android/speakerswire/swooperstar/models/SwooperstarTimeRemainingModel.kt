/*
 * Wraps a single remaining play time value from JSON so it can be passed between Android
 * components as a Parcelable.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwooperstarTimeRemainingModel(
    @SerializedName("videoPlayRemainingTime") var videoPlayRemainingTime : Long?= null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is nullable, so an int flag goes first: 0 alone for null, or 1 then the long.
        // For example, a value of 30 writes 1 then 30, and the Parcel constructor reads the flag
        // to know which case it has.
        if (videoPlayRemainingTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(videoPlayRemainingTime!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwooperstarTimeRemainingModel> {
        override fun createFromParcel(parcel: Parcel): SwooperstarTimeRemainingModel {
            return SwooperstarTimeRemainingModel(parcel)
        }

        override fun newArray(size: Int): Array<SwooperstarTimeRemainingModel?> {
            return arrayOfNulls(size)
        }
    }
}
