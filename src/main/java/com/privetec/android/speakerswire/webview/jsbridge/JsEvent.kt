package com.privetec.android.speakerswire.webview.jsbridge

/**
 * An event a web page posts through the JSInterface bridge, e.g. {"type":"ready"}; missing keys
 * read as empty.
 */
data class JsEvent(val type: String = "", val data: String = "")
