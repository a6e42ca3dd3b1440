/*
 * Holds one participant's status and profile fields, with defaults so the object can be built
 * empty, and sorts the status string into groups.
 */
package com.privetec.android.speakerswire.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseDataParticipantModel (@SerializedName("status") var status: String? = null,
                                         @SerializedName("userId") var userId: Long = 0L,
                                         @SerializedName("userName") var userName: String? = null,
                                         @SerializedName("handle") var handle: String? = null,
                                         @SerializedName("profilePicUrl") var profilePicUrl: String? = null){

    fun isLive(): Boolean {
        return this.status == "JOINED" || this.status == "STARTED_EVENT"
    }

    /**
     * The two status groups in isLive and canJoin do not overlap, so no status is both live and
     * joinable. A null or unknown status is neither.
     */
    fun canJoin(): Boolean {
        return this.status == "LEFT" || this.status == "INVITED" || this.status == "ACCEPTED"
    }
}
