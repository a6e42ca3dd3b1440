/*
 * Records whether a user was deleted, with a timestamp and key. userId has no SerializedName, so
 * Gson uses its property name.
 */
package com.privetec.android.speakerswire.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseDeletedUserModel(var userId: Long = 0L,
                                    @SerializedName("deleted") var isDeleted: Boolean = false,
                                    @SerializedName("timestamp") var timestamp: Long = 0L,
                                    @SerializedName("key") var key: String? = null
)
