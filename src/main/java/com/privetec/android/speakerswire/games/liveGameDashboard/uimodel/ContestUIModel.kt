/*
 * Holds what a screen needs to show one contest, and lets it pass between Android components as a
 * Parcelable. Most values are fixed at construction. The live-timing fields change only through
 * resetLiveState and markLive, while userScore, winningText and isWinner have public setters.
 * Status and entry-fee labels are derived from these fields on each read. writeToParcel and the
 * private parcel constructor must handle the same fields in the same order, including the nested
 * entry fee, reward and prize list, or every later value is restored from the wrong position.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

import android.os.Parcel
import android.os.Parcelable

import com.privetec.android.speakerswire.games.liveGameDashboard.model.P2PRewardUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.model.PrizePerHead

class ContestUIModel(
    val contestId: String,
    val contestType: String,
    val minitileImageUrl: String? = null,
    val coverImageUrl: String? = null,
    val bannerImageUrl: String? = null,
    val remainingText: String? = null,
    val howToPlayWebUrl: String,
    val title: String,
    val startTime: Long,
    val endTime: Long,
    timeLeftToStart: Long,
    timeLeftToEnd: Long,
    isLive: Boolean,
    val entryFee: P2PRewardUIModel,
    val reward: P2PRewardUIModel,
    val slots: Int,
    val totalSlots: Int,
    userScore: Long,
    val prizePerHead: List<PrizePerHead>,
    val gameTimeInterval: String,
    val entryCoinImageRes: Int,
    val rewardCoinImageRes: Int,
    val filledSlotsPercentage: Int,
    winningText: String? = null,
    isWinner: Boolean? = false,
    val isRegistered: Boolean = false
) : Parcelable {

    /**
     * The constructor values are copied into properties with private setters, so only this class's
     * methods can change the live timing.
     */
    var timeLeftToStart = timeLeftToStart
        private set
    var timeLeftToEnd = timeLeftToEnd
        private set
    var isLive = isLive
        private set
    /**
     * equals and hashCode read these writable values, so change them only while the object is not
     * a key in a hashed collection, or lookups stop finding it.
     */
    var userScore = userScore
    var winningText = winningText
    var isWinner = isWinner

    // 3 = expired, 2 = live, 1 = scheduled
    val statusCode: Int
        get() = when {
            // Checked before isLive, so a time left to end of 0 or below reports 3 even while
            // isLive is true.
            timeLeftToEnd <= 0L -> 3
            // Reached only when timeLeftToEnd is positive: for example, 5000 with isLive true
            // gives 2, and 5000 with isLive false gives 1.
            isLive -> 2
            else -> 1
        }

    /**
     * Recomputed on each read; for example, statusCode 1 falls to the else branch of statusLabel
     * and reads Scheduled.
     */
    val statusText: String
        get() = statusLabel(statusCode)

    val entryFeeType: EntryFeeType
        get() = if (entryFee.units > 0) {
            EntryFeeType.PAID
        } else {
            EntryFeeType.FREE
        }

    val entryFeeLabel: String
        get() = when (entryFeeType) {
            EntryFeeType.FREE -> "Free"
            EntryFeeType.PAID -> "Paid"
        }

    val entryFeeText: String
        get() = entryFee.unitType

    /**
     * Afterwards statusCode reads 3, because timeLeftToEnd becomes 0 and that check comes first.
     */
    fun resetLiveState() {
        isLive = false
        timeLeftToStart = 0
        timeLeftToEnd = 0
    }

    /**
     * Leaves timeLeftToEnd unchanged, so statusCode becomes 2 only if that value is still
     * positive; after resetLiveState it stays 3.
     */
    fun markLive() {
        isLive = true
        timeLeftToStart = 0
    }

    /**
     * Android looks up this creator by the name CREATOR, and it rebuilds instances through the
     * private parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ContestUIModel> {
        override fun createFromParcel(parcel: Parcel): ContestUIModel {
            return ContestUIModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<ContestUIModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares every constructor value, including the mutable ones, so two models with the same
     * contestId differ once their timing or score diverges.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContestUIModel) return false

        if (contestId != other.contestId) return false
        if (contestType != other.contestType) return false
        if (minitileImageUrl != other.minitileImageUrl) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        if (remainingText != other.remainingText) return false
        if (howToPlayWebUrl != other.howToPlayWebUrl) return false
        if (title != other.title) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (timeLeftToStart != other.timeLeftToStart) return false
        if (timeLeftToEnd != other.timeLeftToEnd) return false
        if (isLive != other.isLive) return false
        if (entryFee != other.entryFee) return false
        if (reward != other.reward) return false
        if (slots != other.slots) return false
        if (totalSlots != other.totalSlots) return false
        if (userScore != other.userScore) return false
        if (prizePerHead != other.prizePerHead) return false
        if (gameTimeInterval != other.gameTimeInterval) return false
        if (entryCoinImageRes != other.entryCoinImageRes) return false
        if (rewardCoinImageRes != other.rewardCoinImageRes) return false
        if (filledSlotsPercentage != other.filledSlotsPercentage) return false
        if (winningText != other.winningText) return false
        if (isWinner != other.isWinner) return false
        if (isRegistered != other.isRegistered) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with nulls as 0 and Booleans as 1 or
     * 0, so models that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = contestId.hashCode()
        result = 31 * result + contestType.hashCode()
        result = 31 * result + (minitileImageUrl?.hashCode() ?: 0)
        result = 31 * result + (coverImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (remainingText?.hashCode() ?: 0)
        result = 31 * result + howToPlayWebUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + timeLeftToStart.hashCode()
        result = 31 * result + timeLeftToEnd.hashCode()
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + entryFee.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + slots
        result = 31 * result + totalSlots
        result = 31 * result + userScore.hashCode()
        result = 31 * result + prizePerHead.hashCode()
        result = 31 * result + gameTimeInterval.hashCode()
        result = 31 * result + entryCoinImageRes
        result = 31 * result + rewardCoinImageRes
        result = 31 * result + filledSlotsPercentage
        result = 31 * result + (winningText?.hashCode() ?: 0)
        result = 31 * result + (isWinner?.hashCode() ?: 0)
        result = 31 * result + (if (isRegistered) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ContestUIModel(contestId=$contestId, contestType=$contestType, minitileImageUrl=$minitileImageUrl, coverImageUrl=$coverImageUrl, bannerImageUrl=$bannerImageUrl, remainingText=$remainingText, howToPlayWebUrl=$howToPlayWebUrl, title=$title, startTime=$startTime, endTime=$endTime, timeLeftToStart=$timeLeftToStart, timeLeftToEnd=$timeLeftToEnd, isLive=$isLive, entryFee=$entryFee, reward=$reward, slots=$slots, totalSlots=$totalSlots, userScore=$userScore, prizePerHead=$prizePerHead, gameTimeInterval=$gameTimeInterval, entryCoinImageRes=$entryCoinImageRes, rewardCoinImageRes=$rewardCoinImageRes, filledSlotsPercentage=$filledSlotsPercentage, winningText=$winningText, isWinner=$isWinner, isRegistered=$isRegistered)"
    }

    /**
     * Writes the fields in a fixed order that the parcel constructor reads back. A new field needs
     * a matching slot in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contestId)
        parcel.writeString(contestType)
        parcel.writeString(minitileImageUrl)
        parcel.writeString(coverImageUrl)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(remainingText)
        parcel.writeString(howToPlayWebUrl)
        parcel.writeString(title)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeLong(timeLeftToStart)
        parcel.writeLong(timeLeftToEnd)
        parcel.writeInt(if (isLive) 1 else 0)
        // Nested models write themselves inline with no marker, so the reader must call their
        // creators at exactly this point.
        entryFee.writeToParcel(parcel, 0)
        reward.writeToParcel(parcel, 0)
        parcel.writeInt(slots)
        parcel.writeInt(totalSlots)
        parcel.writeLong(userScore)
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(prizePerHead.size)
        prizePerHead.forEach { prize ->
            prize.writeToParcel(parcel, 0)
        }
        parcel.writeString(gameTimeInterval)
        parcel.writeInt(entryCoinImageRes)
        parcel.writeInt(rewardCoinImageRes)
        parcel.writeInt(filledSlotsPercentage)
        parcel.writeString(winningText)
        // A nullable Boolean takes a presence int and then the value: true writes 1,1, false
        // writes 1,0, and null writes a single 0.
        if (isWinner != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isWinner!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isRegistered) 1 else 0)
    }

    /**
     * 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order as writeToParcel. The non-null assertions throw if a required string
     * comes back null, as happens with a misaligned parcel.
     */
    private constructor(parcel: Parcel) : this(
        contestId = parcel.readString()!!,
        contestType = parcel.readString()!!,
        minitileImageUrl = parcel.readString(),
        coverImageUrl = parcel.readString(),
        bannerImageUrl = parcel.readString(),
        remainingText = parcel.readString(),
        howToPlayWebUrl = parcel.readString()!!,
        title = parcel.readString()!!,
        startTime = parcel.readLong(),
        endTime = parcel.readLong(),
        timeLeftToStart = parcel.readLong(),
        timeLeftToEnd = parcel.readLong(),
        isLive = parcel.readInt() != 0,
        entryFee = P2PRewardUIModel.CREATOR.createFromParcel(parcel),
        reward = P2PRewardUIModel.CREATOR.createFromParcel(parcel),
        slots = parcel.readInt(),
        totalSlots = parcel.readInt(),
        userScore = parcel.readLong(),
        prizePerHead = List(parcel.readInt()) {
            // One creator call per counted entry, read in turn.
            PrizePerHead.CREATOR.createFromParcel(parcel)
        },
        gameTimeInterval = parcel.readString()!!,
        entryCoinImageRes = parcel.readInt(),
        rewardCoinImageRes = parcel.readInt(),
        filledSlotsPercentage = parcel.readInt(),
        winningText = parcel.readString(),
        // a presence flag precedes the value
        isWinner = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isRegistered = parcel.readInt() != 0
    )
}
