/*
 * Holds the mutable state of one candy rush session on top of GameState: timing values, a swipe
 * counter, loaded rounds, candies and scoring data. It also holds ObservableBoolean flags that
 * data binding layouts can observe for loading, error, pause, game-over and similar screens. The
 * timing getters replace an unset zero with a default, and resultState rewrites its sentinel
 * values when read.
 */
package com.privetec.android.speakerswire.games.candyrush

import androidx.databinding.ObservableBoolean
import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyItem
import com.privetec.android.speakerswire.models.candyrush.RoundsItem
import com.privetec.android.speakerswire.models.candyrush.jsmodels.Config
import com.privetec.android.speakerswire.models.game.GameScoreBucket

class CandyRushState : GameState() {
    lateinit var config: Config
    var swipeCount: Int = 0
    /**
     * A stored zero reads back as 40, so this getter can never return zero; bonusTime below does
     * the same with 10.
     */
    var roundTime: Long = 0
        get() = if (field == 0L) 40 else field

    var bonusTime: Long = 0
        get() = if (field == 0L) 10 else field

    var pendingTime: Long = 0

    // -1 resolves to zero, -2 resolves to the current swipe count
    var resultState: Int = 0
        get() {
            // The resolved value is written back into the field, so a -2 captures swipeCount at
            // the first read and later swipes don't change it.
            if (field == -1) {
                field = 0
            }
            if (field == -2) {
                field = swipeCount
            }
            return field
        }

    val livesLimit: Long = 3

    var scoreBuckets: List<GameScoreBucket>? = null
    var currency: CurrencyNwModel? = null

    val loading = ObservableBoolean(false)
    val error = ObservableBoolean(false)
    val empty = ObservableBoolean(false)
    val paused = ObservableBoolean(false)
    val gameOver = ObservableBoolean(false)
    val completed = ObservableBoolean(false)
    val locked = ObservableBoolean(false)
    val animating = ObservableBoolean(false)
    val statsVisible = ObservableBoolean(false)

    var label: String = ""
    var rounds: List<RoundsItem>? = null
    var candies: List<CandyItem>? = null
    var sessionId2: String? = null
    var multiplier: Double = 1.0
    var formula: String? = null
    var webAppUrl: String = ""
    // Zero-based index of the round being played, and the number of rounds in the game
    var roundIndex: Int = 0
    var maxCount: Int = 0
}
