/*
 * Opens a web address either in a Custom Tab tied to a browser package found by
 * CustomTabsPackageResolver or, when none is found, in WebViewActivity. Each public entry first
 * normalises the address with parseUrl and then asks the resolver for a package.
 * buildCustomTabsIntent gives the tab the app's primary toolbar colour, a share item and slide
 * animations, and pins it to that package. openUrlForResult starts the tab through the fragment so
 * the result returns under its request code, while openUrlInWebView always skips the tab.
 */
package com.privetec.android.speakerswire.chrometabs

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R

class CustomTabsHelper {
    companion object Opener {
        private fun buildCustomTabsIntent(packageName: String, context: Context): CustomTabsIntent {
            val builder = CustomTabsIntent.Builder()
                builder
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .addDefaultShareMenuItem()
                .setStartAnimations(context, R.anim.slide_up, R.anim.slide_up)
                .setExitAnimations(context, R.anim.slide_down, R.anim.slide_down)
            val customTabsIntent = builder.build()
            // Pinning the intent to the resolved package makes it open in that browser instead of
            // going to any app that handles the URL.
            customTabsIntent.intent.setPackage(packageName)
            return customTabsIntent
        }

        // Adds an http:// scheme when the URL has none
        private fun parseUrl(url: String): Uri {
            return if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
                Uri.parse("http://$url")
            } else {
                Uri.parse(url)
            }
        }

        fun openUrl(activity: Activity, url: String, title: String) {
            // A null package means no browser was found for Custom Tabs, which sends the page to
            // the in-app WebView instead.
            val packageName = CustomTabsPackageResolver.findPackageName(activity)
            val uri = parseUrl(url)

            if (packageName != null) {
                buildCustomTabsIntent(packageName, activity).launchUrl(activity, uri)
            } else {
                activity.startActivity(WebViewActivity.createIntent(uri, title, activity))
            }
        }

        fun openUrlInWebView(activity: Activity, url: String, title: String) {
            val uri = parseUrl(url)
            activity.startActivity(WebViewActivity.buildIntent(uri, title, activity))
        }

        fun openUrlForResult(fragment: Fragment, url: String, title: String, requestCode: Int) {
            // Does nothing when the fragment is not attached to a context.
            val context = fragment.context ?: return
            val packageName = CustomTabsPackageResolver.findPackageName(context)
            val uri = parseUrl(url)

            if (packageName == null) {
                fragment.startActivityForResult(WebViewActivity.createIntent(uri, title, context), requestCode)
            } else {
                // launchUrl cannot deliver a result, so the fragment starts the tab's raw intent
                // itself.
                val customTabsIntent = buildCustomTabsIntent(packageName, context)
                // The address is set on the intent here because launchUrl, which would normally
                // set it, is not called.
                customTabsIntent.intent.setData(uri)
                // Passing startAnimationBundle keeps the slide-up start animation that launchUrl
                // would otherwise apply.
                fragment.startActivityForResult(customTabsIntent.intent, requestCode, customTabsIntent.startAnimationBundle)
            }
        }
    }
}
