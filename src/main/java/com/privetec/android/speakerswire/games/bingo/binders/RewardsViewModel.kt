/*
 * Keeps the game's pots and turns them, with winner counts from a second pot list, into reward
 * rows posted to rewards. loadPotList must run first: it stores the currency symbol and time
 * limit, then appends pots that have a claim id, sequence number and claim types, sorted by order.
 * Each call appends without clearing. loadWinners then matches each stored pot to a winner entry
 * by claim id and formats amount, patterns, validity and winners on the IO scope.
 */
package com.privetec.android.speakerswire.games.bingo.binders

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.bingo.models.ClaimTypeNwModel
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.coroutines.launch

class RewardsViewModel: BaseViewModel() {

    val rewards = MutableLiveData<ArrayList<RewardBinder>>()
    /**
     * Read only in loadWinners, and only for pots that loadPotList added, so it is set by then.
     */
    private lateinit var currencySymbol: String
    private val pots = ArrayList<PotNwModel>()
    private var timerSeconds = 60

    fun loadPotList(gotPots: ArrayList<PotNwModel?>?, symbol: String, timeLimit: Int) {
        run {
            currencySymbol = symbol
            timerSeconds = timeLimit
            if (gotPots != null) {
                for (pt in gotPots) {
                    if (pt != null && pt.gameClaimId != null && pt.sequenceNumber != null && pt.claimTypes != null) {
                        pots.add(pt)
                    }
                }
            }
            if (pots.size > 1) {
                pots.sortBy {
                    it.order.toIntOrZero()
                }
            }
        }
    }

    var typeface: Typeface? = null

    fun loadTypeface() {
        try {
            typeface = ResourcesCompat.getFont(
                SpeakerswireApplication.instance,
                R.font.lato_regular
            )
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun buildDescriptionText(claimTypes: ArrayList<ClaimTypeNwModel?>): String {
        var desc = ""
        for (ct in claimTypes) {
            // Null or blank names are skipped, and each kept name gets a newline that the final
            // trim drops from the end, so names A and B give "A\nB".
            if (!ct?.displayName.orEmpty().isBlank()) {
                ct?.apply {
                    desc += displayName + "\n"
                }
            }

        }

        return desc.trim()
    }

    fun loadWinners(gotPotList: List<PotSgModel>?) {
        gotPotList ?: return
        // Both lists are copied before launching, so the coroutine iterates snapshots while
        // loadPotList may still append to pots.
        val list = ArrayList(gotPotList)
        val allPots = ArrayList(pots)
        // If potId repeats, toMap keeps the last entry for that key.
        val map = list.map { it.potId to it }.toMap()
        ioScope.launch {
            val rewardBinders = ArrayList<RewardBinder>()
            allPots.forEach {
                if (it.sequenceNumber != null && it.amount != null && it.claimTypes != null) {
                    val currencyStr = "$currencySymbol ${it.amount!!.toInt()}"
                    val validStr = "1 - ${it.sequenceNumber}"
                    val winners = map[it.gameClaimId.orEmpty()]?.claimsMade.toIntOrZero()
                    rewardBinders.add(
                        RewardBinder(
                            rewards = currencyStr,
                            patterns = buildDescriptionText(it.claimTypes!!),
                            validity = validStr, winners = winners.toString()
                        )
                    )
                }
            }
            rewards.postValue(rewardBinders)
        }
    }
}
