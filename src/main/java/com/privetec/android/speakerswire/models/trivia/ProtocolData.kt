/*
 * Gson-mapped pair of HLS and RTMP stream sets that can also travel through Android Parcels.
 * writeToParcel and createFromParcel share one layout, so they must change together: for hls and
 * then rtmp, a presence int, followed by that StreamsData's own fields when the int is 1.
 * getStream picks one set by its protocol key.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProtocolData(
    @SerializedName("hls")
    val hlsStreams: StreamsData? = null,
    @SerializedName("rtmp")
    val rtmpStreams: StreamsData? = null
): Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProtocolData> {
        override fun createFromParcel(parcel: Parcel): ProtocolData {
            return ProtocolData(
                if(parcel.readInt() != 0) StreamsData.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) StreamsData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProtocolData?> {
            return arrayOfNulls(size)
        }
    }

    // Unknown protocols fall back to the HLS streams
    fun getStream(stream: String): StreamsData?{
        return when(stream){
            "hls" -> hlsStreams
            "rtmp" -> rtmpStreams
            else -> hlsStreams
        }
    }

    override fun toString(): String {
        return "ProtocolData(hls=$hlsStreams, rtmp=$rtmpStreams)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends in a Unit-returning call, so the elvis branch that writes 0 runs only
        // when the field is null.
        hlsStreams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        rtmpStreams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
