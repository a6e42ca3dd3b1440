/*
 * Pairs a broadcast id with its broadcaster id and a profile photo link, plus an isSelected flag
 * that the app keeps and that carries no serialized name. As a Parcelable it writes the fields in
 * declaration order and rebuilds them from the Parcel in that same order.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwooperstarSelectionModel(
    @SerializedName("profilePhotoUrl") var profilePhotoUrl : String? = null,
    @SerializedName("broadcastId") var broadcastId : Long ? = null,
    @SerializedName("broadcasterId") var broadcasterId : Long ?=null,
    var isSelected : Boolean = false
) : Parcelable {

    /**
     * Each id is read as a flag and then an optional long, matching writeToParcel. Reading them in
     * another order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt()!=0) parcel.readLong() else null,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(profilePhotoUrl)
            if (broadcastId != null) {
                writeInt(1)
                writeLong(broadcastId!!)
            }
            else writeInt(0)
            if (broadcasterId != null) {
                writeInt(1)
                writeLong(broadcasterId!!)
            }
            else writeInt(0)
            // isSelected is stored as a plain 0 or 1 with no presence flag, since it can never be
            // null.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwooperstarSelectionModel> {
        override fun createFromParcel(parcel: Parcel): SwooperstarSelectionModel {
            return SwooperstarSelectionModel(parcel)
        }

        override fun newArray(size: Int): Array<SwooperstarSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
