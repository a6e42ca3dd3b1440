/*
 * Reads a deep link URL, takes the path after the swoo.tv/ base and acts on its first segment. The
 * URL is decoded once, when the object is built, and all three methods read that result.
 * getProfileId pulls a numeric id from profile links. handleDeepLink sends any first segment other
 * than broadcast to the home screen and finishes the current activity.
 */
package com.privetec.android.speakerswire.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.privetec.android.speakerswire.ui.home.HomeActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DeepLinkParser(private val context: Context, deepLinkUrl: String) {

    private val baseUrl = "swoo.tv/"
    private val decodedUrl: String = try {
        URLDecoder.decode(deepLinkUrl, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        // If UTF-8 is reported unsupported, the raw URL is kept undecoded.
        deepLinkUrl
    }

    fun getProfileId(): Long {
        if (!TextUtils.isEmpty(decodedUrl)) {
            // path segments following the base URL
            val path = decodedUrl.substring(decodedUrl.indexOf(baseUrl) + baseUrl.length)
            // Trailing empty segments are dropped, so a trailing slash adds no element:
            // swoo.tv/profile/abc/42/ gives [profile, abc, 42], and this returns 42.
            val split = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            when (split[0]) {
                "profile" -> return split[2].toLong()
            }
        }
        // An empty URL, or a first segment other than profile, gives 0.
        return 0L
    }

    fun handleDeepLink() {
        if (!TextUtils.isEmpty(decodedUrl)) {
            val path = decodedUrl.substring(decodedUrl.indexOf(baseUrl) + baseUrl.length)
            val split = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            when(split[0]) {
                "broadcast" -> parseBroadcast()
                else -> {
                    context.startActivity(Intent(context, HomeActivity::class.java))
                    (context as Activity).finish()
                }
            }
        }
    }

    private fun parseBroadcast() {
        if (!TextUtils.isEmpty(decodedUrl)) {
            val path = decodedUrl.substring(decodedUrl.indexOf(baseUrl) + baseUrl.length)
        }
    }
}
