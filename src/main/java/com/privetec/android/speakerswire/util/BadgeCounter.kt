package com.privetec.android.speakerswire.util

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * The unread count shown on the launcher icon; the last count set is kept under BADGE_COUNT.
 */
object BadgeCounter {
    fun setBadgeCount(context: Context, count: Int) {
        AppPreferences.putInt("BADGE_COUNT", count)
        ShortcutBadger.applyCount(context, count)
    }
}
