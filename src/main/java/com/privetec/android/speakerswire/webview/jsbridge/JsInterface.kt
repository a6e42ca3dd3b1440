package com.privetec.android.speakerswire.webview.jsbridge

import android.webkit.JavascriptInterface
import com.privetec.android.speakerswire.util.Utility

/**
 * Added to a web view as "JSInterface": the page calls JSInterface.postEvent(json) with a JSON
 * event such as {"type":"userInfoAck"}, which is handed to the listener.
 */
class JsInterface(private val listener: JsEventListener) {

    @JavascriptInterface
    fun postEvent(payload: String?) {
        listener.onJsEvent(Utility.gson.fromJson(payload, JsEvent::class.java))
    }
}
