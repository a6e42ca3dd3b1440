/*
 * A scheduled config task that, when run, asks the card-game repository for the next round of the
 * game named in the bundle. It hands over the LiveData that is meant to receive a TeenPattiSignal.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.privetec.android.speakerswire.games.trivia.utils.TaskScheduler.ConfigTask
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiSignal
import com.privetec.android.speakerswire.repo.CardGameRepository

class GameLiveDataLoader(liveData: MutableLiveData<TeenPattiSignal>, bundle: Bundle) :
    ConfigTask(liveData, bundle) {

    override fun <T : Any?> run(liveData: MutableLiveData<T>, mBundle: Bundle) {

        // The game id is read from the bundle's GAME_ID key.
        CardGameRepository.instance.fetchNextRound(
            liveData as MutableLiveData<TeenPattiSignal>,
            mBundle!!.getString("GAME_ID")
        )
    }

}
