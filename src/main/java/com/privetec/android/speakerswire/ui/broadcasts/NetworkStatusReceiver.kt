package com.privetec.android.speakerswire.ui.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.privetec.android.speakerswire.callbacks.IntCallback
import com.privetec.android.speakerswire.config.NetworkManager

/**
 * The intent contents are ignored. Every broadcast forwards the current NetworkManager
 * status.
 */
class NetworkStatusReceiver(private val networkStatusListener: IntCallback) : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		networkStatusListener.onIndex(NetworkManager.instance.getConnectionQuality())
	}
}
