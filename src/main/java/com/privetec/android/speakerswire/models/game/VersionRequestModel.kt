/*
 * Request body that Gson serializes under the annotated keys, pairing a device OS string with an
 * integer version code.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class VersionRequestModel(
    @SerializedName("deviceOS")
    val deviceOS: String,
    @SerializedName("versionCode")
    val versionCode: Int
)
