/*
 * Holds a bucket id, an amount, a display name, minScore and maxScore, prize text and an order,
 * all read by Gson and sent through Parcels. The Kotlin property prize is filled from the JSON key
 * displayPrize. writeToParcel and CREATOR share one fixed field order: bucketId, amount,
 * displayName, minScore, maxScore, prize, order.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameScoreBucket(

        @SerializedName("bucketId")
        val bucketId: String?,

        @SerializedName("amount")
        val amount: Double?,

        @SerializedName("displayName")
        val displayName: String?,

        @SerializedName("minScore")
        val minScore: Double?,

        @SerializedName("maxScore")
        val maxScore: Double?,

        @SerializedName("displayPrize")
        val prize: String?,

        @SerializedName("order")
        val order: Int?


) : Parcelable {
       /**
        * Returns 0 because no file descriptors are written.
        */
       override fun describeContents(): Int {
               return 0
       }

       override fun writeToParcel(dest: Parcel, flags: Int) {
               dest.writeString(bucketId)
               // Each nullable number is preceded by a 1 or 0 flag; amount = 2.5 writes int 1 then
               // double 2.5, while amount = null writes only int 0.
               if (amount != null) {
                       dest.writeInt(1)
                       dest.writeDouble(amount)
               } else {
                       dest.writeInt(0)
               }
               dest.writeString(displayName)
               if (minScore != null) {
                       dest.writeInt(1)
                       dest.writeDouble(minScore)
               } else {
                       dest.writeInt(0)
               }
               if (maxScore != null) {
                       dest.writeInt(1)
                       dest.writeDouble(maxScore)
               } else {
                       dest.writeInt(0)
               }
               // Strings need no flag because writeString accepts null and readString returns it.
               dest.writeString(prize)
               if (order != null) {
                       dest.writeInt(1)
                       dest.writeInt(order)
               } else {
                       dest.writeInt(0)
               }
       }

       companion object {
               @JvmField val CREATOR: Parcelable.Creator<GameScoreBucket> = object : Parcelable.Creator<GameScoreBucket> {
                       // Kotlin evaluates arguments left to right, so the reads follow the write
                       // order; swapping any two would shift every later value.
                       override fun createFromParcel(source: Parcel): GameScoreBucket = GameScoreBucket(
                       source.readString(),
                       if (source.readInt() != 0) source.readDouble() else null,
                       source.readString(),
                       if (source.readInt() != 0) source.readDouble() else null,
                       if (source.readInt() != 0) source.readDouble() else null,
                       source.readString(),
                       if (source.readInt() != 0) source.readInt() else null
               )
                       override fun newArray(size: Int): Array<GameScoreBucket?> = arrayOfNulls(size)
               }
       }
}
