/*
 * Reports an optional current index and a game state string, both nullable and mutable. Equality
 * and hashing cover both fields, and a null field hashes to 0.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

class NetworkCurrSequence {
    @SerializedName("currentIndex")
    var currentIndex:Int?=null
    @SerializedName("gameState")
    var gameState:String ?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkCurrSequence) return false

        if (currentIndex != other.currentIndex) return false
        if (gameState != other.gameState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentIndex.hashCode()
        result = 31 * result + gameState.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form labels currentIndex as index.
        return "NetworkCurrSequence(index=$currentIndex, gameState=$gameState)"
    }
}
