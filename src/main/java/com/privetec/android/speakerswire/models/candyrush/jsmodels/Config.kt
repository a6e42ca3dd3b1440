/*
 * Immutable pair of an asset URL string and a flag that switches logging on or off.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

@Suppress("unused")
data class Config(
    val assetUrl: String,
    val enableLogging: Boolean
)
