/*
 * Holds two Gson-mapped flags for the rewarded video option on the feed and invite pages; a
 * missing key leaves false.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class RewardedVideoAdConfig (
    @SerializedName("enable_reward_option_feedpage") val enableRewardOptionFeedpage: Boolean = false,
    @SerializedName("enable_reward_option_invite_earn_page") val enableRewardOptionInviteEarnPage: Boolean = false
)
