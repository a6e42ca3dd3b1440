/*
 * Wraps one score as a Double, so fractional values are kept rather than truncated.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

data class ScoreReport(
    val score: Double
)
