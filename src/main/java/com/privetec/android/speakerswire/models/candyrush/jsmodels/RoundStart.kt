/*
 * Round and level numbers plus a life-used flag; only challengeIndex may be null.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

data class RoundStart(
    val roundNum: Int,
    val lifeUsed: Boolean,
    val levelNum: Int,
    val challengeIndex:Int?
)
