/*
 * Describes one candy with an image url, a position index and two point values; every field is
 * nullable and defaults to null.
 */
package com.privetec.android.speakerswire.models.candyrush

data class CandyItem(
    val url: String? = null,
    val index: Int? = null,
    val points: Int? = null,
    val specialPoints: Int? = null
)
