/*
 * Immutable value holding one boolean status, with Kotlin's generated equality and copy.
 */
package com.privetec.android.speakerswire.models.candyrush.jsmodels

@Suppress("unused")
data class AckEvent(
    val status: Boolean
)
