/*
 * Exposes logEvent, which takes a context and an optional long value.
 */
package com.privetec.android.speakerswire.util

import android.content.Context

object EventLogger {
    fun logEvent(mContext: Context, value: Long?) {
    }
}
