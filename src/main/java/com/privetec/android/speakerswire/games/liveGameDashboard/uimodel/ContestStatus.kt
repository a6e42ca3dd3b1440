/*
 * Maps a status code to a label: 2 is Live, 3 is Expired, and any other code is Scheduled.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

fun statusLabel(code: Int): String = when (code) {
    2 -> "Live"
    3 -> "Expired"
    else -> "Scheduled"
}
