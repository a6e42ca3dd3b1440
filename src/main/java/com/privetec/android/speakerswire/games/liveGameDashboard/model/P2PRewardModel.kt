/*
 * Holds a reward's units, unit type and currency, all nullable and read by Gson from JSON keys,
 * and makes them Parcelable. CREATOR rebuilds the object by reading fields in the same order that
 * writeToParcel writes them.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class P2PRewardModel(
    @SerializedName("units")
    val units: Double? = null,
    @SerializedName("unit_type")
    val unitType: String? = null,
    @SerializedName("unit_currency")
    val unitCurrency: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value
        if (units != null) {
            parcel.writeInt(1)
            parcel.writeDouble(units)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(unitType)
        parcel.writeString(unitCurrency)
    }

    override fun describeContents() =  0
    companion object {
        @JvmField
        val CREATOR: Creator<P2PRewardModel> = ParcelCreator()

    }

    class ParcelCreator : Creator<P2PRewardModel> {
        /**
         * The presence flag is read first. A 0 gives null units and skips readDouble, so null
         * units travel as the int 0 followed by the two strings, and the strings still line up.
         */
        override fun createFromParcel(parcel: Parcel) = P2PRewardModel(
            parcel.readInt().run { if (this != 0) parcel.readDouble() else null },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<P2PRewardModel>(size)
    }
}
