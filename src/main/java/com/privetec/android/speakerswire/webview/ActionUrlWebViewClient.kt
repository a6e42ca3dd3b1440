package com.privetec.android.speakerswire.webview

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat

// Keeps links on the action URL's host inside the web view and opens all others externally
open class ActionUrlWebViewClient constructor(
    private val actionURL: String,
    private val parentActivity: Activity
) : WebViewClient() {

    /**
     * Pre-N overload with the same host rule. Returning false lets the web view load the link;
     * true means it was sent to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val host = Uri.parse(url).host
        val hostWeb = Uri.parse(actionURL).host
        // Only hosts are compared, so scheme, port and path may differ. If both hosts are null,
        // the link stays inside.
        return if (host == hostWeb) {
            false
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                ContextCompat.startActivity(parentActivity, intent, null)
            } catch (e: ActivityNotFoundException) {
                // No installed app can handle this link; it is not opened.
            }
            true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest): Boolean {
        val host = req.getUrl().host
        val hostWeb = Uri.parse(actionURL).host
        return if (host == hostWeb) {
            false
        } else {
            val intent = Intent(Intent.ACTION_VIEW, req.getUrl())
            try {
                ContextCompat.startActivity(parentActivity, intent, null)
            } catch (e: ActivityNotFoundException) {
                // No installed app can handle this link; it is not opened.
            }
            true
        }
    }
}
