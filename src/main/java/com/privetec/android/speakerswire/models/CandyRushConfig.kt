/*
 * Carries a web app URL and a poll frequency, read from JSON by Gson and passed between Android
 * components as a Parcelable; the Parcel constructor reads values in the same order writeToParcel
 * writes them.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CandyRushConfig(

        @field:SerializedName("webAppUrl")
        val webAppUrl: String? = null,

        @field:SerializedName("pollFreq")
        val pollFreq: Long? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webAppUrl)
        // Flag 1 precedes a present pollFreq, while null writes only 0, which the constructor
        // turns back into null without reading a long.
        parcel.writeInt(pollFreq?.let { 1 }?:0)
        pollFreq?.let { parcel.writeLong(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CandyRushConfig> {
        override fun createFromParcel(parcel: Parcel): CandyRushConfig {
            return CandyRushConfig(parcel)
        }

        override fun newArray(size: Int): Array<CandyRushConfig?> = arrayOfNulls(size)
    }
}
