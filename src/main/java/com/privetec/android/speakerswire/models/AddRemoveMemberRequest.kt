/*
 * Gson request body carrying a private list of user ids.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AddRemoveMemberRequest(
    @SerializedName("userIds")
    private var userIds: List<Long>? = null
)
