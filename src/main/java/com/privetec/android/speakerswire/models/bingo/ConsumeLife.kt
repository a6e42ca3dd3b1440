/*
 * Identifies one index on one grid of one game through three nullable, mutable fields serialized
 * under their own names. Equality, hashing and the text form use every field, so a null field
 * matches only another null.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

class ConsumeLife {
    @SerializedName("gameId")
    var gameId:String ?=null
    @SerializedName("gridId")
    var gridId:String ?=null
    @SerializedName("index")
    var index:Int ?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeLife) return false

        if (gameId != other.gameId) return false
        if (gridId != other.gridId) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so with all three null the result is 31*(31*0+0)+0 = 0.
        var result = gameId.hashCode()
        result = 31 * result + gridId.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsumeLife(gameId=$gameId, gridId=$gridId, index=$index)"
    }
}
