/*
 * Scoring entry for a candy by index, like CandyItem but without an image url; all fields are
 * nullable.
 */
package com.privetec.android.speakerswire.models.candyrush

data class ChallengeCandy(
    val index: Int? = null,
    val points: Int? = null,
    val specialPoints: Int? = null
)
