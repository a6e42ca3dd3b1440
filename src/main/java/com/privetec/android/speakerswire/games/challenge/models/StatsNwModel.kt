/*
 * Pairs a balance and a life StatsDetailsNwModel under the JSON keys Balance and Life, and carries
 * them through an Android Parcel. Each is written as a 1 or 0 marker followed, when present, by
 * its own parcel body. StatsCreator reads balance first and life second.
 */
package com.privetec.android.speakerswire.games.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatsNwModel(
        @SerializedName("Balance") val balance: StatsDetailsNwModel?,
        @SerializedName("Life") val life: StatsDetailsNwModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatsNwModel> = StatsCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "StatsNwModel(balanceNwModel=$balance, lifeNwModel=$life)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (balance != null) {
                writeInt(1)
                balance.writeToParcel(this, 0)
            } else writeInt(0)
            if (life != null) {
                writeInt(1)
                life.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }

    class StatsCreator : Parcelable.Creator<StatsNwModel> {
        override fun createFromParcel(dest: Parcel): StatsNwModel {
            // Both arguments use the same creator, so only the left-to-right evaluation order,
            // balance then life, keeps the two blocks from swapping.
            return StatsNwModel(dest.run {
                if (readInt() != 0) {
                    StatsDetailsNwModel.CREATOR.createFromParcel(dest)
                } else null
            }, dest.run {
                if (readInt() != 0) {
                    StatsDetailsNwModel.CREATOR.createFromParcel(dest)
                } else null
            })
        }

        override fun newArray(size: Int): Array<StatsNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
