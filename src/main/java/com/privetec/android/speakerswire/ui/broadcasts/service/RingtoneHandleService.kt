package com.privetec.android.speakerswire.ui.broadcasts.service

import android.app.Service
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.IBinder
import android.provider.Settings

/**
 *  Service that plays the default ringtone and stops it when the service is destroyed
 *  TODO Handle Stop Service after completing ringtone
 */

class RingtoneHandleService: Service() {

    private var ringtone: Ringtone? = null
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ringtone?.stop()
        ringtone = RingtoneManager.getRingtone(this, Settings.System.DEFAULT_RINGTONE_URI)
        ringtone?.play()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ringtone?.let {
            it.stop()
        }
    }
}
