/*
 * Rates the current connection on a 0–4 scale. 0 means nothing is connected or connecting. Wi-Fi
 * is rated from its signal level and mobile data from the radio type. Any other transport, or any
 * exception, rates 2. The singleton runs one check at construction and discards the result.
 */
package com.privetec.android.speakerswire.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.privetec.android.speakerswire.app.SpeakerswireApplication

class NetworkManager private constructor() {

    companion object {
        val instance: NetworkManager by lazy { Holder.instance }
    }

    private object Holder {
        val instance = NetworkManager()
    }

    init {
        getConnectionQuality()
    }

    fun getConnectionQuality() : Int {
        try {
            val connectivityManager =
                    SpeakerswireApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                return if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    val wifiManager = SpeakerswireApplication.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // calculateSignalLevel with 100 levels maps the RSSI onto 0..99 before it is
                    // bucketed.
                    getWifiSignalQuality(WifiManager.calculateSignalLevel(wifiInfo.rssi, 100))
                } else if(networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    getMobileNetworkQuality(SpeakerswireApplication.instance)
                }else {
                    2
                }
            }
            // Reached when there is no active network or it is neither connected nor connecting.
            return 0
        } catch (e : Exception) {
            return 2
        }
    }

    private fun getMobileNetworkQuality(context : Context) : Int {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Types not listed, such as UMTS or HSPA, keep 2. Listed 2G types give 1 and LTE gives
            // 4, so mobile never rates 3.
            var quality = 2
            when (telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> quality = 1
                TelephonyManager.NETWORK_TYPE_LTE -> quality = 4
            }
            return quality
        } catch (e : Exception) {
            return 2
        }
    }

    /**
     * Buckets the 0..99 level: 85 gives 4, 65 gives 3, 45 gives 2, and anything below 40 keeps 1.
     */
    private fun getWifiSignalQuality(signalStrength : Int) : Int {
        var quality = 1
        when {
            signalStrength >= 80 -> quality = 4
            signalStrength in 60..79 -> quality = 3
            signalStrength in 40..59 -> quality = 2
        }
        return quality
    }

}
