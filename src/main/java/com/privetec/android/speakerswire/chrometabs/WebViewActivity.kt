/*
 * Shows a web page in an in-app WebView, taking the address and toolbar title from intent extras
 * written by the companion builders. onCreate reads the extras before it inflates the layout, so
 * setUpToolbar and loadPage already see them. loadPage shows the retry view until a page finishes
 * loading and keeps every followed link inside the same WebView. Back navigation first walks the
 * WebView history and only finishes with RESULT_OK when no history is left, which is the result
 * openUrlForResult callers receive.
 */
package com.privetec.android.speakerswire.chrometabs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TermsConditionsBinding
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.RetryView
import com.privetec.android.speakerswire.util.firstNonNull

class WebViewActivity : BaseActivity() {

    private lateinit var binding: TermsConditionsBinding
    private var url: String? = null
    private var title: String? = null
    private lateinit var tapToRetryUtil: RetryView

    companion object {

        private const val KEY_URL: String = "KEY_URL"
        private const val KEY_TITLE: String = "KEY_TITLE"

        /**
         * The Uri is stored as a string under KEY_URL, and onCreate reads it back as the address
         * to load.
         */
        fun createIntent(webpage: Uri, title: String, context: Context): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_URL, webpage.toString())
            }
        }

        /**
         * Writes the same two extras as createIntent, so either builder opens the page the same
         * way.
         */
        fun buildIntent(webpage: Uri, title: String, context: Context): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_URL, webpage.toString())
            }
        }
    }

    override fun getScreenName(): String {
        return intent?.getStringExtra(KEY_TITLE) firstNonNull javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read only when present; otherwise url and title stay null.
        if (intent != null) {
            if (intent.extras != null) {
                url = intent?.getStringExtra(KEY_URL)
                title = intent?.getStringExtra(KEY_TITLE)
            }
        }

        // The layout must be inflated before RetryView is created, because it is built on
        // binding.root.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        tapToRetryUtil = RetryView(binding.root)
        setUpToolbar()
        loadPage()
    }

    private fun setUpToolbar() {
        // A null or empty title falls back to the app name.
        setToolbarTitle(if (TextUtils.isEmpty(title)) getString(R.string.app_name) else title)
        // The toolbar's navigation icon runs the same history-first back logic as the system back
        // button.
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage() {
        // The retry view stays shown until onPageFinished hides it, which happens again for each
        // page the WebView loads.
        tapToRetryUtil.show()
        binding.termsWebView.settings.javaScriptEnabled = true
        binding.termsWebView.webViewClient = object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps link navigation inside
            // this screen instead of handing links to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                tapToRetryUtil.hide()
            }
        }
        binding.termsWebView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (binding.termsWebView.canGoBack()) {
            binding.termsWebView.goBack()
        } else {
            // RESULT_OK is set whenever the page history is used up, regardless of whether the
            // page loaded.
            setResult(RESULT_OK)
            finish()
            // Called after finish so this exit animation replaces the default transition.
            overridePendingTransition(R.anim.activity_open_scale, R.anim.slide_out_right)
        }
    }
}
