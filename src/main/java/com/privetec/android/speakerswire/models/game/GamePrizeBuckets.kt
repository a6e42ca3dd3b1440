/*
 * Carries one prize bucket that Gson reads from JSON and that passes between Android components as
 * a Parcelable. A Parcel stores no field names, so writeToParcel and CREATOR must handle the
 * fields in the same order: order, amount, displayName.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GamePrizeBuckets(

        @SerializedName("order")
        var order: Int? = null,

        @SerializedName("amount")
        var amount: Double? = null,

        @SerializedName("displayName")
        var displayName: String? = null

) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Each nullable number is written as a presence flag, 1 or 0, followed by the
                // value only when it is present; for order = 3 and amount = null the Parcel
                // receives ints 1, 3, 0 before the string.
                if (order != null) {
                        dest.writeInt(1)
                        dest.writeInt(order!!)
                } else {
                        dest.writeInt(0)
                }
                if (amount != null) {
                        dest.writeInt(1)
                        dest.writeDouble(amount!!)
                } else {
                        dest.writeInt(0)
                }
                dest.writeString(displayName)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<GamePrizeBuckets> = object : Parcelable.Creator<GamePrizeBuckets> {
                        // Reads each flag before deciding whether to read a value, so the sequence
                        // mirrors writeToParcel exactly.
                        override fun createFromParcel(source: Parcel): GamePrizeBuckets = GamePrizeBuckets(
                                if (source.readInt() != 0) source.readInt() else null,
                                if (source.readInt() != 0) source.readDouble() else null,
                                source.readString()
                        )
                        override fun newArray(size: Int): Array<GamePrizeBuckets?> = arrayOfNulls(size)
                }
        }
}
