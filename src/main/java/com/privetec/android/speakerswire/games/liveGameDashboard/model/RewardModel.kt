/*
 * Describes a single reward as Gson reads it from snake_case JSON keys. Every field is nullable
 * and defaults to null, so an absent key leaves that property null.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

data class RewardModel(
    @field:SerializedName("reward_id") val rewardId: String? = null,
    @field:SerializedName("part_key") val partKey: Long? = null,
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("reward_status") val rewardStatus: String? = null,
    @field:SerializedName("cta_text") val ctaText: String? = null,
    @field:SerializedName("reward_type") val rewardType: String? = null,
    @field:SerializedName("reward_units") val rewardUnits: String? = null
)
