/*
 * Immutable record of three integers, one boolean and a MatchedCandy list that may be null rather
 * than empty.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

import com.privetec.android.speakerswire.models.candyrush.MatchedCandy

data class RewardStats(
    val rn: Int,
    val mc: List<MatchedCandy>?,
    val sw: Int,
    val lcr: Boolean,
    val scc: Int
)
