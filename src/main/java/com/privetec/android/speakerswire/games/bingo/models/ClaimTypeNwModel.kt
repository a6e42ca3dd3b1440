/*
 * Maps one claim type from JSON through Gson field names and carries it across Android Parcels.
 * Each nullable Int is written as a presence flag, 1 or 0, followed by the value only when
 * present, and the Parcel constructor reads that flag before deciding whether to read a value. The
 * int array and the name use Parcel's own null handling. equals and hashCode treat the array by
 * content, so two instances parsed from the same JSON match.
 */
package com.privetec.android.speakerswire.games.bingo.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ClaimTypeNwModel(@SerializedName("id") val claimTypeId: Int?,
                       @SerializedName("displayName") val displayName: String?,
                       @SerializedName("definition") private val definition: IntArray?,
                       @SerializedName("rows") private val rows: Int?,
                       @SerializedName("columns") private val columns: Int?
) : Parcelable {

    /**
     * Order must match writeToParcel: flagged id, name, array, flagged rows, then flagged columns.
     * A null id arrives as flag 0 with no value after it, which gives null here.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.createIntArray(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (claimTypeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(claimTypeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayName)
        parcel.writeIntArray(definition)

        if (rows != null) {
            parcel.writeInt(1)
            parcel.writeInt(rows)
        } else {
            parcel.writeInt(0)
        }

        if (columns != null) {
            parcel.writeInt(1)
            parcel.writeInt(columns)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimTypeNwModel> {
        override fun createFromParcel(parcel: Parcel): ClaimTypeNwModel {
            return ClaimTypeNwModel(parcel)
        }

        override fun newArray(size: Int): Array<ClaimTypeNwModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ClaimTypeNwModel(id=$claimTypeId, " +
                "displayName=$displayName, " +
                "definition=${definition?.contentToString()}, " +
                "rows=$rows, " +
                "columns=$columns)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClaimTypeNwModel

        if (claimTypeId != other.claimTypeId) return false
        if (displayName != other.displayName) return false
        // contentEquals counts two null arrays as equal, and a null and a non-null array as
        // different.
        if (!definition.contentEquals(other.definition)) return false
        if (rows != other.rows) return false
        if (columns != other.columns) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes fields with a multiplier of 31, with each null field counting as 0; for example,
        // all-null fields give a hash of 0.
        var result = claimTypeId ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (definition?.contentHashCode() ?: 0)
        result = 31 * result + (rows ?: 0)
        result = 31 * result + (columns ?: 0)
        return result
    }


}
