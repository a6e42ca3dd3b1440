/*
 * Carries one viewer record for Gson: each field is bound to the JSON key in its @SerializedName
 * and defaults to null or zero.
 */
package com.privetec.android.speakerswire.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseViewersDataModel(
    @SerializedName("handle")
    var handle: String? = null,

    @SerializedName("profilePicUrl")
    var profilePicUrl: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("userId")
    var userId: Long = 0
)
