/*
 * A reminder tag keyed by uaTag, whose isAdded flag can change in place.
 */
package com.privetec.android.speakerswire.games.reminder.models

data class ReminderTagUiModel(val uaTag: String, val displayTime: String, var isAdded: Boolean)
