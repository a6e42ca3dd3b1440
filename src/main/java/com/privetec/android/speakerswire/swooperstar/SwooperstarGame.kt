/*
 * Adds a currency and an elapsed time to GameState for each game. selectedVideos lives in the
 * companion, so one list is shared by every instance and by VideoSelectionAdapter.
 */
package com.privetec.android.speakerswire.swooperstar

import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel

class SwooperstarGame : GameState() {
    var currency: CurrencyNwModel? = null
    var elapsedTime:Long = 0L

    companion object {
        val selectedVideos: ArrayList<SwooperstarSelectionModel> = ArrayList()
    }
}
