/*
 * Gson-mapped description of one contest, read from snake_case JSON keys. Every property has a
 * default, so an absent key leaves that property at its default: null for most fields and false
 * for isPremium. Entry fee and rewards reuse P2PRewardModel, which toUiModel turns into UI values.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

data class Contest(
    @field:SerializedName("contest_id") val contestId: String? = null,
    @field:SerializedName("contest_type") val contestType: String? = null,
    @field:SerializedName("remaining_text") val remainingText: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("game_start_time") val gameStartTime: Long? = null,
    @field:SerializedName("game_end_time") val gameEndTime: Long? = null,
    @field:SerializedName("entry_fee") val entryFee: P2PRewardModel? = null,
    @field:SerializedName("reward") val rewards: List<P2PRewardModel>? = null,
    @field:SerializedName("status") val status: Int? = null,
    @field:SerializedName("slots") val slots: Int? = null,
    @field:SerializedName("total_slots") val totalSlots: Int? = null,
    @field:SerializedName("time_left_to_end") val timeLeftToEnd: Long? = null,
    @field:SerializedName("time_left_to_start") val timeLeftToStart: Long? = null,
    @field:SerializedName("prize_per_head") val prizePerHead: List<PrizePerHead>? = null,
    @field:SerializedName("is_premium") val isPremium: Boolean = false
)
