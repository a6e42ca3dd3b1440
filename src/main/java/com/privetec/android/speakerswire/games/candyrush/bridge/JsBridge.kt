/*
 * postEvent is exposed to page scripts through @JavascriptInterface. It parses each posted JSON
 * string into a JSEvent with the shared Gson instance and passes it to the GameJsBridge given at
 * construction.
 */
package com.privetec.android.speakerswire.games.candyrush.bridge

import android.webkit.JavascriptInterface
import com.c.a.a_2
import com.privetec.android.speakerswire.models.candyrush.jsmodels.JSEvent
import com.privetec.android.speakerswire.util.gsonInstance

class JsBridge(private val parser: GameJsBridge) {

    @JavascriptInterface
    fun postEvent(payload: String) {
        a_2.b(this::class.java.simpleName, "raw jsevent $payload")
        val jsEvent = gsonInstance.fromJson(payload, JSEvent::class.java)
        parser.onEvent(jsEvent)
    }
}
