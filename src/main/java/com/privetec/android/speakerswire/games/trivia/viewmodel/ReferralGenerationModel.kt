/*
 * Holds referral details that Gson fills from a response, with each property tied to its JSON key
 * by the annotation.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has a default, so the class can be built with no arguments.
 * referralCodeApplied starts as false and the rest as null.
 */
data class ReferralGenerationModel(@SerializedName("referralCode") var referralCode: String? = null,
                                   @SerializedName("isReferralCodeApplied") var referralCodeApplied: Boolean? = false,
                                   @SerializedName("shareMessage") var sharableMessage: String? = null,
                                   @SerializedName("referralMessage") var referralUIMessage: String? = null,
                                   @SerializedName("url") var CampaignUrl: String? = null
)
