/*
 * Pairs a grid id with an optional list of marked indexes, which is serialized as "markedIndexes"
 * even though the property is named numbers.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

data class BingoStat (

    @SerializedName("markedIndexes")
    val numbers:List<Int>?,
    @SerializedName("gridId")
    val gridId: String
)
