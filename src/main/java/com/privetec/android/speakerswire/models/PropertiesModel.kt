/*
 * Holds app settings read from JSON by Gson; every field is nullable and defaults to null, so any
 * missing key leaves its property null.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class PropertiesModel(
		@SerializedName("agoraAppID")
		val agoraAppId: String? = null,
		@SerializedName("games")
		val games: GamesConfig? = null,
		@SerializedName("gamification")
		val gamification: GamificationModel? = null,
		@SerializedName("gone_fishing_message")
		val goneFishingMessage: String? = null,
		@SerializedName("video_ad_rewards")
		val videoAdRewards: VideoAdRewardsConfig? = null
)
