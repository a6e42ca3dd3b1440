/*
 * Pairs a rank label with a reward label, both optional and read by Gson from JSON keys. The pair
 * is made Parcelable by writing the two strings in order.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class PrizePerHead(
    @SerializedName("rank_text")
    val rankText: String? = null,
    @SerializedName("reward_text")
    val rewardText: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rankText)
        parcel.writeString(rewardText)
    }

    override fun describeContents()= 0

    companion object {
        @JvmField
        val CREATOR: Creator<PrizePerHead> = ParcelCreator()

    }

    class ParcelCreator : Creator<PrizePerHead> {
        /**
         * Arguments are positional, so the first string read must be rankText. Swapping the writes
         * in writeToParcel would silently swap the two labels.
         */
        override fun createFromParcel(parcel: Parcel) = PrizePerHead(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PrizePerHead>(size)
    }
}
