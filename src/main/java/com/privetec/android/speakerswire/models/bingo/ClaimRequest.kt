/*
 * Bundles the game and grid ids with an optional claim type, an optional list under "lifeconsumed"
 * and an optional index; the index is serialized as "index" even though the property is
 * currentIndex.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

data class ClaimRequest(
        @SerializedName("gameId")
        val gameId:String,
        @SerializedName("gridId")
        val gridId:String,
        @SerializedName("claimType")
        val claimType:Int?,
        @SerializedName("lifeconsumed")
        val lifeconsumed:List<Int>?,
        @SerializedName("index")
        val currentIndex:Int?) {

}
