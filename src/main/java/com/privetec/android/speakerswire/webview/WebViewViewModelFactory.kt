/*
 * Supplies a WebViewViewModel built with the given page and API URLs.
 */
package com.privetec.android.speakerswire.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WebViewViewModelFactory(private val url : String, private val apiUrl : String)  : ViewModelProvider.NewInstanceFactory() {


    companion object {

    }

    /**
     * Ignores modelClass and returns a WebViewViewModel unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WebViewViewModel(url, apiUrl) as T
    }

}
