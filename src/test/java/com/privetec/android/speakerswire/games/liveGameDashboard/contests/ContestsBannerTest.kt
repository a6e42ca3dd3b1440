/*
 * Checks that a banner published in remote config on the Contests tab leads to a web page that
 * receives the signed-in user's handle. The banner JSON is published before HomeActivity is built,
 * so the start's fetch sees it. Tapping the pager's first child must start WebViewActivity, which
 * loads the banner's actionUrl. A "ready" event posted through the page's JSInterface bridge must
 * then make the screen evaluate JavaScript carrying the handle.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.contests

import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.webview.WebViewActivity
import com.privetec.android.speakerswire.webview.jsbridge.JsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A Contests-tab banner from remote config opens its web screen, whose bridge hands the page the user's info. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContestsBannerTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun aWebViewBannerOpensItsPageWhichGetsTheUserOnceReady() {
        // Published before the start, which fetches it.
        FirebaseRemoteConfig.hostPublish("swoo_contest_tab_banner_info", """{"position":"top","bannerslist":[{"bannerId":"offers",
            "bannerUrl":"http://127.0.0.1:8787/art/offers.png","actionUrl":"http://127.0.0.1:8787/web/offers.html","actionType":"webview",
            "duration":5,"decorators":"fullscreen","apiUrl":"http://127.0.0.1:8787/","flavour":""}]}""")
        val app = RuntimeEnvironment.getApplication()
        val me = Host.signIn()
        // Tab index 2 with "AllContests" is the Contests tab; the 2500 ms run lets the fetch and
        // the banner layout finish before the pager is read.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createContestIntent(app, 2, "AllContests", null)).setup().get()
        Host.run(2500)
        // The banner is the pager's first child; its click only records the started intent, which
        // is read back next rather than launched.
        home.findViewById<ViewPager>(R.id.pager).getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The recorded intent is built into a real WebViewActivity so its WebView and bridge can
        // be inspected.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webview)
        Host.run(500)
        assertEquals("http://127.0.0.1:8787/web/offers.html", shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("JSInterface") as JsInterface).postEvent("""{"type":"ready"}""")
        Host.run(100)
        // Passes only if the bridge answered the ready event with JavaScript holding the same
        // handle that signIn returned.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(""""userHandle":"${me.handle}""""))
    }
}
