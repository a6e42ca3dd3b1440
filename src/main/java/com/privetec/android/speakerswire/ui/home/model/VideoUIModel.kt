/*
 * Holds one video for the home screen lists; as a data class, its equality covers every field,
 * including the mutable watermarkVideoUrl and the nested broadcaster, and the diff callback relies
 * on that equality.
 */
package com.privetec.android.speakerswire.ui.home.model

data class VideoUIModel(
        val id: Long,
        val videoId : String,
        val thumbnail: String,
        val title: String,
        val url: String,
        val videoPublisherUIModel: BroadcasterUIModel,
        var watermarkVideoUrl: String?) {
    override fun toString(): String {
        return "VideoUIModel(id=$id, videoId=$videoId, thumbnail=$thumbnail, title=$title, url=$url, videoPublisherUIModel=$videoPublisherUIModel, watermarkVideoUrl=$watermarkVideoUrl)"
    }
}
