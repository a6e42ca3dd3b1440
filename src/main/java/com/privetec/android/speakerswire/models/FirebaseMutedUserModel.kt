/*
 * Records a user's mute flag, timestamp and userId, all with defaults, so it can be built with no
 * arguments.
 */
package com.privetec.android.speakerswire.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseMutedUserModel(@SerializedName("muted") var isMuted: Boolean = false,
                                  @SerializedName("timestamp") var timestamp: Long = 0L,
                                  var userId: Long = 0L
)
