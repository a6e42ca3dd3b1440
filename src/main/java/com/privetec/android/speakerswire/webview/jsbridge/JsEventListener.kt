package com.privetec.android.speakerswire.webview.jsbridge

/**
 * Receives the events a web page posts through JsInterface.
 */
interface JsEventListener {
    fun onJsEvent(evt: JsEvent?)
}
