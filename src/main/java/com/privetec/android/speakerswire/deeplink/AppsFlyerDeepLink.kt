/*
 * Turns AppsFlyer attribution data into an in-app deep link. The direct af_dp value is tried
 * first, then the af_dp query parameter inside the long link. Each candidate goes through
 * handleDeepLinkUrl, which parses it and either sends logged-out users to the app tour or routes
 * the link.
 */
package com.privetec.android.speakerswire.deeplink

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.ui.tour.AppTourActivity
import com.privetec.android.speakerswire.util.Logger

fun handleAppsFlyerData(context: Context, data: Map<String, String?>): Boolean {
    if (handleDeepLinkUrl(context, data["af_dp"])) return true

    val deeplinkLongUrl = data["link"]
    if (!deeplinkLongUrl.isNullOrEmpty()) {
        try {
            val uri = Uri.parse(deeplinkLongUrl)
            val deepLinkUrl = uri.getQueryParameter("af_dp")
            val handled = handleDeepLinkUrl(context, deepLinkUrl)
            // A true result stops here; otherwise control falls through to false.
            if (handled) return true
        } catch (e: Exception) {
            // A parse failure is logged and not rethrown, so the caller just gets false.
            Logger.logError(e)
        }
    }
    return false
}

fun handleDeepLinkUrl(context: Context, deepLinkUrl: String?): Boolean {
    if (deepLinkUrl != null) {
        val deeplink = SWDeepLinkManager.parseDeepLink(deepLinkUrl, "APPSFLYER")
        if (deeplink != null) {
            val sessionManager = UserManager.getInstance()
            // logged-out users see the app tour, which carries the deep link along
            if (!sessionManager.isLoggedIn) {
                openTourActivity(context, deeplink)
                return true
            }
            // When routing declines the link, false is returned.
            if (SWDeepLinkManager.routeDeepLink(context, deeplink)) return true
        }
    }
    return false
}

fun openTourActivity(context: Context, deeplink: SWDeepLink?) {
    if (context is AppCompatActivity) {
        AppTourActivity.start(context, deeplink)
        // Finishing the caller leaves the tour in its place; a context that isn't an
        // AppCompatActivity opens nothing.
        context.finish()
    }
}
