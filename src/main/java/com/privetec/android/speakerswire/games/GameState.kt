/*
 * Holds the mutable state of one game session for the current user, with lives and viewers exposed
 * as LiveData for observers. The state string starts as INITIALIZING, and markInitialized switches
 * it to INITIALIZED.
 */
package com.privetec.android.speakerswire.games

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.models.InGameRewardModel

open class GameState {
    lateinit var id:String
    /**
     * Read once from UserManager when the object is constructed.
     */
    private var userId:Long = UserManager.getInstance().userId
    var role = "WATCHER"
    var state = "INITIALIZING"
    val lives = MutableLiveData<Int>()
    var viewers = MutableLiveData<Long>()
        private set
    var prizeMoney:String? = null
    var language = "en"
    var gameType = "Trivia"
    var timerSoundOff = false
    var rewards = arrayListOf<InGameRewardModel>()
    var currencyCode:String = ""
    var timestamp:Long = 0
    var mode = "HOST"
    init {
        // Starting values are -1 for lives and 1L for viewers.
        lives.setValue(-1)
        viewers.setValue(1L)
        state = "INITIALIZING"
    }

    fun markInitialized(){
        state = "INITIALIZED"
    }
}
