/*
 * Holds the settings of one card game type, filled from JSON by Gson through the serialized key
 * names and passed between Android components as a Parcelable. writeToParcel writes every field in
 * a fixed order, and createFromParcel reads them back in exactly the same order, so the two
 * methods must always change together. Each nullable number is preceded by an int presence flag (1
 * present, 0 null). Strings rely on Parcel's own null handling. The two nested lists write a flag,
 * a size and then each element through GameScoreBucket's and CardRounds' own parcel methods.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: pollingInterval fills pollingFreq,
 * lifeConsumeOptionStartRoundNumber fills lifeConsumeAfter, and lifeConsumeOptionEndRoundNumber
 * fills lifeConsumeBefore. Every property is nullable, so the parcel code records whether each one
 * is present.
 */
data class CardGameTypeDetails(
        @SerializedName("gameId")
        val gameId: String?,
        @SerializedName("roundsCount")
        val roundsCount: Int?,
        @SerializedName("subRoundDuration")
        val subRoundDuration: Long?,
        @SerializedName("pointsPerLife")
        val pointsPerLife: Double?,
        @SerializedName("lifeConsumptionPointsThreshold")
        val lifeConsumptionPointsThreshold: Double?,
        @SerializedName("blindBetMultiplier")
        val blindBetMultiplier: Double?,
        @SerializedName("seenBetMultiplier")
        val seenBetMultiplier: Double?,
        @SerializedName("waitTimeBeforeRound")
        val waitTimeBeforeRound: Long?,
        @SerializedName("waitTimeAfterRound")
        val waitTimeAfterRound: Long?,
        @SerializedName("pollingInterval")
        val pollingFreq: Long?,
        @SerializedName("initialPointsReward")
        val initialPointsReward: Double?,
        @SerializedName("lifeConsumeOptionStartRoundNumber")
        val lifeConsumeAfter: Int?,
        @SerializedName("lifeConsumeOptionEndRoundNumber")
        val lifeConsumeBefore: Int?,
        @SerializedName("maxLivesPerGame")
        val maxLivesPerGame: Int?,
        @SerializedName("numberOfPlayer1Cards")
        val numberOfPlayer1Cards: Int?,
        @SerializedName("numberOfFlipCards")
        val numberOfFlipCards: Int?,
        @SerializedName("numberOfPlayer2Cards")
        val numberOfPlayer2Cards: Int?,
        @SerializedName("cardsBaseUrl")
        val cardsBaseUrl: String?,
        @SerializedName("fillerDuration")
        val fillerDuration: Long?,
        @SerializedName("subRoundFillerDuration")
        val subRoundFillerDuration: Long?,
        @SerializedName("joinThreshold")
        val joinThreshold: Long?,
        @SerializedName("scoreBuckets")
        val scoreBuckets: List<GameScoreBucket>?,
        @SerializedName("rounds")
        val rounds: List<CardRounds>?) : Parcelable {

    // The order of writes here is the wire format, and createFromParcel depends on it. Inserting,
    // removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so gameId and cardsBaseUrl carry no
        // presence flag.
        dest.writeString(gameId)


        // Example: roundsCount = 5 writes the ints 1 then 5, while null writes a single 0. The
        // reader therefore consumes one int before it decides whether to read a value.
        if (roundsCount != null) {
            dest.writeInt(1)
            dest.writeInt(roundsCount)
        } else {
            dest.writeInt(0)
        }

        // Long fields use the same flag pattern with writeLong. The reader must use readLong at
        // this position, or the byte offsets drift.
        if (subRoundDuration != null) {
            dest.writeInt(1)
            dest.writeLong(subRoundDuration)
        } else {
            dest.writeInt(0)
        }

        // Double fields follow the same pattern with writeDouble and readDouble.
        if (pointsPerLife != null) {
            dest.writeInt(1)
            dest.writeDouble(pointsPerLife)
        } else {
            dest.writeInt(0)
        }

        if (lifeConsumptionPointsThreshold != null) {
            dest.writeInt(1)
            dest.writeDouble(lifeConsumptionPointsThreshold)
        } else {
            dest.writeInt(0)
        }

        if (blindBetMultiplier != null) {
            dest.writeInt(1)
            dest.writeDouble(blindBetMultiplier)
        } else {
            dest.writeInt(0)
        }

        if (seenBetMultiplier != null) {
            dest.writeInt(1)
            dest.writeDouble(seenBetMultiplier)
        } else {
            dest.writeInt(0)
        }

        if (waitTimeBeforeRound != null) {
            dest.writeInt(1)
            dest.writeLong(waitTimeBeforeRound)
        } else {
            dest.writeInt(0)
        }

        if (waitTimeAfterRound != null) {
            dest.writeInt(1)
            dest.writeLong(waitTimeAfterRound)
        } else {
            dest.writeInt(0)
        }

        if (pollingFreq != null) {
            dest.writeInt(1)
            dest.writeLong(pollingFreq)
        } else {
            dest.writeInt(0)
        }

        if (initialPointsReward != null) {
            dest.writeInt(1)
            dest.writeDouble(initialPointsReward)
        } else {
            dest.writeInt(0)
        }

        if (lifeConsumeAfter != null) {
            dest.writeInt(1)
            dest.writeInt(lifeConsumeAfter)
        } else {
            dest.writeInt(0)
        }

        if (lifeConsumeBefore != null) {
            dest.writeInt(1)
            dest.writeInt(lifeConsumeBefore)
        } else {
            dest.writeInt(0)
        }

        if (maxLivesPerGame != null) {
            dest.writeInt(1)
            dest.writeInt(maxLivesPerGame)
        } else {
            dest.writeInt(0)
        }

        if (numberOfPlayer1Cards != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfPlayer1Cards)
        } else {
            dest.writeInt(0)
        }

        if (numberOfFlipCards != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfFlipCards)
        } else {
            dest.writeInt(0)
        }

        if (numberOfPlayer2Cards != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfPlayer2Cards)
        } else {
            dest.writeInt(0)
        }

        // cardsBaseUrl sits between numberOfPlayer2Cards and fillerDuration in the stream, not
        // next to gameId. The reader matches this position.
        dest.writeString(cardsBaseUrl)

        if (fillerDuration != null) {
            dest.writeInt(1)
            dest.writeLong(fillerDuration)
        } else {
            dest.writeInt(0)
        }

        if (subRoundFillerDuration != null) {
            dest.writeInt(1)
            dest.writeLong(subRoundFillerDuration)
        } else {
            dest.writeInt(0)
        }

        if (joinThreshold != null) {
            dest.writeInt(1)
            dest.writeLong(joinThreshold)
        } else {
            dest.writeInt(0)
        }



        // The list layout is a presence flag, the size, and then a flag plus body for each
        // element. Example: two buckets produce 1, 2, 1, <bucket>, 1, <bucket>, and a null list
        // produces only 0.
        if (scoreBuckets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoreBuckets.size)
            for (gameScoreBucket in scoreBuckets) {
                if (null == gameScoreBucket) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Each element writes its fields inline rather than through writeParcelable,
                    // so no class name is stored. The reader must therefore call
                    // GameScoreBucket.CREATOR directly.
                    gameScoreBucket.writeToParcel(dest, 0)
                }
            }
        }

        // rounds uses the same flag, size and per-element layout as scoreBuckets, delegating to
        // CardRounds.writeToParcel.
        if (rounds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rounds.size)
            for (cardRounds in rounds) {
                if (null == cardRounds) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    cardRounds.writeToParcel(dest, 0)
                }
            }
        }
    }

    // Returns 0 because none of the written fields are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that it is exposed as the static CREATOR field that
    // Android looks up when unparceling.
    companion object CREATOR : Parcelable.Creator<CardGameTypeDetails> {
        override fun createFromParcel(source: Parcel): CardGameTypeDetails {
            val gameId = source.readString()
            // The flag is read first; the value is read only when the flag is nonzero, mirroring
            // the write side one for one.
            val roundsCount = if (source.readInt() == 0) null else source.readInt()
            val subRoundDuration = if (source.readInt() == 0) null else source.readLong()
            val pointsPerLife = if (source.readInt() == 0) null else source.readDouble()
            val lifeConsumptionPointsThreshold = if (source.readInt() == 0) null else source.readDouble()
            val blindBetMultiplier = if (source.readInt() == 0) null else source.readDouble()
            val seenBetMultiplier = if (source.readInt() == 0) null else source.readDouble()
            val waitTimeBeforeRound = if (source.readInt() == 0) null else source.readLong()
            val waitTimeAfterRound = if (source.readInt() == 0) null else source.readLong()
            val pollingFreq = if (source.readInt() == 0) null else source.readLong()
            val initialPointsReward = if (source.readInt() == 0) null else source.readDouble()
            val lifeConsumeAfter = if (source.readInt() == 0) null else source.readInt()
            val lifeConsumeBefore = if (source.readInt() == 0) null else source.readInt()
            val maxLivesPerGame = if (source.readInt() == 0) null else source.readInt()
            val numberOfPlayer1Cards = if (source.readInt() == 0) null else source.readInt()
            val numberOfFlipCards = if (source.readInt() == 0) null else source.readInt()
            val numberOfPlayer2Cards = if (source.readInt() == 0) null else source.readInt()

            // Read at the same position where writeToParcel wrote it, after numberOfPlayer2Cards.
            val cardsBaseUrl = source.readString()
            val fillerDuration = if (source.readInt() == 0) null else source.readLong()
            val subRoundFillerDuration = if (source.readInt() == 0) null else source.readLong()
            val joinThreshold = if (source.readInt() == 0) null else source.readLong()
            // Rebuilds the list by reading the flag, then the count, then each element's flag and
            // body. A flag of 0 gives a null list, while a count of 0 gives an empty list.
            val scoreBuckets: List<GameScoreBucket?>? = if (source.readInt() == 0) null else {
                val tempScoreBucketsCount = source.readInt()
                val tempScoreBuckets = java.util.ArrayList<GameScoreBucket?>(tempScoreBucketsCount)
                // Counts down from the count to 1, so the body runs exactly count times. The
                // counter value itself is unused.
                for (tempScoreBucketCounterVar in tempScoreBucketsCount downTo 1)
                    tempScoreBuckets.add(if (source.readInt() == 0) null else GameScoreBucket.CREATOR.createFromParcel(source))
                tempScoreBuckets
            }

            // Rebuilds rounds with the same flag, count and per-element layout, using
            // CardRounds.CREATOR for each present element.
            val rounds: List<CardRounds?>? = if (source.readInt() == 0) null else {
                // This roundsCount is local to the block and shadows the outer roundsCount only
                // here. The constructor call below still receives the outer value read from the
                // stream.
                val roundsCount = source.readInt()
                val tempRounds = java.util.ArrayList<CardRounds?>(roundsCount)
                for (tempRoundsCounterVar in roundsCount downTo 1)
                    tempRounds.add(if (source.readInt() == 0) null else CardRounds.CREATOR.createFromParcel(source))
                tempRounds
            }

            // Arguments are positional and follow the constructor's declaration order, which here
            // also matches the read order.
            return CardGameTypeDetails(gameId, roundsCount, subRoundDuration, pointsPerLife,
                    lifeConsumptionPointsThreshold, blindBetMultiplier, seenBetMultiplier,
                    waitTimeBeforeRound, waitTimeAfterRound, pollingFreq, initialPointsReward, lifeConsumeAfter,
                    lifeConsumeBefore, maxLivesPerGame, numberOfPlayer1Cards, numberOfFlipCards,
                    numberOfPlayer2Cards, cardsBaseUrl, fillerDuration, subRoundFillerDuration,
                    joinThreshold, scoreBuckets as ArrayList<GameScoreBucket>?, rounds as ArrayList<CardRounds>?)
        }

        /**
         * Android uses this to allocate arrays when unparceling arrays of this type. Every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<CardGameTypeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
