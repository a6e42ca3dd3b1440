/*
 * Maps currency type strings to display names and drawable icons, matching the strings exactly and
 * case-sensitively.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.util

import android.content.Context

import com.privetec.android.speakerswire.R

/**
 * Unknown types give an empty name.
 */
fun getCurrencyName(context: Context, currencyType: String): String {
    return when(currencyType) {
        "GEMS" -> context.getString(R.string.gems)
        "COINS"-> context.getString(R.string.coins)
        "CASH" -> context.getString(R.string.money)
        else -> ""
    }
}

/**
 * Unknown types fall back to the coin icon, the same one COINS uses.
 */
fun getCurrencyIcon(currencyType: String): Int {
    return when(currencyType) {
        "GEMS" -> R.drawable.ic_gems
        "COINS"-> R.drawable.ic_coin
        "CASH" -> R.drawable.ic_money
        else -> R.drawable.ic_coin
    }
}

/**
 * CASH has no reward-specific icon here, so it shares the generic fallback with unknown types.
 */
fun getCurrencyRewardIcon(currencyType: String): Int {
    return when(currencyType) {
        "GEMS" -> R.drawable.ic_gems_reward
        "COINS"-> R.drawable.ic_coins_reward
        else -> R.drawable.ic_generic_reward
    }
}
