/*
 * Shows a full-screen layout and then shuts the whole app down after a fixed delay. onCreate posts
 * a runnable with a 15000 ms delay that finishes the activity and then exits the process. Each
 * time the window regains focus, the system bars are hidden again in sticky immersive mode.
 */
package com.privetec.android.speakerswire.ui.dialogs

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.base.BaseActivity

class CheckRootedDeviceActivity: BaseActivity() {

    private var handler: Handler? = null
    private val timeoutMs = 15000L
    /**
     * finish() only closes this screen, and System.exit(0) then ends the whole process, so no
     * other activity survives the timeout.
     */
    private val exitRunnable = Runnable {
        finish()
        System.exit(0)
    }
    override fun getScreenName(): String = CheckRootedDeviceActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_rooted_device)

        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread, so the exit runs on the UI thread.
        handler = Handler()
        handler?.postDelayed(exitRunnable,timeoutMs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after dialogs or after the bars are swiped in, so the flags are
        // re-applied on each gain.
        if(hasFocus){
            hideSystemBars()
        }
    }

    // Hides the system bars in sticky immersive mode
    private fun hideSystemBars(){
        val decorView: View = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }
}
