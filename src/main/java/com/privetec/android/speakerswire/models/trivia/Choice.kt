/*
 * Gson-mapped choice with a prefix, id and statement that default to empty strings, plus a
 * nullable count, the only field without @Expose.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Choice(
    @Expose
    @SerializedName("prefix")
    var prefix: String = "",
    @Expose
    @SerializedName("id")
    var choiceId: String = "",
    @SerializedName("count")
    var count: Long? = null,
    @Expose
    @SerializedName("statement")
    var statement: String = ""
)
