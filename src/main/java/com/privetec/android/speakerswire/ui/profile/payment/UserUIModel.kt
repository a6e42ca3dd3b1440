package com.privetec.android.speakerswire.ui.profile.payment

/**
 * The user as a profile screen shows it: name, handle, photo and the payment number with its
 * country code.
 */
data class UserUIModel(
    val name: String,
    val handle: String,
    val imageUrl: String?,
    val userId: Long,
    val paymentNumber: String?,
    val countryCode: String?
)
