/*
 * Holds the nullable image and how-to-play URL templates sent under the contests response's "meta"
 * key. Each property maps from a snake_case key and defaults to null when that key is absent.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

data class ContestsMetadata(
    @field:SerializedName("mini_tile_image_url_template") val miniTileImageUrlTemplate: String? = null,
    @field:SerializedName("cover_image_url_template") val coverImageUrlTemplate: String? = null,
    @field:SerializedName("banner_image_url_template") val bannerImageUrlTemplate: String? = null,
    @field:SerializedName("how_to_play_web_url_template") val howToPlayWebUrlTemplate: String? = null
)
