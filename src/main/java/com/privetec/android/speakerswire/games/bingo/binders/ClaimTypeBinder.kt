/*
 * Describes one claim type for display, with resource ids from getClaimTypeResources and a flag
 * for a passed deadline.
 */
package com.privetec.android.speakerswire.games.bingo.binders

import com.privetec.android.speakerswire.games.bingo.getClaimTypeResources

data class ClaimTypeBinder(
    val displayStr: Int,
    val drawable: Int,
    var claimedAlready: Boolean,
    val claimType: Int,
    val timesUp: Boolean
) {
    companion object Factory {
        fun create(claimType: Int, sequenceIndex: Int, claimMade: Boolean, currentSequence: Int): ClaimTypeBinder {
            val (str, drawable) = getClaimTypeResources(claimType)
            // timesUp is strict: last valid sequence 5 with current sequence 5 gives false, and
            // current sequence 6 gives true.
            return ClaimTypeBinder(str, drawable, claimMade, claimType, sequenceIndex < currentSequence)
        }
    }
}
