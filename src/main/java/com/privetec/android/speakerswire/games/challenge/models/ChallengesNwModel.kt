/*
 * Groups a stats block, some display text and a list of challenge progress entries that Gson
 * parses, and flattens them into an Android Parcel and back. writeToParcel and ChallengesCreator
 * must walk the fields in the same order, with a 1 or 0 marker before each nullable object and
 * before the list. The list is written as a marker and its size, then a marker and a body for each
 * element, so null entries survive the round trip.
 */
package com.privetec.android.speakerswire.games.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChallengesNwModel(
        @SerializedName("stats") val stats: StatsNwModel?,
        @SerializedName("challengesTitle") val challengesTitle: String?,
        @SerializedName("note") val note: String?,
        @SerializedName("challengesData") val challenges: ArrayList<ChallengeProgressNwModel?>?,
        @SerializedName("referText") val referText: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesNwModel> = ChallengesCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "ChallengesNwModel(statsNwModel=$stats, challengesTitle=$challengesTitle, challengesTitlePS=$note, challengeProgressNwModels=$challenges, referText=$referText)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (stats != null) {
                writeInt(1)
                stats.writeToParcel(this, 0)
            } else writeInt(0)
            writeString(challengesTitle)
            writeString(note)
            // For example, the list [a, null] writes 1, 2, 1, a's fields, 0. An empty list writes
            // 1, 0 and is read back as an empty list, not null.
            if (challenges != null) {
                writeInt(1)
                writeInt(challenges.size)
                challenges.forEach {
                    if (it != null) {
                        writeInt(1)
                        it.writeToParcel(this, 0)
                    } else writeInt(0)
                }
            } else writeInt(0)
            writeString(referText)
        }
    }

    class ChallengesCreator : Parcelable.Creator<ChallengesNwModel> {
        override fun createFromParcel(dest: Parcel): ChallengesNwModel {
            return ChallengesNwModel(dest.run {
                if (readInt() != 0) {
                    StatsNwModel.CREATOR.createFromParcel(dest)
                } else null
            }, dest.readString(), dest.readString(), dest.run {
                if (readInt() != 0) {
                    // The size sets the ArrayList's capacity, and downTo(1) makes the loop run
                    // exactly size times. The loop counter itself is not used.
                    val size = readInt()
                    ArrayList<ChallengeProgressNwModel?>(size).apply {
                        size.downTo(1).forEach {
                            add(if (dest.readInt() != 0) {
                                ChallengeProgressNwModel.CREATOR.createFromParcel(dest)
                            } else null)
                        }
                    }
                } else null
            },dest.readString())
        }

        override fun newArray(size: Int): Array<ChallengesNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
