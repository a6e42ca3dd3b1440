/*
 * Holds card counters, a number sequence and an int-keyed map of claim lists.
 */
package com.privetec.android.speakerswire.games.bingo.model.ui

import android.util.SparseArray

data class MetaData(var claims: Int, var cellStates: Int, var lifePos: Int, val sequence: List<Int>, val allowedClaimsVsRange: SparseArray<ArrayList<Int>>, val allowedClaims: Int)
