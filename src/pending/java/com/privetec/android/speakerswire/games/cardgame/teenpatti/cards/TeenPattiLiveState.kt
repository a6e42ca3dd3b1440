package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

import androidx.lifecycle.s

class TeenPattiLiveState {
    /**
     * Unlike countdown, this is val, so one holder lasts the object's life.
     */
    val roundNumber =
        s<Int>()
    var countdown = s<Long>()
    var status: String = "INITIALIZING"

    init {
        // Initial values before any round data arrives
        roundNumber.b(-1)
        countdown.b(1L)
        status = "INITIALIZING"
    }
}
