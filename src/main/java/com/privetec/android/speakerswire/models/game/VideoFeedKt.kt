/*
 * Turns a VideoFeed's content items into VideoUIModel entries for display. videoList walks the
 * content list, passes each item through toVideoUIModel and keeps only the non-null results. Items
 * missing any required field are dropped without error, and the rest keep their feed order. A null
 * content list yields an empty list, not null.
 */
@file:JvmName("VideoFeedKt")

package com.privetec.android.speakerswire.models.game

import com.privetec.android.speakerswire.ui.home.model.BroadcasterUIModel
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel

fun VideoFeed.videoList(): List<VideoUIModel> {
    val result = mutableListOf<VideoUIModel>()
    content?.forEach {
        val uiModel = toVideoUIModel(it)
        uiModel?.run {
            result.add(this)
        }
    }
    return result
}

// Returns null when any field required by the UI model is missing.
fun toVideoUIModel(item: ContentItem?): VideoUIModel? {
    if (item == null) return null
    val streamId = item.streamId ?: return null
    val screenShotUrl = item.screenShotUrl ?: return null
    val description = item.description ?: return null
    val id = item.id ?: return null
    val recordedUrl = item.recordedUrl ?: return null

    val broadcaster = item.broadcaster ?: return null
    val handle = broadcaster.handle ?: return null
    // The profile photo URL is passed on even when null; of the broadcaster's fields, only the
    // handle and id are required.
    val profilePhoto = broadcaster.profilePhotoUrl
    val broadcasterId = broadcaster.id ?: return null

    // streamId becomes videoId, the screenshot becomes the thumbnail and the description becomes
    // the title, while watermarkVideoUrl is passed as is and may be null.
    return VideoUIModel(
        id = id,
        videoId = streamId,
        thumbnail = screenShotUrl,
        title = description,
        url = recordedUrl,
        watermarkVideoUrl = item.watermarkVideoUrl,
        videoPublisherUIModel = BroadcasterUIModel(broadcasterId, handle, profilePhoto)
    )
}
