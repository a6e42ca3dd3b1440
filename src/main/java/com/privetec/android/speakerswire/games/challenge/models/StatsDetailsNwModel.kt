/*
 * Holds won, used and remaining amounts plus a currency for one stat, as Gson parses them, and
 * carries them through an Android Parcel. Each field is nullable and gets a 1 or 0 marker before
 * its value, and the currency is written by its own writeToParcel. StatsDetailsCreator reads the
 * four fields back in the same order. StatsNwModel parcels two of these one after the other.
 */
package com.privetec.android.speakerswire.games.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

data class StatsDetailsNwModel(
        @SerializedName("won") val won: Double?,
        @SerializedName("used") val used: Double?,
        @SerializedName("remaining") val remaining: Double?,
        @SerializedName("currency") val currency: CurrencyNwModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatsDetailsNwModel> = StatsDetailsCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "StatsDetailsNwModel(won=$won, used=$used, remaining=$remaining, currency=$currency)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // For example, won = 5.0 and used = null write 1, 5.0, 0. The reader then takes a
            // Double after the first marker and nothing after the second.
            if (won != null) {
                writeInt(1)
                writeDouble(won)
            } else writeInt(0)
            if (used != null) {
                writeInt(1)
                writeDouble(used)
            } else writeInt(0)
            if (remaining != null) {
                writeInt(1)
                writeDouble(remaining)
            } else writeInt(0)
            if (currency != null) {
                writeInt(1)
                currency.writeToParcel(this, 0)
            } else writeInt(0)

        }
    }

    class StatsDetailsCreator : Parcelable.Creator<StatsDetailsNwModel> {
        override fun createFromParcel(dest: Parcel): StatsDetailsNwModel {
            return StatsDetailsNwModel(dest.run {
                if (readInt() != 0) readDouble() else null
            }, dest.run {
                if (readInt() != 0) readDouble() else null
            }, dest.run {
                if (readInt() != 0) readDouble() else null
            }, dest.run {
                // CurrencyNwModel's creator reads its own fields straight from this Parcel, so it
                // must match what its writeToParcel wrote.
                if (readInt() != 0) CurrencyNwModel.CREATOR.createFromParcel(dest) else null
            })
        }

        override fun newArray(size: Int): Array<StatsDetailsNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
