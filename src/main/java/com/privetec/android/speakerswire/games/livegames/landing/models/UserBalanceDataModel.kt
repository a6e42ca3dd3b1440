/*
 * A balance amount held as a Double, together with its currency code.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class UserBalanceDataModel(
        val balance: Double,
        val currencyCode: String
)
