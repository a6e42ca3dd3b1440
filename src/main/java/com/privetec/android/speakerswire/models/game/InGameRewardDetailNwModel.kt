/*
 * Holds one in-game reward entry that Gson reads from JSON and that Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order, and CREATOR rebuilds instances from a parcel.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InGameRewardDetailNwModel(
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("subType")
    val subType: String?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("displayText")
    val displayText: String?,
    @SerializedName("rewardText")
    val rewardText: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the value, or only 0 when null, so the constructor's flag check reads
        // one or two ints. For example, 7 is written as 1,7 and null as 0.
        if (sequenceNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNumber)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so strings need no flag, but their order must match the
        // constructor's readString calls.
        parcel.writeString(type)
        parcel.writeString(subType)
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeInt(value)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayText)
        parcel.writeString(rewardText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InGameRewardDetailNwModel> {
        override fun createFromParcel(parcel: Parcel): InGameRewardDetailNwModel {
            return InGameRewardDetailNwModel(parcel)
        }

        override fun newArray(size: Int): Array<InGameRewardDetailNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
