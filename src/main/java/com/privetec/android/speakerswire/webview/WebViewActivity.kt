/*
 * Shows a URL in a full-screen web view and reports back to the fragment that launched it for a
 * result. The action URL and API URL travel as intent extras into a WebViewViewModel built by its
 * factory. The activity observes the model's metadata state, and once metadata arrives it hands
 * that state to the model to load the page, then makes the web view visible. Leaving through the
 * back button records an exit event and returns RESULT_OK to the caller.
 */
package com.privetec.android.speakerswire.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.observe
import kotlinx.android.synthetic.main.activity_webview.*
import kotlinx.coroutines.launch

class WebViewActivity : BaseActivity() {

    private lateinit var viewModel: WebViewViewModel

    override fun getScreenName() = WebViewActivity::class.java.name

    companion object Launcher {
        /**
         * The extra keys must match those read back in onCreate and onBackPressed, where a missing
         * extra becomes an empty string.
         */
        fun start(fragment: Fragment, url: String, apiUrl: String) {
            val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
            intent.putExtra("actionUrl", url)
            intent.putExtra("apiUrl", apiUrl)
            // request code under which the calling fragment receives the result
            fragment.startActivityForResult(intent, 108)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val actionUrl = intent.extras?.getString("actionUrl") ?: ""
        Analytics.WebViewEvents.trackOpen("WebViewActivity", actionUrl)
        com.c.a.a.b(this.javaClass.getSimpleName(), "WebViewActivity Opening url: $actionUrl")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        val actionApiUrl = intent.extras?.getString("apiUrl") ?: ""

        // ViewModelProviders returns the same model instance for this activity across
        // configuration changes, so the factory's URLs are used only when the model is first
        // created.
        viewModel = ViewModelProviders.of(
            this,
            WebViewViewModelFactory(actionUrl, actionApiUrl)
        )
            .get(WebViewViewModel::class.java)

        viewModel.getMetadataStateLiveData().observe(this) {
            handleState(it)
        }
    }

    private fun handleState(state: UiState) {
        // Only WithMetaData is acted on; loading, empty and failure states are ignored here.
        when (state) {
            is WebViewViewModel.WithMetaData -> {
                viewModel.loadPage(state, webview)
                getLifecycleHelper().launch {
                    webview.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * Does not call super, so the activity finishes itself after setting an empty RESULT_OK
     * intent; the caller therefore sees OK for request code 108 whenever back is used.
     */
    override fun onBackPressed() {

        val actionUrl = intent.extras?.getString("actionUrl") ?: ""
        Analytics.WebViewEvents.trackExited("WebViewActivity", actionUrl)
        com.c.a.a.b(this.javaClass.getSimpleName(), "Exiting WebViewActivity: url: $actionUrl")
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
