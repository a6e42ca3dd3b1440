/*
 * Holds one in-game reward's display text, order number, type, subtype and value.
 */
package com.privetec.android.speakerswire.games.common.models

data class InGameRewardModel (
        val displayText : String,
        val rewardText : String,
        val sequenceNumber : Int,
        val type : String,
        val subtype : String,
        val value : Int)
