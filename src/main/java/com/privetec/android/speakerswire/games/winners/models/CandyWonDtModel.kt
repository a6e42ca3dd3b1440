/*
 * Parcelable result for a won candy game that carries the prize amount, its currency and generic
 * prize text. The points and per-item counts stay private and are exposed only as formatted text,
 * as display rows or as a string map.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcelable
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.models.CurrencyNwModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CandyWonDtModel(
    private val displayTextValueHashMap: HashMap<String, Int>,
    private val totalPoints: Int,
    val totalAmount: Double,
    val currencyForAmount: CurrencyNwModel,
    val genericPrize: String
) : Parcelable {

    fun getPointsScoredText(): String {
        return String.format(
            SpeakerswireApplication.instance.getString(
                R.string.points_scored
            ), totalPoints
        )
    }

    /**
     * Rows come out in HashMap iteration order, which can differ from insertion order, and each
     * Int count is converted with toString.
     */
    fun getDisplayTextList(): ArrayList<WinnerStatUiModel> {
        val winnerDisplayTextList = ArrayList<WinnerStatUiModel>()
        for (key: String in displayTextValueHashMap.keys)
            winnerDisplayTextList.add(
                WinnerStatUiModel(
                    key,
                    displayTextValueHashMap[key].toString()
                )
            )
        return winnerDisplayTextList
    }

    /**
     * Returns a fresh copy keyed like the source, so editing the result leaves this model
     * unchanged.
     */
    fun getDisplayTextMap(): HashMap<String, String> {
        val indexedTextToDataMap = HashMap<String, String>()
        for (key: String in displayTextValueHashMap.keys)
            indexedTextToDataMap[key] = displayTextValueHashMap[key].toString()
        return indexedTextToDataMap
    }
}
