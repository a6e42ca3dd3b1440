package com.privetec.android.speakerswire.swooperstar.listener

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail

/**
 * onVideoRemoved takes a Long position, not an Int list index.
 */
interface BroadcastListener {
    fun onVideoRemoved(position: Long)
    fun onBroadcastLoaded(broadcastDetail: SwooperstarBroadcastDetail)
}
