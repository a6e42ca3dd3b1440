/*
 * Round record whose fields all default to null; only challengeCandy can be reassigned after
 * construction.
 */
package com.privetec.android.speakerswire.models.candyrush

data class RoundsItem(
    val roundNumber: Int? = null,
    var challengeCandy: ChallengeCandy? = null,
    val levelNumber: Int? = null
)
