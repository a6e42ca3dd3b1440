package com.privetec.android.speakerswire.games.bingo.binders

interface NumberListener {
    /**
     * Receives the adapter position of the selected number, not its value.
     */
    fun onNumberSelected(adapterPosition: Int)
}
