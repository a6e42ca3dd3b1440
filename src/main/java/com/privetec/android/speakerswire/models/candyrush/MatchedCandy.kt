/*
 * Triple of non-nullable integers; unlike the other candy models, every value must be supplied at
 * construction.
 */
package com.privetec.android.speakerswire.models.candyrush

data class MatchedCandy(
    val idx: Int,
    val mcc: Int,
    val smcc: Int
)
