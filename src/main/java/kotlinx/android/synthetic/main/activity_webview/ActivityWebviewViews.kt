// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout
// activity_webview (the plugin no longer exists in Kotlin 1.9).
package kotlinx.android.synthetic.main.activity_webview

import android.app.Activity
import android.webkit.WebView
import com.privetec.android.speakerswire.R

val Activity.webview: WebView get() = findViewById(R.id.webview)
