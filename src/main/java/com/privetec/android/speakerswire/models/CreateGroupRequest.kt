package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * Request model for create group
 */
data class CreateGroupRequest(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("desc")
        val description: String? = null,
        @SerializedName("imageData")
        val imageArray: String? = null,
        @SerializedName("memberIds")
        val memberIds: List<Long>? = null
)
