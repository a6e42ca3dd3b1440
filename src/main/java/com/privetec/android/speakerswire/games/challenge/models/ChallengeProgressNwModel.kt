/*
 * Holds one challenge's progress as Gson parses it from the JSON keys in @SerializedName, and
 * carries it through an Android Parcel. writeToParcel writes the fields in declaration order and
 * puts a 1 or 0 marker before each nullable number or nested object. ChallengeProgressCreator
 * reads the fields back in the same order to rebuild the object. Reward and currency are written
 * inline through their own writeToParcel and read back with their CREATORs. Any change to field
 * order or markers must therefore be made on both sides.
 */
package com.privetec.android.speakerswire.games.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

data class ChallengeProgressNwModel(
        @SerializedName("id") val challengeId: Long?,
        @SerializedName("title") val title: String?,
        @SerializedName("maxProgress") val maxProgress: Int?,
        @SerializedName("currentProgress") val currentProgress: Int?,
        @SerializedName("noOfTimesCompleted") val noOfTimesCompleted: Int?,
        @SerializedName("startTime") val startTime: Long?,
        @SerializedName("endTime") val endTime: Long?,
        @SerializedName("reward") private val reward: RewardNwModel?,
        @SerializedName("currency") private val currency: CurrencyNwModel?,
        @SerializedName("progressMessage") val progressMessage: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeProgressNwModel> = ChallengeProgressCreator()
    }

    override fun describeContents() = 0

    /**
     * Replaces the data class toString so that it includes the private reward and currency, and
     * labels challengeId as id.
     */
    override fun toString(): String {
        return "ChallengeProgressNwModel(id=$challengeId, title=$title, maxProgress=$maxProgress, currentProgress=$currentProgress, noOfTimesCompleted=$noOfTimesCompleted, startTime=$startTime, endTime=$endTime, rewardNwModel=$reward, currency=$currency, progressMessage=$progressMessage)"
    }

    /**
     * Each nullable Long, Int or nested model gets a presence Int first: challengeId = 42 writes 1
     * and then 42, while null writes only 0. Strings have no marker because writeString already
     * records null and readString returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (challengeId != null) {
                writeInt(1)
                writeLong(challengeId)
            } else writeInt(0)
            writeString(title)
            if (maxProgress != null) {
                writeInt(1)
                writeInt(maxProgress)
            } else writeInt(0)
            if (currentProgress != null) {
                writeInt(1)
                writeInt(currentProgress)
            } else writeInt(0)
            if (noOfTimesCompleted != null) {
                writeInt(1)
                writeInt(noOfTimesCompleted)
            } else writeInt(0)
            if (startTime != null) {
                writeInt(1)
                writeLong(startTime)
            } else writeInt(0)
            if (endTime != null) {
                writeInt(1)
                writeLong(endTime)
            } else writeInt(0)
            if (reward != null) {
                writeInt(1)
                reward.writeToParcel(this, 0)
            } else writeInt(0)
            if (currency != null) {
                writeInt(1)
                currency.writeToParcel(this, 0)
            } else writeInt(0)
            writeString(progressMessage)
        }
    }

    class ChallengeProgressCreator : Parcelable.Creator<ChallengeProgressNwModel> {
        override fun createFromParcel(source: Parcel): ChallengeProgressNwModel {
            // Kotlin evaluates constructor arguments left to right, so each block reads the Parcel
            // in exactly the order writeToParcel wrote it. Any non-zero marker counts as present.
            return ChallengeProgressNwModel(source.run {
                if (readInt() != 0) readLong() else null
            }, source.readString(), source.run {
                if (readInt() != 0) readInt() else null
            }, source.run {
                if (readInt() != 0) readInt() else null
            }, source.run {
                if (readInt() != 0) readInt() else null
            }, source.run {
                if (readInt() != 0) readLong() else null
            }, source.run {
                if (readInt() != 0) readLong() else null
            }, source.run {
                if (readInt() != 0) {
                    RewardNwModel.CREATOR.createFromParcel(source)
                } else null
            }, source.run {
                if (readInt() != 0) {
                    CurrencyNwModel.CREATOR.createFromParcel(source)
                } else null
            },source.readString())
        }

        override fun newArray(size: Int): Array<ChallengeProgressNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
