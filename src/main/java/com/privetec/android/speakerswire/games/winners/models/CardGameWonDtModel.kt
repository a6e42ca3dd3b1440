/*
 * Holds the result of a won card game (a map of stat labels to values, points, an amount with its
 * currency, and a generic prize) and passes it between Android components as a Parcelable. The
 * stat map is turned into WinnerStatUiModel rows or into a copied map. writeToParcel and CREATOR
 * must use the same field order: the map size, the key/value pairs, then points, amount, currency
 * and prize.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcel
import android.os.Parcelable
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.models.CurrencyNwModel

/**
 * Because the stats sit in a HashMap, getDisplayTextList returns rows in hash iteration order, not
 * in insertion order.
 */
data class CardGameWonDtModel(
        val displayTextValueHashMap: HashMap<String, String>,
        val totalPoints: Int,
        val totalAmount: Double,
        val currencyForAmount: CurrencyNwModel,
        val genericPrize: String
) : Parcelable {




    fun getPointsScoredText(): String {
        // The points_scored resource is the format pattern, and totalPoints fills its specifier
        // using the default locale.
        return String.format(SpeakerswireApplication.instance.getString(R.string.points_scored), totalPoints)
    }

    fun getDisplayTextList(): ArrayList<WinnerStatUiModel> {
        val list = ArrayList<WinnerStatUiModel>()
        displayTextValueHashMap.keys.forEach {
            list.add(WinnerStatUiModel(it, displayTextValueHashMap[it] ?: ""))
        }
        return list
    }

    public fun getDisplayTextMap(): HashMap<String, String> {
        // Returns a new HashMap, so callers can change it without altering this model's map.
        val map = HashMap<String, String>()
        displayTextValueHashMap.keys.forEach {
            map[it] = displayTextValueHashMap[it] ?: ""
        }
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        displayTextValueHashMap.let {
            // The size is written first so that createFromParcel knows how many key/value pairs
            // follow.
            parcel.writeInt(it.size)
            it.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        parcel.writeInt(totalPoints)
        parcel.writeDouble(totalAmount)
        // The currency is written inline instead of through writeParcelable, so no class name is
        // stored and the reader must call CurrencyNwModel.CREATOR at this same point.
        currencyForAmount.writeToParcel(parcel, 0)
        parcel.writeString(genericPrize)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardGameWonDtModel> {
            override fun createFromParcel(parcel: Parcel): CardGameWonDtModel {
                val size = parcel.readInt()
                val displayTextMap = HashMap<String, String>(size)
                var counter = size
                // Reads exactly size pairs, key before value, and skips the loop when size is 0.
                while (counter != 0) {
                    displayTextMap[parcel.readString()] = parcel.readString()
                    counter--
                }
                // Kotlin evaluates arguments left to right, so points, amount, currency and prize
                // are read in the order they were written.
                return CardGameWonDtModel(
                        displayTextMap,
                        parcel.readInt(),
                        parcel.readDouble(),
                        CurrencyNwModel.CREATOR.createFromParcel(parcel),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CardGameWonDtModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
