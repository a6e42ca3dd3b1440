/*
 * Gson-mapped winner entry with a handle, image and balance, parcelled as two nullable strings
 * followed by a presence int and the balance when one is present.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WinnerModel(
    @SerializedName("userHandle")
    var userHandle: String? = null,
    @SerializedName("userImage")
    var userImage: String? = null,
    @SerializedName("balance")
    val balance: Double? = null
):Parcelable {
    override fun describeContents() = 0

    /**
     * The output labels userImage as imageUrl.
     */
    override fun toString(): String {
        return "WinnerModel(userHandle=$userHandle, imageUrl=$userImage, balance=$balance)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userHandle)
        parcel.writeString(userImage)
        // A balance of 12.5 writes 1 and then 12.5; null writes only 0, which createFromParcel
        // maps back to null.
        balance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WinnerModel> {
        /**
         * Reads both strings before the balance flag, mirroring the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WinnerModel {
            return WinnerModel(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<WinnerModel?> {
            return arrayOfNulls(size)
        }
    }
}
