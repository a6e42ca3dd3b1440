/*
 * Wraps a nullable list of RoundScoresWrapper entries, which is null by default rather than empty.
 */
package com.privetec.android.speakerswire.models.candyrush

data class RoundScores(
    val r: List<RoundScoresWrapper>? = null
)
