/*
 * Carries a round number, a sub-round count, bet point limits and a scale interval, filled from
 * JSON by Gson and made Parcelable for passing between Android components. All five fields are
 * nullable and are written in declaration order, each as a presence flag followed by its value.
 * The private constructor reads them back in that same order.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardRounds(

    @SerializedName("roundNumber")
    val roundNumber: Int?,

    @SerializedName("numberOfSubRounds")
    val subRoundNumber: Int?,

    @SerializedName("minBetPoints")
    val minBetPoints: Double?,

    @SerializedName("maxBetPoints")
    val maxBetPoints: Double?,

    @SerializedName("roundBetScaleInterval")
    val roundBetScaleInterval: Int?
) : Parcelable {
    /**
     * Reading must mirror writeToParcel field by field. If minBetPoints was null, only a 0 was
     * written, so the flag check skips readDouble and the next readInt lands on maxBetPoints's
     * flag.
     */
    private constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
        source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() }
    )

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        roundNumber?.also {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        subRoundNumber?.also {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        minBetPoints?.also {
            writeInt(1)
            writeDouble(it)
        } ?: run {
            writeInt(0)
        }
        maxBetPoints?.also {
            writeInt(1)
            writeDouble(it)
        } ?: run {
            writeInt(0)
        }
        roundBetScaleInterval?.also {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardRounds> = object : Parcelable.Creator<CardRounds> {
            override fun createFromParcel(source: Parcel): CardRounds = CardRounds(source)

            override fun newArray(size: Int): Array<CardRounds?> = arrayOfNulls(size)
        }
    }
}
