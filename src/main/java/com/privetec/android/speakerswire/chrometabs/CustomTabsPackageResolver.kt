package com.privetec.android.speakerswire.chrometabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the package of an installed browser that offers Custom Tabs, the default browser first;
 * null when there is none.
 */
object CustomTabsPackageResolver {
    fun findPackageName(context: Context): String? {
        val browsers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)
            .map { it.activityInfo.packageName }
        return CustomTabsClient.getPackageName(context, browsers)
    }
}
