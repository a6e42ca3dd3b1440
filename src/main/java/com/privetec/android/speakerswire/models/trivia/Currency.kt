/*
 * Closed set of three ISO 4217 currency codes as enum constants.
 */
package com.privetec.android.speakerswire.models.trivia

enum class Currency {
    USD,
    INR,
    AED
}
