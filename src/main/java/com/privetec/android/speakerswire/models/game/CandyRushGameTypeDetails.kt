/*
 * Holds a game type's settings, filled from JSON by Gson under the serialized names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the private Parcel constructor reads them back in that same order, so the two must
 * always change together. Numeric fields and the bucket list carry a leading int flag. Strings
 * rely on writeString's own null handling, and each bucket goes through GameScoreBucket's own
 * parcel code.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CandyRushGameTypeDetails(
    @SerializedName("livesPerGame")
    var livesPerGame: Int? = 0,
    @SerializedName("lifeConsumeMultiplier")
    var lifeConsumedMultiplier: Double? = null,
    @SerializedName("joinThreshold")
    var joinThreshold: Long? = null,
    @SerializedName("roundDuration")
    var roundDuration: Long? = null,
    @SerializedName("roundsCount")
    var roundsCount: Int? = 0,
    @SerializedName("assetsConfigUrl")
    var assetsConfigUrl: String? = null,
    @SerializedName("scoreFormula")
    var scoreFormula: String? = null,
    @SerializedName("fillerDuration")
    var fillerDuration: Long? = null,
    @SerializedName("scoreBuckets")
    var scoreBuckets: ArrayList<GameScoreBucket>? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. For each
     * flagged field, a flag of 0 gives null and no value is read, so a stored livesPerGame of 3 is
     * read back as the pair 1, 3, while a null one is read as a lone 0.
     */
    private constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readInt().takeIf { it != 0 }?.let {
            val list = mutableListOf<GameScoreBucket>()
            // The loop post-decrements, so a size of 2 runs twice (2, then 1) and stops at 0. Each
            // bucket is read with GameScoreBucket's CREATOR, which must consume exactly what
            // bucket.writeToParcel wrote, or every later read goes out of step.
            var size = source.readInt()
            while (size-- != 0) {
                list.add(GameScoreBucket.CREATOR.createFromParcel(source))
            }
            ArrayList(list)
        }
    )

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        livesPerGame?.also {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        lifeConsumedMultiplier?.also {
            writeInt(1)
            writeDouble(it)
        } ?: run {
            writeInt(0)
        }
        joinThreshold?.also {
            writeInt(1)
            writeLong(it)
        } ?: run {
            writeInt(0)
        }
        roundDuration?.also {
            writeInt(1)
            writeLong(it)
        } ?: run {
            writeInt(0)
        }
        roundsCount?.also {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        // These two strings need no flag because Parcel.writeString records null itself and
        // readString hands it back.
        writeString(assetsConfigUrl)
        writeString(scoreFormula)
        fillerDuration?.also {
            writeInt(1)
            writeLong(it)
        } ?: run {
            writeInt(0)
        }
        scoreBuckets?.also { list ->
            writeInt(1)
            writeInt(list.size)
            list.forEach { bucket ->
                bucket.writeToParcel(this, 0)
            }
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CandyRushGameTypeDetails> = object :
            Parcelable.Creator<CandyRushGameTypeDetails> {
            override fun createFromParcel(source: Parcel): CandyRushGameTypeDetails = CandyRushGameTypeDetails(source)

            override fun newArray(size: Int): Array<CandyRushGameTypeDetails?> = arrayOfNulls(size)
        }
    }
}
