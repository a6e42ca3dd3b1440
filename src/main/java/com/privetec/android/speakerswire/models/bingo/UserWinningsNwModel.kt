/*
 * Holds one user's winnings as read from JSON and lets the data travel in an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: amount, prize text,
 * handle, image, score, then the claim list. The claim list nests WinningClaimNwModel records
 * written by their own writeToParcel. Nullable numbers and the list are preceded by a 1/0 presence
 * marker, while strings rely on Parcel's own null handling.
 */
package com.privetec.android.speakerswire.models.bingo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserWinningsNwModel(
    @SerializedName("amount")
    val totalAmount:Double?,
    @SerializedName("winnings")
    val genericPrize:String?,
    @SerializedName("userHandle")
    val userHandle:String?,
    @SerializedName("userImage")
    val userImage:String?,
    @SerializedName("score")
    val score:Double?,
    @SerializedName("userClaimDetails")
    val userClaimNwModelDetails:ArrayList<WinningClaimNwModel>?
):Parcelable {
    /**
     * Named CREATOR so the Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<UserWinningsNwModel> {
        override fun createFromParcel(parcel: Parcel): UserWinningsNwModel {
            // Reads the marker first; a 0 means the writer skipped the value, so null is restored
            // without reading a double.
            val totalAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val genericPrize = parcel.readString()
            val userHandle = parcel.readString()
            val userImage = parcel.readString()
            val score = if (parcel.readInt() != 0) parcel.readDouble() else null
            // A claim list is read as marker, count, then that many nested records. For example,
            // marker 1 with count 2 reads two records, and count 0 yields an empty list rather
            // than null.
            val claimlist = if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                // The post-decrement happens after the comparison, so the loop runs exactly count
                // times.
                ArrayList<WinningClaimNwModel>(count).also { while (count-- != 0) { it.add(WinningClaimNwModel.createFromParcel(parcel)) }}
            } else null
            return UserWinningsNwModel(totalAmount, genericPrize, userHandle, userImage, score, claimlist)

        }

        override fun newArray(size: Int): Array<UserWinningsNwModel?> {
            return arrayOfNulls(size)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a 1/0 marker telling whether a value follows
        if (this.totalAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.totalAmount)
        } else {
            parcel.writeInt(0)
        }
        // Strings are written without a marker because Parcel.writeString accepts null and
        // readString returns it as null.
        parcel.writeString(this.genericPrize)
        parcel.writeString(this.userHandle)
        parcel.writeString(this.userImage)
        if (this.score != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.score)
        } else {
            parcel.writeInt(0)
        }
        // An empty list still writes marker 1 and size 0, so it reads back as an empty list, not
        // null.
        if (this.userClaimNwModelDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.userClaimNwModelDetails.size)
            // Each claim writes its name, its own 1/0 marker and its count, which
            // WinningClaimNwModel.createFromParcel reads back in the same order.
            this.userClaimNwModelDetails.forEach { it.writeToParcel(parcel,0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserWinningsNwModel) return false

        if (totalAmount != other.totalAmount) return false
        if (genericPrize != other.genericPrize) return false
        if (userHandle != other.userHandle) return false
        if (userImage != other.userImage) return false
        if (score != other.score) return false
        if (userClaimNwModelDetails != other.userClaimNwModelDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields hash to 0 when null; the list hashes from its elements, so equal lists
        // give equal hashes.
        var result = totalAmount.hashCode()
        result = 31 * result + genericPrize.hashCode()
        result = 31 * result + userHandle.hashCode()
        result = 31 * result + userImage.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + userClaimNwModelDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserWinningsNwModel(totalAmount=$totalAmount, genericPrize=$genericPrize, userHandle=$userHandle, userImage=$userImage, score=$score, userClaimNwModelDetails=$userClaimNwModelDetails)"
    }

}
