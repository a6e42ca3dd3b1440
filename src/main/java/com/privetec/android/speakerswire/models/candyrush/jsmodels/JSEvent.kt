/*
 * Pairs an integer event id with a string payload as one immutable value.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

data class JSEvent(
    val eventId: Int,
    val payload: String
)
