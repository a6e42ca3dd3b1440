/*
 * Immutable pair of a string key and a string value, compared by value.
 */
package com.privetec.android.speakerswire.db.entity

data class AppConfigEntity (
    val key: String,
    val value: String
) {
    companion object
}
