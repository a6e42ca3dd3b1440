/*
 * Describes one cell of a bingo card, with its number, its claim count and two mutable flags, and
 * writes it to and from an Android Parcel as four ints.
 */
package com.privetec.android.speakerswire.games.bingo.model.ui

import android.os.Parcel
import android.os.Parcelable

data class GridUIModel(
        val value: Int,
        var isLifeConsumed: Boolean,
        val cellClaims: Int,
        var isSelected: Boolean

) : Parcelable {
    /**
     * The flags are labelled by their property names.
     */
    override fun toString(): String {
        return "GridUIModel(value=$value, isLifeConsumed=$isLifeConsumed, cellClaims=$cellClaims, isSelected=$isSelected)"
    }

    /**
     * Fields are read in the order writeToParcel writes them. Any nonzero int reads back as true,
     * so the 1 or 0 written for each flag round-trips unchanged.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeInt(if (isLifeConsumed) 1 else 0)
        parcel.writeInt(cellClaims)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GridUIModel> {
        override fun createFromParcel(parcel: Parcel): GridUIModel {
            return GridUIModel(parcel)
        }

        override fun newArray(size: Int): Array<GridUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
