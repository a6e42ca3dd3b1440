/*
 * Plays a fixed tutorial video, with its poster taken from the intent's "url" extra or a default
 * image. onCreate keeps the screen on, hides the toolbar logo, shows the poster on the processing
 * screen and wires up the back button. Last, it builds an ExoPlayerSource on the video view,
 * passing the activity in as well. State strings in onSourceChanged show the error text on
 * "ERROR", and on "READY" they reveal the content layout and change the processing screen's state.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SpeakerBroadcastBinding
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.video.Exoplayer.datasources.ExoPlayerSource
import com.privetec.android.speakerswire.video.listener.PlayerMarker
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

class SwooperStarVideoTutActivity : BaseActivity(),VideoPlayerCallback{

    private val tag = SwooperStarVideoTutActivity::class.java.simpleName

    private var videoUrl:String?=null
    private lateinit var binding: SpeakerBroadcastBinding
    private var playerSource: PlayerMarker? = null
    private var posterUrl:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.swooperstar_video_tut_activity)
        // The safe calls skip this step if the toolbar include or its logo is absent.
        binding.toolbarLay?.logoIv?.visibility = View.GONE

        videoUrl = "https://media.example/video/hls/sample/master.m3u8"
        // Only the poster depends on the intent; the video URL is the same for every launch.
        posterUrl = intent?.extras?.getString("url") ?: "https://images.example/games/sample-large-card.jpg"

        binding.processingScreen.showLoading((posterUrl?:""))
        // The activity handles the click in onClick, which maps the back button id to
        // onBackPressed.
        binding.toolbarLay?.backBtn?.setOnClickListener(this)
        binding.toolbarLay?.backBtn?.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
        playerSource = ExoPlayerSource(
            binding.videoView,
            (videoUrl ?: ""),
            this,
            this,true
        )
    }

    private fun showError(){
        binding.errorLay!!.textView.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.back_btn-> onBackPressed()
        }
    }

    /**
     * States other than "ERROR" and "READY" leave the screen unchanged.
     */
    override fun onSourceChanged(state: String) {
        if ("ERROR" == state) showError()
        if ("READY" == state){
            binding.constLyt.visibility = View.VISIBLE
            binding.processingScreen.setState(9)
        }
    }

    override fun onProgress(progress: Long) {
    }

    override fun onDurationKnown(duration: Long?) {
    }
    override fun getScreenName(): String {
        return tag
    }

}
