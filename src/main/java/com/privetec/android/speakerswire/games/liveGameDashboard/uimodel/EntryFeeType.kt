/*
 * Separates paid from free entry; ContestUIModel picks PAID when the fee units are above zero.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

enum class EntryFeeType {
    PAID,
    FREE
}
