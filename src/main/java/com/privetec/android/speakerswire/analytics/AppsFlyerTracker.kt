/*
 * Sets up AppsFlyer attribution when the app starts, then passes events, the customer user id and
 * push tokens to it. initialize configures the shared AppsFlyerLib instance step by step: init
 * with the dev key and a listener whose callbacks do nothing, uninstall tracking with the sender
 * id, the push channel id as additional data, then start tracking. Last, it starts a background
 * thread that reads the advertising id when Play Services reports success. An exception in any
 * step is swallowed, so the steps after it are skipped without notice.
 */
package com.privetec.android.speakerswire.analytics

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.Logger
import com.urbanairship.UAirship

object AppsFlyerTracker {

    fun initialize(appContext: Application) {
        // Because this single catch covers every step, a failure in init also means tracking is
        // never started.
        try {
            val conversionDataListener = AppsFlyerListener()

            AppsFlyerLib.getInstance().init(appContext.getString(R.string.apps_flyer_dev_key), conversionDataListener, appContext)

            AppsFlyerLib.getInstance().enableUninstallTracking(appContext.getString(R.string.sender_id_prod))

            registerPushChannel()

            AppsFlyerLib.getInstance().startTracking(appContext)
            AppsFlyerLib.getInstance().setDebugLog(false)
            fetchAdvertisingId(appContext)

        } catch (e: Exception) {
            // Attribution setup failures are ignored
        }
    }

    private fun registerPushChannel() {
        // Passes the Urban Airship push channel id on to AppsFlyer
        val pushManager = UAirship.shared().pushManager
        // Nothing is passed when channelId is null.
        pushManager.channelId?.let {
            val appsFlyerMap = mapOf("android_channel" to it)
            AppsFlyerLib.getInstance().setAdditionalData(appsFlyerMap)
        }
    }

    fun trackEvent(context: Context?, eventName: String, eventValues: Map<String, String>?) {
        Logger.info("SWTrackEvent", "APPSFLYER:$eventName, $eventValues")
        // A null context falls back to the application context, so callers without an Activity can
        // still send events; the event is written to the log before it is sent.
        AppsFlyerLib.getInstance().trackEvent(context ?: SpeakerswireApplication.instance.applicationContext, eventName, eventValues)
    }

    private fun isPlayServicesAvailable() =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SpeakerswireApplication.instance) == ConnectionResult.SUCCESS

    fun setUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    fun setPushToken(appContext: Context, refreshedToken: String) {
        // The refreshed token replaces the one AppsFlyer uses for uninstall tracking.
        AppsFlyerLib.getInstance().updateServerUninstallToken(appContext, refreshedToken)
    }

    // Reads the advertising id in the background when Play Services is available
    private class AdIdFetcher(val application: Application) : Runnable {
        override fun run() {
            try {
                // The advertising id client needs Play Services, so the lookup is skipped without
                // it; a failure is logged and ends the thread.
                if (AppsFlyerTracker.isPlayServicesAvailable()) {
                    AdvertisingIdClient.getAdvertisingIdInfo(application)
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    // Conversion callbacks are not used
    private class AppsFlyerListener : AppsFlyerConversionListener {
        override fun onAttributionFailure(s: String) {

        }

        override fun onAppOpenAttribution(map: MutableMap<String, String>) {

        }

        override fun onInstallConversionFailure(error: String) {

        }

        override fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>) {

        }
    }

    private fun fetchAdvertisingId(application: Application) {
        // A new thread is started on each call because getAdvertisingIdInfo blocks and must not
        // run on the main thread.
        Thread(AdIdFetcher(application)).start()
    }
}
