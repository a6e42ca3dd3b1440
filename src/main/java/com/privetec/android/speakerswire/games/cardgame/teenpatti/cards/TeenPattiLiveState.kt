package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

import androidx.lifecycle.MutableLiveData

class TeenPattiLiveState {
    /**
     * Unlike countdown, this is val, so one holder lasts the object's life.
     */
    val roundNumber =
        MutableLiveData<Int>()
    var countdown = MutableLiveData<Long>()
    var status: String = "INITIALIZING"

    init {
        // Initial values before any round data arrives
        roundNumber.setValue(-1)
        countdown.setValue(1L)
        status = "INITIALIZING"
    }
}
