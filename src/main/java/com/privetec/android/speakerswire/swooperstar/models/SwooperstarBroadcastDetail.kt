/*
 * Holds one broadcast as parsed from JSON by Gson through the serialized names, plus four fields
 * with no serialized name (isSelected, cardType, videoNumber, isClickEnabled) that the app sets
 * itself. The object crosses Android component boundaries as a Parcelable: writeToParcel writes
 * the fields in declaration order and the Parcel constructor reads them back in exactly that
 * order, so the two must always change together.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwooperstarBroadcastDetail(
    @SerializedName("description") var description: String? = null,
    @SerializedName("duration") var duration: Long? = null,
    @SerializedName("id") var id : Long ?= null,
    @SerializedName("recordedUrl") var recordedUrl: String? = null,
    @SerializedName("screenShotUrl") var screenShotUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("orientation") var orientation: String ? = null,
    @SerializedName("broadcaster") var broadcaster: SwooperstarBroadcasterModel? = null,
    var isSelected: Boolean = false,
    var cardType: String = "SUBMITTED",
    var videoNumber: Int = 0,
    var isClickEnabled: Boolean = true

) : Parcelable {

    /**
     * Each nullable number and the nested broadcaster come after an int flag, and a nonzero flag
     * means a value follows. cardType is read with !! because writeToParcel always writes its
     * non-null value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt()!=0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) SwooperstarBroadcasterModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(description)
            // A duration of 90 writes 1 then 90. A null duration writes only 0, so the reader
            // skips the long.
            if (duration != null) {
                writeInt(1)
                writeLong(duration!!)
            }
            else writeInt(0)
            if (id != null) {
                writeInt(1)
                writeLong(id!!)
            }
            else writeInt(0)
            writeString(recordedUrl)
            writeString(screenShotUrl)
            writeString(status)
            writeString(orientation)
            // The broadcaster writes its own fields inline right after the flag, and its CREATOR
            // reads them back at the same point.
            if (broadcaster != null) {
                writeInt(1)
                broadcaster!!.writeToParcel(parcel,0)
            }
            else writeInt(0)
            writeInt(if (isSelected) 1 else 0)
            writeString(cardType)
            writeInt(videoNumber)
            writeInt(if (isClickEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwooperstarBroadcastDetail> {
        override fun createFromParcel(parcel: Parcel): SwooperstarBroadcastDetail =
            SwooperstarBroadcastDetail(parcel)

        override fun newArray(size: Int): Array<SwooperstarBroadcastDetail?> = arrayOfNulls(size)
    }
}
