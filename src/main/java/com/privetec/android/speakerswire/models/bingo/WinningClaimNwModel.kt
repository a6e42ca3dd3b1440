/*
 * Holds a display name and a claim count, and can be written to and read from an Android Parcel,
 * including inside UserWinningsNwModel's claim list. The parcel layout is the name string, then a
 * 1/0 marker, then the count only when the marker is 1.
 */
package com.privetec.android.speakerswire.models.bingo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WinningClaimNwModel(
    @SerializedName("displayName")
    val displayName:String?=null,
    @SerializedName("numberOfClaims")
    val numberOfClaims:Int?=0
):Parcelable {
    companion object CREATOR: Parcelable.Creator<WinningClaimNwModel>{
        override fun createFromParcel(parcel: Parcel): WinningClaimNwModel {
            // Arguments are evaluated left to right, so the name is read before the marker. A
            // marker of 0 restores a null count instead of the constructor default of 0.
            return WinningClaimNwModel(parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<WinningClaimNwModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing after the count, so a caller nesting this record can keep reading its own
     * data right after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.displayName)
        // a 1/0 marker tells whether the claim count follows
        if (this.numberOfClaims != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.numberOfClaims)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WinningClaimNwModel) return false

        if (displayName != other.displayName) return false
        if (numberOfClaims != other.numberOfClaims) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name or count contributes 0 to the hash.
        var result = displayName.hashCode()
        result = 31 * result + numberOfClaims.hashCode()
        return result
    }

    override fun toString(): String {
        return "WinningClaimNwModel(displayName=$displayName, numberOfClaims=$numberOfClaims)"
    }

}
