/*
 * Holds trivia game type details that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: question count, then languages, then reward details. Each nullable value is preceded by
 * an int flag, 1 for present and 0 for null. Lists also write their size, and the reward list adds
 * a flag before each element because its elements may themselves be null.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel

data class TriviaGameTypeDetails(
    @SerializedName("numberOfQuestions")
    var numberOfQuestions: Int? = 0,
    @SerializedName("languages")
    var languages: ArrayList<GameLanguageModel>? = null,
    @SerializedName("rewardsDetails")
    var inGameRewardDetailNwModels: ArrayList<InGameRewardDetailNwModel?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        numberOfQuestions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // The element type is non-null, so only the list gets a presence flag and items are
        // written back to back; the reader relies on this same layout.
        languages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { gameLanguageModel ->
                gameLanguageModel.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        inGameRewardDetailNwModels?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { inGameRewardDetailNwModel ->
                inGameRewardDetailNwModel?.let { rewardDetailNwModel ->
                    parcel.writeInt(1)
                    rewardDetailNwModel.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriviaGameTypeDetails> {
        override fun createFromParcel(parcel: Parcel): TriviaGameTypeDetails {
            // For example, a null count was written as a single 0, so only one int is read here
            // and the value stays null; a count of 10 was written as 1 then 10.
            val numberOfQuestions: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val languages: ArrayList<GameLanguageModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<GameLanguageModel>(size).apply {
                    // Counting down from size reads exactly size models, so a size of 0 reads none
                    // and yields an empty list rather than null.
                    var i = size
                    while (i != 0) {
                        add(GameLanguageModel.CREATOR.createFromParcel(parcel) as GameLanguageModel)
                        i--
                    }
                }
            } else {
                null
            }

            val inGameRewardDetailNwModels: ArrayList<InGameRewardDetailNwModel?>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<InGameRewardDetailNwModel?>(size).apply {
                    var i = size
                    while (i != 0) {
                        // Each element's own flag decides whether a model follows, so null entries
                        // come back in their original positions.
                        add(
                            if (parcel.readInt() != 0) InGameRewardDetailNwModel.CREATOR.createFromParcel(parcel) else null
                        )
                        i--
                    }
                }
            } else {
                null
            }

            return TriviaGameTypeDetails(numberOfQuestions, languages, inGameRewardDetailNwModels)
        }

        override fun newArray(size: Int): Array<TriviaGameTypeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
