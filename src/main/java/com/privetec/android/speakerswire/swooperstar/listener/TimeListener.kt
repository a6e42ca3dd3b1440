package com.privetec.android.speakerswire.swooperstar.listener

/**
 * Passes only the new duration as a Long, never the previous one.
 */
interface TimeListener {
    fun onDurationChanged(newDuration : Long)
}
