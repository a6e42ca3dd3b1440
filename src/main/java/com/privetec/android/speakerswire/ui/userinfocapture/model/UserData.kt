/*
 * Pairs an item string with its type; both are required.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.model

data class UserData(
    val item: String,
    val itemType: String
)
