/*
 * Request body to promote a list of user ids, naming the promotion type and the promoter type.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class PromoteUsersRequest(
    @SerializedName("userIds")
    val userIds: ArrayList<Long>? = null,
    @SerializedName("userPriviledgePromotionType")
    val promotionType: String? = null,
    @SerializedName("priviledgePromoterType")
    val userPriviledgePromoter: String? = null
)
