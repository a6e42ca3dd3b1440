/*
 * Posted by WinnerBoardFragment after a delay; when run, it opens the win dialog with the stored
 * currency and the user's own entry.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import com.privetec.android.speakerswire.models.trivia.WinnerUserModel

class WinnerPrizeRunnable(private val currencyCode: String, private val userModel: WinnerUserModel, private val fragment: WinnerBoardFragment) : Runnable {

    override fun run() {
        fragment.showWinnerDialog(currencyCode, userModel.selfModel)
    }
}
