/*
 * Maps a pot from JSON through Gson field names, including its list of claim types, and carries it
 * across Android Parcels. writeToParcel and the Parcel constructor share one layout: the id
 * string, a flag for whether the list exists, then its size and a per-item flag before each claim
 * type, then flagged amount, flagged sequence number, the name string and flagged order. equals
 * compares every field, the list element by element through ClaimTypeNwModel.equals, and hashCode
 * mixes the same fields.
 */
package com.privetec.android.speakerswire.games.bingo.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PotNwModel(@SerializedName("gameClaimId") val gameClaimId: String?,
                 @SerializedName("claimTypes") val claimTypes: ArrayList<ClaimTypeNwModel?>?,
                 @SerializedName("amount") val amount: Double?,
                 @SerializedName("sequenceNumber") val sequenceNumber: Int?,
                 @SerializedName("displayName") private val displayName: String?,
                 @SerializedName("order") val order: Int?) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                arrayListOf<ClaimTypeNwModel?>().apply {
                    val itemCount = parcel.readInt()
                    (0 until itemCount).forEach { _ ->
                        add(if (parcel.readInt() == 0) null else ClaimTypeNwModel.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            },
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameClaimId)
        if (claimTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(claimTypes.size)
            // Each non-null claim type writes its fields inline right after its 1 flag, which is
            // why the reader calls ClaimTypeNwModel's creator on the same parcel at that point.
            claimTypes.forEach { claimType ->
                if (claimType != null) {
                    parcel.writeInt(1)
                    claimType.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        if (sequenceNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNumber)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayName)
        if (order != null) {
            parcel.writeInt(1)
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PotNwModel> {
        override fun createFromParcel(parcel: Parcel): PotNwModel {
            return PotNwModel(parcel)
        }

        override fun newArray(size: Int): Array<PotNwModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PotNwModel) return false

        if (gameClaimId != other.gameClaimId) return false
        if (claimTypes != other.claimTypes) return false
        if (amount != other.amount) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (displayName != other.displayName) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier mix as ClaimTypeNwModel, so the list's hash depends on each
        // claim type's content hash.
        var result = gameClaimId?.hashCode() ?: 0
        result = 31 * result + (claimTypes?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (sequenceNumber?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels gameClaimId as potId in the output.
     */
    override fun toString(): String {
        return "PotNwModel(potId=$gameClaimId, " +
                "claimTypes=$claimTypes, " +
                "amount=$amount, " +
                "sequenceNumber=$sequenceNumber, " +
                "displayName=$displayName, " +
                "order=$order)"
    }
}
