/*
 * Lets a reminder tag row report a tap on its tag.
 */
package com.privetec.android.speakerswire.games.reminder

import com.privetec.android.speakerswire.games.reminder.models.ReminderTagUiModel

interface ReminderListener {
    fun onTagToggled(uiModel: ReminderTagUiModel)
}
