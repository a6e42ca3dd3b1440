/*
 * Callback that WinnerViewHolder invokes with the winner whose name was tapped.
 */
package com.privetec.android.speakerswire.games.p2p.winner

import com.privetec.android.speakerswire.games.p2p.winner.model.ContestWinnerInfoUIModel

interface WinnerClickListener {
    fun onWinnerClick(contestWinner: ContestWinnerInfoUIModel)
}
