package com.privetec.android.speakerswire.ui.profile.payment

/**
 * The user a profile screen shows: name, handle, photo, id and the payment number with its country
 * code.
 */
data class UserUIModel(
    val name: String,
    val handle: String,
    val imageUrl: String?,
    val userId: Long,
    val paymentNumber: String?,
    val countryCode: String?
)
