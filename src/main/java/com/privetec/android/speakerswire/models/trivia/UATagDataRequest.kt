/*
 * Builds a request body that reports a device's push channel, token and tag changes; the builder
 * gathers added and removed tags, and build reads the channel id and token from the shared
 * UAirship push manager when it is called.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.urbanairship.UAirship

data class UATagDataRequest(
    @SerializedName("channelId") val channelId: String?,
    @SerializedName("registrationToken") val registrationToken: String?,
    @SerializedName("subscribedTags") val subscribedTags: Set<String>,
    @SerializedName("addedTags") val addedTags: Set<String>,
    @SerializedName("removedTags") val removedTags: Set<String>
){
    class Builder(private val subscribedTags: Set<String>){
        private val addedSet = HashSet<String>()
        private val removedSet = HashSet<String>()

        /**
         * Replaces, rather than merges with, any earlier set; null leaves the set empty.
         */
        fun addTags(set : Set<String>?) : Builder{
            addedSet.clear()
            set?.let { addedSet.addAll(it) }
            return this
        }

        fun removeTags(set: Set<String>?) : Builder{
            removedSet.clear()
            set?.let { removedSet.addAll(it) }
            return this
        }

        fun build() : UATagDataRequest{
            // The builder's own sets are passed in, so changing the builder afterwards changes
            // this request too.
            return UATagDataRequest(
                UAirship.shared().pushManager.channelId,
                UAirship.shared().pushManager.registrationToken,
                subscribedTags, addedSet, removedSet)
        }
    }
}
