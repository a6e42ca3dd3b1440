/*
 * Callbacks through which a game reports time, messages, status, winners, ads, sequence end and
 * reset.
 */
package com.privetec.android.speakerswire.games.candyrush

interface GameCallback {
    fun onTimeUpdate(time: Long)

    fun onMessage(type: String, message: String)

    fun onStatusChanged(status: String)

    fun onDisplayWinners();

    fun onLoadBannerAd();

    fun onSequenceEnded();

    fun onReset();
}
