/*
 * Parcelable pair of coin and gem amounts, written as two doubles with coins first. The Parcel
 * constructor, which CREATOR calls, reads them back in that order.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import android.os.Parcel
import android.os.Parcelable

data class VirtualBalanceUiModel(val coins: Double, val gems: Double) : Parcelable {

    /**
     * Both values are doubles, so swapping these reads or the writes below would silently exchange
     * coins and gems.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(coins)
        parcel.writeDouble(gems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualBalanceUiModel> = object: Parcelable.Creator<VirtualBalanceUiModel> {
            override fun createFromParcel(parcel: Parcel): VirtualBalanceUiModel {
                return VirtualBalanceUiModel(parcel)
            }

            override fun newArray(size: Int): Array<VirtualBalanceUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
