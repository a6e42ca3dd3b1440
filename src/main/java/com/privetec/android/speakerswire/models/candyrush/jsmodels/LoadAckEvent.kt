/*
 * Immutable record of a status flag, a reason string and an integer version number.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

@Suppress("unused")
data class LoadAckEvent(
    val status: Boolean,
    val reason: String,
    val ver: Int
)
