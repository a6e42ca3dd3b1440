/*
 * Gson-mapped trivia settings: two poll frequencies, a poll URL and two flags that disable
 * signalling.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class TriviaConfig(
    @SerializedName("pollFreqPriorQ1")
    val pollFreqPriorQ1: Long? = null,
    @SerializedName("pollFreqPostQ1")
    val pollFreqPostQ1: Long? = null,
    @SerializedName("pollUrl")
    val pollUrl: String? = null,
    @SerializedName("disableSignallingForQuestions")
    val disableSignallingForQuestions: Boolean? = false,
    @SerializedName("disableSignallingForStats")
    val disableSignallingForStats: Boolean? = false
)
