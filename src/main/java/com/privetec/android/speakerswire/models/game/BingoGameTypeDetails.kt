/*
 * Holds a bingo game type's settings, such as sequence size, life costs, pots and timings, and
 * flattens them into a Parcel and back. Every nullable field is written as a 1 or 0 presence flag,
 * with its value following only when the flag is 1. The Parcel constructor reads flags and values
 * in exactly that order, so both sides must change together.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel

/**
 * Kotlin callers must pass pots, which has no default; the Int fields default to 0 and the two
 * Long timings to null.
 */
data class BingoGameTypeDetails(@SerializedName("sequenceSize") var sequenceSize: Int? = 0,
                                @SerializedName("lifeConsumeBefore") var lifeConsumeBefore: Int? = 0,
                                @SerializedName("lifeConsumeAfter") var lifeConsumeAfter: Int? = 0,
                                @SerializedName("livesPerGame") var livesPerGame: Int? = 0,
                                @SerializedName("pots") var pots: ArrayList<PotNwModel?>?,
                                @SerializedName("delayBetweenNumbers") var delayBetweenNumbers: Long? = null,
                                @SerializedName("sequenceDisplayDuration") var numberDisplayDuration: Long? = null) : Parcelable {
    /**
     * Each field reads its flag first; a zero flag yields null here, not the constructor's default
     * of 0, so an unset field stays null after a round trip.
     */
    constructor(source: Parcel) : this(
            (if (source.readInt() != 0) source.readInt() else null),
            (if (source.readInt() != 0) source.readInt() else null),
            (if (source.readInt() != 0) source.readInt() else null),
            (if (source.readInt() != 0) source.readInt() else null),
            if (source.readInt() != 0) {
                // For example, a list of [pot, null] is written as 1, 2, 1, the pot's fields, 0,
                // and this reads the 2 as count.
                source.readInt().let { count ->
                    ArrayList<PotNwModel?>(count).apply {
                        repeat(count, {
                            // Per-entry flags keep null pots in their positions.
                            add(if (source.readInt() != 0) PotNwModel.CREATOR.createFromParcel(source) else null)
                        })
                    }
                }
            } else null,
            if (source.readInt() != 0) source.readLong() else null,
            if (source.readInt() != 0) source.readLong() else null

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        sequenceSize?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        lifeConsumeBefore?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        lifeConsumeAfter?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        livesPerGame?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }?: dest.writeInt(0)

        pots?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                if(it != null) {
                    dest.writeInt(1)
                    // The pot writes inline into the same dest, so its fields must be consumed by
                    // PotNwModel.CREATOR right after its flag.
                    it.writeToParcel(dest, 0)
                }
                else
                    dest.writeInt(0)
            }
        } ?: dest.writeInt(0)

        delayBetweenNumbers?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        numberDisplayDuration?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BingoGameTypeDetails> = object : Parcelable.Creator<BingoGameTypeDetails> {
            override fun createFromParcel(source: Parcel): BingoGameTypeDetails = BingoGameTypeDetails(source)
            override fun newArray(size: Int): Array<BingoGameTypeDetails?> = arrayOfNulls(size)
        }
    }
}
