package com.privetec.android.speakerswire.swooperstar.listener

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail

/**
 * onVideoRemoved takes the removed video's broadcast id.
 */
interface BroadcastListener {
    fun onVideoRemoved(broadcastId: Long)
    fun onVideoSelected(broadcastDetail: SwooperstarBroadcastDetail)
}
