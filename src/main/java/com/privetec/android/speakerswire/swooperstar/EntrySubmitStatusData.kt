/*
 * Pairs an optional game id with a submit flag that defaults to false.
 */
package com.privetec.android.speakerswire.swooperstar

data class EntrySubmitStatusData(
        val gameId: String?=null,
        val submitStatus: Boolean=false
)
