package com.privetec.android.speakerswire.swooperstar.listener

/**
 * Passes the broadcast id of the video whose pick was dropped.
 */
interface TimeListener {
    fun onVideoDeselected(broadcastId : Long)
}
