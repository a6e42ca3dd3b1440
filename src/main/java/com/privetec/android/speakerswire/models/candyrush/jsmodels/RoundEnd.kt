/*
 * Wraps a single round number as an immutable value with structural equality.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

data class RoundEnd(
    val roundNum: Int
)
