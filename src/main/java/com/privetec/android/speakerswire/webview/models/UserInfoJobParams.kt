package com.privetec.android.speakerswire.webview.models

import com.google.gson.annotations.SerializedName

/**
 * How often the web view asks the page for the user's info: at most maxTries times, waiting
 * interval milliseconds between tries. Read from remote config.
 */
data class UserInfoJobParams(
    @SerializedName("maxTries") val maxTries: Int,
    @SerializedName("interval") val interval: Long
)
