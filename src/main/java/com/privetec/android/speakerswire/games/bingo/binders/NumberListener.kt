package com.privetec.android.speakerswire.games.bingo.binders

interface NumberListener {
    /**
     * Receives the claim type of the selected entry.
     */
    fun onNumberSelected(claimType: Int)
}
