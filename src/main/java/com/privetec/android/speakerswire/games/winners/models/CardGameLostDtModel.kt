/*
 * Parcelable result for a lost card game that formats its points total and exposes its private
 * text-to-text map as display rows or as a copied map.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcelable
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardGameLostDtModel(
    private val displayTextValueHashMap: HashMap<String, String>,
    val totalPoints: Int
) : Parcelable {

    fun getPointsScoredText(): String {
        return String.format(
            SpeakerswireApplication.instance.getString(
                R.string.points_scored
            ), totalPoints
        )
    }

    /**
     * One row per key, in HashMap iteration order, so row order is not tied to how the map was
     * filled.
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
     * Returns a copy with the same entries, so callers cannot change this model's map through it.
     */
    fun getDisplayTextMap(): HashMap<String, String> {
        val indexedTextToDataMap = HashMap<String, String>()
        for (key: String in displayTextValueHashMap.keys)
            indexedTextToDataMap[key] = displayTextValueHashMap[key].toString()
        return indexedTextToDataMap
    }
}
