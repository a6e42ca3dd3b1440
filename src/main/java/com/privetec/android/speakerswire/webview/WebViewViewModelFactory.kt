package com.privetec.android.speakerswire.webview

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WebViewViewModelFactory(private val url : String, private val apiUrl : String,private val parentActivity : Activity)  : ViewModelProvider.NewInstanceFactory() {


    companion object {

    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WebViewViewModel(url, apiUrl ,parentActivity) as T
    }

}
