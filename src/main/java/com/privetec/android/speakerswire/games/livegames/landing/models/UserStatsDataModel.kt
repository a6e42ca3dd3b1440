/*
 * Lives and currency may be absent, and the balance defaults to null.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class UserStatsDataModel(
        val lives: Int?,
        val currencyCode: String?,
        val balance: UserBalanceDataModel? = null
)
