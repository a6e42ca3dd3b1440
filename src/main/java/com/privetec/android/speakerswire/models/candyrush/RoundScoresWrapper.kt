/*
 * Holds two nullable strings; payload is kept as raw text, and nothing here parses it.
 */
package com.privetec.android.speakerswire.models.candyrush

data class RoundScoresWrapper(
    val payload: String? = null,
    val c: String? = null
)
