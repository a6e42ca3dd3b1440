// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout
// fragment_webview (the plugin no longer exists in Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_webview

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R

val Fragment.frag_webview: WebView get() = view!!.findViewById(R.id.frag_webview)
