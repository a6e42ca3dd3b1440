/*
 * Gathers a winner board from JSON: the winner count, prize amount and display text, a currency,
 * the winner list, the current user's own winnings, and whether that user won. All seven
 * properties are mutable and have defaults, so an instance can be built empty and filled in later.
 * Equality and hashing cover every property and compare nested objects such as UserWinningsNwModel
 * through their own equals.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

class WinnerBoardNwModel(
    @SerializedName("totalWinners")
    var totalWinners:Int=0,
    @SerializedName("prizeMoney")
    var prizeMoney:Double?= null,
    @SerializedName("displayPrize")
    var genericPrize:String?= null,
    @SerializedName("currency")
    var currency: CurrencyNwModel?=null,
    @SerializedName("winnerList")
    var winnerList:ArrayList<WinnerModel2>?=null,
    @SerializedName("userWinnings")
    var userWinnings:UserWinningsNwModel?=null,
    @SerializedName("isWinner")
    var isWinner:Boolean?=false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WinnerBoardNwModel) return false

        if (totalWinners != other.totalWinners) return false
        if (prizeMoney != other.prizeMoney) return false
        if (genericPrize != other.genericPrize) return false
        if (currency != other.currency) return false
        if (winnerList != other.winnerList) return false
        if (userWinnings != other.userWinnings) return false
        if (isWinner != other.isWinner) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the Int count itself and folds in each other property with the multiplier
        // 31; null properties add 0, and the arithmetic wraps on Int overflow.
        var result = totalWinners
        result = 31 * result + prizeMoney.hashCode()
        result = 31 * result + genericPrize.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + winnerList.hashCode()
        result = 31 * result + userWinnings.hashCode()
        result = 31 * result + isWinner.hashCode()
        return result
    }

    override fun toString(): String {
        return "WinnerBoardNwModel(totalWinners=$totalWinners, prizeMoney=$prizeMoney, genericPrize=$genericPrize, currency=$currency, winnerList=$winnerList, userWinnings=$userWinnings, isWinner=$isWinner)"
    }
}
