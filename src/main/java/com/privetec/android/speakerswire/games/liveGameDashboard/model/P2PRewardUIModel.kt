/*
 * Non-null display counterpart of the reward model. It is parcelled as a plain double followed by
 * two strings, with no presence flag, because units and unitType cannot be null.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class P2PRewardUIModel(
    val units: Double,
    val unitType: String,
    val unitCurrency: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(units)
        parcel.writeString(unitType)
        parcel.writeString(unitCurrency)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<P2PRewardUIModel> = ParcelCreator()

    }

    class ParcelCreator : Creator<P2PRewardUIModel> {
        /**
         * The non-null assertion throws if the type string comes back null. The non-null unitType
         * written by writeToParcel keeps that from happening in a normal round trip.
         */
        override fun createFromParcel(parcel: Parcel) = P2PRewardUIModel(
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<P2PRewardUIModel>(size)
    }
}
