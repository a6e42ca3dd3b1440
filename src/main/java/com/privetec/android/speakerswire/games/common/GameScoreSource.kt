/*
 * Declares a game's scoring source: its score buckets, the current round or null, a selection
 * check, and points and bucket counts held as writable LiveData.
 */
package com.privetec.android.speakerswire.games.common

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.game.GameScoreBucket

interface GameScoreSource {
    fun getScoreBuckets(): List<GameScoreBucket>
    fun getCurrentRound(): Int?
    fun canSelect(position: Int?, selectedBucket: Int?): Boolean
    fun getPoints(): MutableLiveData<Double>
    fun getBucketCounts(): MutableLiveData<HashMap<String, Int>>
}
