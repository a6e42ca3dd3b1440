/*
 * Gson reads a video feed response into nullable fields named after their JSON keys, with content
 * holding the ContentItem entries. Every field defaults to null, so an absent key leaves its field
 * null.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class VideoFeed(
    @SerializedName("number")
    val number: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("last")
    val last: Boolean? = null,
    @SerializedName("numberOfElements")
    val numberOfElements: Int? = null,
    @SerializedName("sort")
    val sort: Any? = null,
    @SerializedName("content")
    val content: List<ContentItem>? = null,
    @SerializedName("first")
    val first: Boolean? = null
)
