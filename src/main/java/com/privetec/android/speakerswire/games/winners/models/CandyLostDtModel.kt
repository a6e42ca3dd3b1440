/*
 * Parcelable result for a lost candy game that formats its points total into text and exposes its
 * private text-to-count map either as display rows or as a string-to-string map.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcelable
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CandyLostDtModel(
    private val displayTextValueHashMap: HashMap<String, Int>,
    val totalPoints: Int
) : Parcelable {

    /**
     * Loads the points_scored format through the application-wide instance and inserts totalPoints
     * into it.
     */
    fun getPointsScoredText(): String {
        return String.format(
            SpeakerswireApplication.instance.getString(
                R.string.points_scored
            ), totalPoints
        )
    }

    /**
     * Rows follow the HashMap's key iteration order, not the order entries were added, and each
     * Int count is shown through toString, so a count of 3 becomes "3".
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
     * Builds a new map on each call, so changes made by the caller never reach
     * displayTextValueHashMap.
     */
    fun getDisplayTextMap(): HashMap<String, String> {
        val indexedTextToDataMap = HashMap<String, String>()
        for (key: String in displayTextValueHashMap.keys)
            indexedTextToDataMap[key] = displayTextValueHashMap[key].toString()
        return indexedTextToDataMap
    }
}
