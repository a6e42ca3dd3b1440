/*
 * Holds one bingo card's number, id and list of cells, and lets it travel inside an Android
 * Parcel. The write method and the Parcel constructor must handle fields in the same order:
 * number, id, cell count, then each cell through GridUIModel's own parcel code.
 */
package com.privetec.android.speakerswire.games.bingo.model.ui

import android.os.Parcel
import android.os.Parcelable

data class CardDefinition(val cardNumber: Int, val cardId: String, val gridData: List<GridUIModel>) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.let {
                // The count written before the cells tells how many to read back; a count of zero
                // gives an empty list.
                val size = parcel.readInt()
                val list = arrayListOf<GridUIModel>()
                (0 until size).forEach { _ ->
                    list.add(GridUIModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardNumber)
        parcel.writeString(cardId)
        parcel.writeInt(gridData.size)
        gridData.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDefinition> {
        override fun createFromParcel(parcel: Parcel): CardDefinition {
            return CardDefinition(parcel)
        }

        override fun newArray(size: Int): Array<CardDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
