/*
 * Holds a reward's type and value as Gson parses them, and carries them through an Android Parcel.
 * The type is written as a plain string, and the Double value follows a 1 or 0 presence marker.
 * RewardCreator reads both back in the same order.
 */
package com.privetec.android.speakerswire.games.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardNwModel(
        @SerializedName("type") private val rewardType: String?,
        @SerializedName("value") private val rewardValue: Double?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardNwModel> = RewardCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "RewardNwModel(type=$rewardType, value=$rewardValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(rewardType)
            // A null value writes only 0, so the reader must skip readDouble in that case or it
            // would consume the next field's bytes.
            if (rewardValue != null) {
                writeInt(1)
                writeDouble(rewardValue)
            } else writeInt(0)
        }
    }

    class RewardCreator : Parcelable.Creator<RewardNwModel> {
        override fun createFromParcel(source: Parcel): RewardNwModel {
            return RewardNwModel(source.readString(), source.run {
                if (readInt() != 0) readDouble() else null
            })
        }

        override fun newArray(size: Int): Array<RewardNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
