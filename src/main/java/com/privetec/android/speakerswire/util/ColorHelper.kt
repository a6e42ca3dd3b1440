/*
 * Resolves a color resource id to a color int through ContextCompat.
 */
package com.privetec.android.speakerswire.util

import android.content.Context
import androidx.core.content.ContextCompat

object ColorHelper {
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
