/*
 * Gson-mapped stream address with a resolution, url and display name, all nullable strings; url is
 * a var and can be replaced after construction.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamUrl(
    @SerializedName("resolution")
    val resolution :String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("displayName")
    val displayName:String?
) : Parcelable{

    override fun describeContents() = 0

    /**
     * This order must match the positional reads in createFromParcel; writeString accepts null, so
     * no presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resolution)
        parcel.writeString(url)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<StreamUrl> {
        override fun createFromParcel(parcel: Parcel): StreamUrl {
            return StreamUrl(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreamUrl?> {
            return arrayOfNulls(size)
        }
    }
}
