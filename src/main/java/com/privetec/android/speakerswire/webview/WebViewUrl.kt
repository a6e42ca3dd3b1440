package com.privetec.android.speakerswire.webview

/**
 * Wraps a single URL string; toString prints it under the label WebViewModel.
 */
data class WebViewUrl (

    val url: String
) {

    override fun toString(): String {
        return "WebViewModel(url=$url)"
    }
}
