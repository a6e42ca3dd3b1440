package com.privetec.android.speakerswire.games

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.models.InGameRewardModel

open class GameState {
    lateinit var id:String
    /**
     * Read once when the object is built, so later changes in UserManager are not picked up.
     */
    private var userId:Long = UserManager.getInstance().userId
    var role = "WATCHER"
    var state = "INITIALIZING"
    val selectedIndex = MutableLiveData<Int>()
    var countdown = MutableLiveData<Long>()
        private set
    var sessionId:String? = null
    var language = "en"
    var title = "Trivia"
    var connected = false
    var players = arrayListOf<InGameRewardModel>()
    var answer:String = ""
    var timestamp:Long = 0
    var mode = "HOST"
    init {
        // Starting values are -1 for selectedIndex and 1L for countdown.
        selectedIndex.setValue(-1)
        countdown.setValue(1L)
        state = "INITIALIZING"
    }

    fun markInitialized(){
        state = "INITIALIZED"
    }
}
