/*
 * Holds a winners result from JSON: a count, a currency, a list of winner entries, the current
 * user's own entry, and whether the user won. As a Parcelable, writeToParcel puts a 0 or 1
 * presence flag before every field. The Parcel constructor reads the flags and values back in the
 * same order and hands nested CurrencyNwModel and WinnerModel values to their CREATOR objects.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

data class SwooperstarWinnerModel(
    @SerializedName("totalWinners") var totalWinners: Int? = null,
    @SerializedName("currency") var currency: CurrencyNwModel? = null,
    @SerializedName("winnerList") var winnerList: ArrayList<WinnerModel>? = null,
    @SerializedName("userWinnings") var userWinnings: WinnerModel? = null,
    @SerializedName("isWinner") var isWinner: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) CurrencyNwModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // size first, then each entry without a null marker
            val size = parcel.readInt()
            // The list is presized to the written count and then filled by reading exactly that
            // many entries.
            ArrayList<WinnerModel>(size).apply {
                repeat(size) { add(WinnerModel.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) WinnerModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (totalWinners != null) {
                writeInt(1)
                writeInt(totalWinners!!)
            } else {
                writeInt(0)
            }
            if (currency != null) {
                writeInt(1)
                currency!!.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            // A list of two winners writes 1, then 2, then both entries back to back. An empty
            // list writes 1 and 0, so it reads back as an empty list rather than null.
            if (winnerList != null) {
                writeInt(1)
                writeInt(winnerList!!.size)
                for (model in winnerList!!) {
                    model.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if(userWinnings != null){
                writeInt(1)
                userWinnings!!.writeToParcel(parcel,0)
            }
            else {
                writeInt(0)
            }
            // isWinner takes two ints, the presence flag and then 1 or 0 for the value, so null,
            // false and true all stay distinct.
            if (isWinner != null){
                writeInt(1)
                writeInt(if (isWinner!!) 1 else 0)
            }
            else{
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwooperstarWinnerModel> {
        override fun createFromParcel(parcel: Parcel): SwooperstarWinnerModel {
            return SwooperstarWinnerModel(parcel)
        }

        override fun newArray(size: Int): Array<SwooperstarWinnerModel?> {
            return arrayOfNulls(size)
        }
    }


}
