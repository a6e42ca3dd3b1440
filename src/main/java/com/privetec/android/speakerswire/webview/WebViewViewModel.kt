/*
 * Shows a web page in a WebView and pushes device and user details into it through JavaScript,
 * resending on a timer until the page acknowledges. Init posts the page URL as UI state and loads
 * the resend limits from remote config. loadPage configures the WebView and registers a bridge
 * whose events steer the resend loop: onPageFinished or a "ready" event restarts it, and
 * "userInfoAck" stops it. The loop reads cachedWebView, so it must only start after loadPage has
 * set that field. tryCount is shared by sendUserInfo and the loop, which stops once it reaches
 * maxTries.
 */
package com.privetec.android.speakerswire.webview

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import com.applog.logging.Logger
import com.privetec.android.speakerswire.analytics.Analytics.WebViewEvents
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.webview.jsbridge.JsEvent
import com.privetec.android.speakerswire.webview.jsbridge.JsEventListener
import com.privetec.android.speakerswire.webview.jsbridge.JsInterface
import com.privetec.android.speakerswire.webview.models.UserInfoJobParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class WebViewViewModel(private val url: String, private val apiUrl : String) : BaseViewModel(), JsEventListener {

    /**
     * Success state carrying the page URL; the UI hands it back to loadPage, which loads
     * model.url.
     */
    data class WithMetaData(val model: WebViewUrl) : UiState.Success()


    // MVVM state
    private val metadataLiveData = MutableLiveData<UiState>()
    /**
     * Assigned in loadPage; sendUserInfo reads it, and reading it before loadPage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cachedWebView : WebView


    /**
     * Written from the ioScope coroutine in init and read by the timer loop on the main thread, so
     * writes must be visible across threads.
     */
    @Volatile
    private var wvJobParams : UserInfoJobParams = UserInfoJobParams(5,3)
    private var timerJob : Job? = null
    /**
     * Counts send attempts, including ones skipped for a foreign origin; restartTimer resets it to
     * 0.
     */
    private var tryCount = 0

    init {
        // The URL is posted before the config fetch, so the page can load without waiting. Because
        // the loop re-reads wvJobParams on every pass, fetched values take effect even in a loop
        // that is already running.
        ioScope.launch {
            // post url
            metadataLiveData.postValue(WithMetaData(WebViewUrl(url)))
            val jobParams = FirebaseConfigManager.getUserInfoJobParams()
            if (jobParams ==null) {
                Logger.debug(javaClass.simpleName, "fetchWVUserInfoJobParams() failed. Respective configuration is not defined in Firebase remote config. Using defaults")
                WebViewEvents.trackUserInfoStatus(url, "Failed")
                wvJobParams = UserInfoJobParams(5,3)
            } else {
                WebViewEvents.trackUserInfoStatus(url, "Success")
                wvJobParams = jobParams
            }
        }
    }

    fun getMetadataStateLiveData() = metadataLiveData


    private fun isExpectedOrigin(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val expected = Uri.parse(url)
        val actual = Uri.parse(pageUrl)
        return expected.scheme.equals(actual.scheme, true) &&
                expected.host.equals(actual.host, true) &&
                expected.port == actual.port
    }

    private fun sendUserInfo(){
        // Stops the payload from reaching a page that navigated to another origin, while still
        // using up one try.
        if (!isExpectedOrigin(cachedWebView.url)) {
            tryCount++
            Logger.debug(javaClass.simpleName, "sendUserInfo() skipped, page origin differs from $url, curTryCount: $tryCount")
            return
        }
        val userSecureKey = AppPreferences.secureKey
        val auth = JSONObject()
        val userInfo = JSONObject()
        try{
            auth.put("apiVersion", 6.4)
            auth.put("deviceId", Utility.androidId)
            auth.put("appVersion", "7.5.0")
            auth.put("appVersionCode", 208)
            auth.put("userLocale", Utility.locale)
            auth.put("osVersion","Android_"+ Build.VERSION.RELEASE)
            // With an empty secure key the field is left out of auth.
            if(userSecureKey.isNotEmpty())
            {
                auth.put("userSecureKey", userSecureKey)
            }

            // auth is stored as its serialized string, so the page receives a JSON string inside
            // the object, not a nested object.
            userInfo.put("authorization",auth.toString())
            userInfo.put("region",AppPreferences.getString("COUNTRY_CODE"))
            userInfo.put("userId", UserManager.getInstance().userId.toString())
            userInfo.put("applicationId","com.privetec.android.speakerswire")
            userInfo.put("userHandle",UserManager.getInstance().userHandle)
            userInfo.put("apiUrl",apiUrl)
            tryCount++
            Logger.debug(javaClass.simpleName,"sendUserInfo() Success curTryCount: $tryCount, jobparams: $wvJobParams")
            WebViewEvents.trackUserInfoJobParams(url, "Success", tryCount.toString(),  wvJobParams.maxTries.toString(), wvJobParams.interval.toString())
            // userInfo's toString is spliced in as a JSON literal argument to the page's
            // postEvent. The result callback is null, so any return value is dropped.
            cachedWebView.evaluateJavascript("javascript: postEvent($userInfo)", null);
        }
        catch (ex : JSONException){
            Logger.debug(javaClass.simpleName,"sendUserInfo() failed with Exception message: ${ex.message}, curTryCount: $tryCount, jobparams: $wvJobParams")
            WebViewEvents.trackUserInfoJobParams(url, "Failure", tryCount.toString(), wvJobParams.maxTries.toString(), wvJobParams.interval.toString())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the resend loop once the ViewModel is gone.
        cancelTimerJob()
    }

    // Resends the user info until the page acknowledges it or the tries run out
    private fun startTimerJob() = mainScope.launch(Dispatchers.Main) {
        // With maxTries 5, the loop sends up to five times and waits the interval after each send.
        // Clearing isActive through cancellation ends it early.
        while (isActive && tryCount < wvJobParams.maxTries) {
            sendUserInfo()
            delay(wvJobParams.interval)
        }
        // Reports exhaustion only when the loop ran out of tries, not when it was cancelled.
        if (isActive && tryCount >= wvJobParams.maxTries) {
            Logger.debug(javaClass.simpleName, "sendUserInfoWithTimerJob() tries ${wvJobParams.maxTries} done. No response from JSInterface")
            WebViewEvents.trackUserInfoJobParams(url, "Failure, Exceeded ${wvJobParams.maxTries}", tryCount.toString(), wvJobParams.maxTries.toString(), wvJobParams.interval.toString())
        }
    }

    private fun cancelTimerJob() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Cancels the previous loop first, so its pending sends don't run alongside the new loop or
     * count against the fresh budget. onPageFinished and "ready" both land here, so the later of
     * the two resets the count.
     */
    private fun restartTimer() {
        cancelTimerJob()
        tryCount = 0
        timerJob = startTimerJob()
    }

    private fun reportUnhandledEvent(evt: JsEvent?) {
        // A null event does nothing. Inside apply, this is the event, hence the qualified this for
        // the class name.
        evt?.apply {
            Logger.debug(this@WebViewViewModel.javaClass.simpleName, "jsevent $this is not handled")
            WebViewEvents.trackJsEventNotHandled(url, this.type, this.data)
        }
    }


    override fun onJsEvent(evt : JsEvent?) {
        // Every event is tracked first. For a null event, evt?.type.toString() yields "null" and
        // data falls back to "".
        WebViewEvents.trackJsEventReceived(url, evt?.type.toString(), evt?.data ?: "")
        Logger.debug(javaClass.simpleName, "jsevent received $evt")
        when(evt?.type) {
            "ready" -> restartTimer()
            "error" -> reportUnhandledEvent(evt)
            "userInfoAck" -> cancelTimerJob()
            else -> {
                // Unknown types and a null event end here; for a null event the call is a no-op.
                reportUnhandledEvent(evt)
            }
        }

    }


    /**
     * Configures settings, picks a client by API level, registers the bridge, loads the URL and
     * caches the view. Any Exception or Error is tracked and then rethrown.
     */
    fun loadPage(metadata: WebViewViewModel.WithMetaData, webView: WebView) {
        try {

            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowUniversalAccessFromFileURLs = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    // mixedContentMode exists only from API 21.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The WebResourceRequest/WebResourceError overload of onReceivedError needs API
                // 23. The cast requires the WebView's context to be an Activity; otherwise the
                // ClassCastException lands in the catch below.
                webView.webViewClient = object : ActionUrlWebViewClient( url,webView.context as Activity ) {

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        Logger.debug(javaClass.simpleName, "unable to load page url: ${request?.url?: ""}, errcode: ${error?.errorCode}, errorDesc: ${error?.description}")
                        // Falls back to empty strings when the error or its description is absent.
                        val errCode = if(error?.errorCode == null) "" else error?.errorCode.toString()
                        val errDesc = if(error?.description == null) "" else error?.description.toString()
                        WebViewEvents.trackPageLoadStatus(metadata.model.url, "Failure", errCode, errDesc)

                    }

                    // The url parameter shadows the ViewModel's url, so the success event records
                    // the page that actually finished loading.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Logger.debug(javaClass.simpleName, "page loaded")
                        WebViewEvents.trackPageLoadStatus(url ?: "", "Success", "", "")
                        restartTimer()
                    }
                }
            }
            else
            {
                // Before API 23 only the deprecated integer-code overload is available.
                webView.webViewClient = object : WebViewClient() {

                    @Suppress("DEPRECATION")
                    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        Logger.debug(javaClass.simpleName, "unable to load page url: $failingUrl, description: $description, errorCode: $errorCode")
                        WebViewEvents.trackPageLoadStatus(metadata.model.url, "Failure", errorCode.toString(), description ?: "")

                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Logger.debug(javaClass.simpleName, "page loaded")
                        WebViewEvents.trackPageLoadStatus(url ?: "", "Success", "", "")
                        restartTimer()
                    }
                }
            }
            // Registered before loadUrl, because an added interface becomes visible to scripts
            // only on the next page load.
            webView.addJavascriptInterface(JsInterface(this), "JSInterface")
            webView.loadUrl(metadata.model.url)
            cachedWebView = webView


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of page contents is enabled only when the app carries the
                // debuggable flag.
                WebView.setWebContentsDebuggingEnabled((webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            }
        } catch (ex: Exception) {
            // Records the setup failure and rethrows it, so the caller still sees it.
            WebViewEvents.trackSetupException(metadata.model.url, ex.message ?: "")
            Logger.debug(javaClass.simpleName, "unable to load page exception $ex")
            throw ex

        } catch (ex : Error) {
            // Errors such as linkage failures get the same record-and-rethrow handling.
            WebViewEvents.trackSetupException(metadata.model.url, ex.message ?: "")
            Logger.debug(javaClass.simpleName, "unable to load page error $ex")
            throw ex
        }
    }
}
