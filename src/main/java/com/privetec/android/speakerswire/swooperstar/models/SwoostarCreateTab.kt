/*
 * Carries one tab name from JSON and passes it between Android components as a Parcelable that
 * holds a single string.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwoostarCreateTab(
    @SerializedName("tabName") val tabName : String
) : Parcelable {
    /**
     * tabName is non-null, so writeToParcel always writes a string and the !! on read holds for
     * parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwoostarCreateTab> {
        override fun createFromParcel(parcel: Parcel): SwoostarCreateTab {
            return SwoostarCreateTab(parcel)
        }

        override fun newArray(size: Int): Array<SwoostarCreateTab?> {
            return arrayOfNulls(size)
        }
    }


}
