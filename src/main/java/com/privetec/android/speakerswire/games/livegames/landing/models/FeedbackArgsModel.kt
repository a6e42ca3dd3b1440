/*
 * Groups five non-null strings into one immutable value with generated equality and copy().
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class FeedbackArgsModel(
    val gameType: String,
    val type: String,
    val subType: String,
    val languageCode: String,
    val id: String
)
