/*
 * Outcome of an HTTP connection: an OkHttpClient, or the exception.
 */
package com.privetec.android.speakerswire.games.common.models

import okhttp3.OkHttpClient

sealed class Result {
    class Connected(val client : OkHttpClient) : Result()
    class Failed(val exception : Exception) : Result()
}
