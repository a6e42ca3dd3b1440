/*
 * Gson-mapped set of stream urls with a preferred resolution, parcelled as the resolution string,
 * a presence int, and then the url count and each StreamUrl in turn.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamsData(
    @SerializedName("defaultResolution")
    val defaultResolution: String? = null,
    @SerializedName("urls")
    val urls: List<StreamUrl>? = null): Parcelable{

    /**
     * Recomputed on each access and never parcelled; with defaultResolution "720p" and urls at
     * "480p" then "720p", it returns the second, and it is null when urls is null or nothing
     * matches.
     */
    val defaultUrl: StreamUrl?
        get() = urls?.firstOrNull {
            it.resolution == defaultResolution
        }

    companion object CREATOR : Parcelable.Creator<StreamsData> {
        override fun createFromParcel(parcel: Parcel): StreamsData {
            return StreamsData(
                parcel.readString(),
                if(parcel.readInt() != 0) {
                    arrayListOf<StreamUrl>().apply {
                        // downTo 1 runs count times, for example 3, 2, 1; a count of 0 adds
                        // nothing and leaves an empty list, not null.
                        for(i in parcel.readInt() downTo 1)
                            add(StreamUrl.CREATOR.createFromParcel(parcel))
                    }
                }else null
            )
        }

        override fun newArray(size: Int): Array<StreamsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultResolution)
        urls?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel,0)
            }
        }?:parcel.writeInt(0)

    }

    override fun describeContents() = 0
}
