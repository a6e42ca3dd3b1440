package com.privetec.android.speakerswire.webview.models

/**
 * How often the web view re-sends the user info to the page before giving up: at most maxTries
 * times, waiting interval between tries. Read with Gson from remote config.
 */
data class UserInfoJobParams(
    val maxTries: Int = 5,
    val interval: Long = 3
)
