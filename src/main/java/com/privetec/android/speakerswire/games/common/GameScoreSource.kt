package com.privetec.android.speakerswire.games.common

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.game.GameScoreBucket

interface GameScoreSource {
    fun getScoreBuckets(): List<GameScoreBucket>
    fun getCurrentScore(): Int?
    fun canSelect(position: Int?, selectedBucket: Int?): Boolean
    fun getSecondsLeft(): MutableLiveData<Double>
    fun getTeamScores(): MutableLiveData<HashMap<String, Int>>
}
