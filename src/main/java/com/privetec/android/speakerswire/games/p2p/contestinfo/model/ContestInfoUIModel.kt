/*
 * Holds the values the contest info screen shows, including its reminder flag and times.
 */
package com.privetec.android.speakerswire.games.p2p.contestinfo.model

data class ContestInfoUIModel(
    val remindMe: Boolean,
    val imageUrl: String?,
    val remainingTimeText: String?,
    val gameRemainTimeToStart: Long,
    val gameRemainTimeToEnd: Long,
    val gameName: String,
    val howToPlayWebUrl: String,
    val contestId: String
)
