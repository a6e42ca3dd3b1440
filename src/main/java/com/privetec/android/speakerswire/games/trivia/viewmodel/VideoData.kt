/*
 * Holds a video count and a timestamp that Gson reads from the keys videos_count and ts.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import com.google.gson.annotations.SerializedName

data class VideoData(@SerializedName("videos_count") val videos_count: Int, @SerializedName("ts") val timeStamp: Long)
