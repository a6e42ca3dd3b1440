/*
 * Loads a game's winner board and turns it into LiveData for the screen. fetchWinnerBoardList
 * picks a repository by game type on ioScope. On success, applyBoardResponse stores the currency
 * and symbol prefix, then posts the header, the user-winner flag and the winner list in that
 * order. On failure or null data, it posts null to boardLiveData. formatPrizeLabel reads the
 * stored prefix and currency, so the per-winner labels depend on applyBoardResponse having set
 * them first.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.bingo.UserWinningsNwModel
import com.privetec.android.speakerswire.models.bingo.WinnerBoardNwModel
import com.privetec.android.speakerswire.models.bingo.WinnerModel2
import com.privetec.android.speakerswire.repo.BingoRepository
import com.privetec.android.speakerswire.repo.CandyRushRepository
import com.privetec.android.speakerswire.repo.CardGameRepository
import com.privetec.android.speakerswire.util.formatCurrency
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.unescapeJavaString
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class WinnerBoardViewModel : BaseViewModel() {

    private val context = SpeakerswireApplication.instance
    /**
     * The currency symbol prefix is set only when a board has no generic prize; otherwise it keeps
     * whatever an earlier response set.
     */
    private var prizeAmountText: String? = null
    private var currencyValue: CurrencyNwModel? = null
    /**
     * Set by publishUserWinner and exposed through userWinnings.
     */
    private var userWinningsValue: UserWinningsNwModel? = null

    val boardLiveData = MutableLiveData<WinnerBoardUiModel>()
    val winnerListLiveData = MutableLiveData<ArrayList<WinnerUiModel>>()
    val userWinnerLiveData = MutableLiveData<Boolean>()

    val currency: CurrencyNwModel?
        get() = currencyValue

    val userWinnings: UserWinningsNwModel?
        get() = userWinningsValue

    private fun formatHandle(userHandle: String?): String {
        // TextUtils.isEmpty covers both null and "", so these return "" instead of "@null" or "@".
        if (TextUtils.isEmpty(userHandle)) {
            return ""
        }

        return String.format("@%s", userHandle)
    }

    private fun formatPrizeLabel(totalAmount: Double?, genericPrize: String?): String {
        // A blank generic prize falls back to the prefix plus the formatted amount. With no symbol
        // and no currency the prefix is empty, which leaves a leading space.
        if (genericPrize.isNullOrBlank()) {
            val prefix = prizeAmountText ?: currency?.code ?: ""
            return "$prefix ${formatCurrency(totalAmount)}"
        }

        return genericPrize
    }

    private fun publishWinnersCount(totalWinners: Int?, prizeMoney: String) {
        val winnersText = String.format(context.getString(R.string.count_winners), totalWinners.toIntOrZero())
        // postValue is used because this runs on the IO coroutine, where LiveData.setValue would
        // throw.
        boardLiveData.postValue(WinnerBoardUiModel(winnersText, prizeMoney))
    }

    private fun publishUserWinner(isWinner: Boolean?, userWinnings: UserWinningsNwModel?) {
        // The winnings are stored before the flag is posted, so an observer reacting to the flag
        // finds the new userWinnings.
        userWinningsValue = userWinnings
        userWinnerLiveData.postValue(isWinner.orFalse())
    }

    private fun publishWinnerList(isWinner: Boolean?, userWinnings: UserWinningsNwModel?, winnerList: ArrayList<WinnerModel2>?) {
        val winners = ArrayList<WinnerUiModel>()
        // The user's own entry is added only if they won and winnings exist. If UserManager has no
        // user, no own entry is added, but the filtering below still runs.
        if (isWinner.orFalse() && userWinnings != null) {
            val userManager = UserManager.getInstance()
            val ownHandle = userManager.userHandle
            val user = UserManager.getInstance().user
            if (user != null) {
                // The user's own handle is shown as stored, without the "@" that formatHandle adds
                // to other winners.
                winners.add(
                        WinnerUiModel(
                                nullToEmpty(user.originalImageUrl),
                                ownHandle ?: "",
                                formatPrizeLabel(userWinnings.totalAmount, userWinnings.genericPrize)
                        )
                )
            }

            // The current user is already listed first, so skip their own entry
            winnerList?.forEach {
                // Raw handles are compared. TextUtils.equals treats two nulls as equal, so a null
                // ownHandle also drops entries whose handle is null.
                if (!TextUtils.equals(it.userHandle, ownHandle)) {
                    winners.add(toWinnerItem(it))
                }
            }
        } else {
            // A non-winner sees every entry in server order, and a null list posts an empty list.
            winnerList?.forEach { winners.add(toWinnerItem(it)) }
        }

        winnerListLiveData.postValue(winners)
    }

    private fun toWinnerItem(winnerModel: WinnerModel2): WinnerUiModel {
        return WinnerUiModel(
                nullToEmpty(winnerModel.userImage),
                formatHandle(winnerModel.userHandle),
                formatPrizeLabel(winnerModel.totalAmount, winnerModel.genericPrize)
        )
    }

    private fun applyBoardResponse(response: WinnerBoardNwModel?) {
        if (response == null) {
            // Only the header is cleared here; the user flag and the winner list keep their last
            // values.
            boardLiveData.postValue(null)
            return
        }

        val genericPrize = response.genericPrize
        currencyValue = response.currency
        val prizeText = if (genericPrize.isNullOrBlank()) {
            // The symbol is unescaped from symbolUnicode and kept for later formatPrizeLabel
            // calls.
            prizeAmountText = unescapeJavaString(response.currency?.symbolUnicode)
            val prefix = prizeAmountText ?: currency?.code.orEmpty()
            "%s %s".format(prefix, response.prizeMoney.toDoubleOrZero().roundToLong())
        } else {
            genericPrize
        }

        // The header goes first, then the flag, then the list, whose labels use the prefix and
        // currency set above.
        publishWinnersCount(response.totalWinners, prizeText ?: "")
        publishUserWinner(response.isWinner, response.userWinnings)
        publishWinnerList(response.isWinner, response.userWinnings, response.winnerList)
    }

    fun fetchWinnerBoardList(gameId: String, gameType: String) {
        ioScope.launch {
            // The match is case-sensitive, and any type other than "Bingo" or "CandyRush" uses the
            // card game repository.
            val networkResult = when (gameType) {
                "Bingo" -> BingoRepository.instance.fetchWinnerBoards(gameId)
                "CandyRush" -> CandyRushRepository.instance.loadWinnerBoard(gameId)
                else -> CardGameRepository.instance.fetchWinnerBoard(gameId)
            }

            // A null exception means success, but data can still be null, which applyBoardResponse
            // handles.
            if (networkResult.exception == null) {
                applyBoardResponse(networkResult.response.data)
            } else {
                boardLiveData.postValue(null)
            }
        }
    }

    private fun nullToEmpty(value: String?): String {
        return value ?: ""
    }
}
