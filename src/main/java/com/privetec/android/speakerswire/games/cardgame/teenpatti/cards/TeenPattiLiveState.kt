package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

import androidx.lifecycle.MutableLiveData

class TeenPattiLiveState {
    /**
     * Unlike viewers, this is val, so one holder lasts the object's life.
     */
    val lives =
        MutableLiveData<Int>()
    var viewers = MutableLiveData<Long>()
    var status: String = "INITIALIZING"

    init {
        // Initial values before any round data arrives
        lives.setValue(-1)
        viewers.setValue(1L)
        status = "INITIALIZING"
    }
}
