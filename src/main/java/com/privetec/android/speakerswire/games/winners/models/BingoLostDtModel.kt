/*
 * Parcelable holder for a lost bingo ticket's total numbers and marked count.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BingoLostDtModel(val totalNumbersInTheTicket: Int,
                            val totalNumbersMarked: Int): Parcelable
