package com.privetec.android.speakerswire.games.bingo

import androidx.databinding.ObservableInt
import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.models.CurrencyNwModel

class BingoGame : GameState() {

    private var sequenceIndex = ObservableInt(0)
    /**
     * isSequenceComplete compares the live index to this, so a sequence counts as done once the
     * index reaches it.
     */
    var fetchedSequenceIndex: Int = 0
    var primaryCount: Int? = 0
    var secondaryCount: Int? = 0
    var pots: ArrayList<PotNwModel?>? = null
    var cardCount = 0
    val calledNumbers = ArrayList<Int>()
    var currency: CurrencyNwModel? = null
    var minimumSequence: Int = 1
    var paused = false
    // The sequence indexes between which a life may be used
    var lifeConsumeAfter: Int? = null
    var lifeConsumeBefore: Int? = null
    // The claim types the pots allow, as a mask of BingoPatterns bits
    var allowedClaims = 0
    var isLifeSelected = false

    // An unset (zero) value falls back to the default duration
    var countdownDuration = 0L
        get() = if (field == 0L) 10L else field

    /**
     * Same rule as countdownDuration: an unset zero reads back as 5.
     */
    var displayDuration = 0L
        get() = if (field == 0L) 5L else field


    // -1 is reset to 0 before the index is handed out
    fun getSequenceIndex(): ObservableInt {
        // The reset happens in place, so observers of this shared ObservableInt also see it change
        // to 0.
        if (sequenceIndex.get() == -1) sequenceIndex.set(0)
        return sequenceIndex
    }

    fun updateState(updatedIndex: Int, gameState: String) {
        getSequenceIndex().set(updatedIndex)
        state = gameState
    }

    /**
     * Returns false once the index is -2 or equals fetchedSequenceIndex, even in a playing state.
     */
    fun isResumable() = (state == "GAME_STARTED" || state == "RESUME") && !isSequenceComplete()

    fun isActiveState() = state == "CLAIM_CARD" || state == "GAME_STARTED" || state == "RESUME" || state == "PAUSED"

    // -2 marks an ended sequence
    fun isSequenceComplete() = getSequenceIndex().get() == -2 || getSequenceIndex().get() == fetchedSequenceIndex

    fun isEnded(): Boolean {
        return getSequenceIndex().get() == -2
    }


}
