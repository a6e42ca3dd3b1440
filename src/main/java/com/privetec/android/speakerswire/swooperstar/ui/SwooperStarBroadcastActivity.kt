/*
 * Plays a recorded broadcast video and, when one is passed in, shows that broadcast's details.
 * onCreate reads the intent's "SOURCE" extra: an uploaded-video click takes the video and poster
 * URLs from the parcelled broadcast detail and binds it to the layout; any other source uses fixed
 * sample URLs and hides the detail group. It then shows the poster on the processing screen and
 * builds an ExoPlayerSource on the video view, passing the activity in as well. State strings
 * arriving in onSourceChanged drive the rest of the UI.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BroadcastDetailBinding
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.video.Exoplayer.datasources.ExoPlayerSource
import com.privetec.android.speakerswire.video.listener.PlayerMarker
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

class SwooperStarBroadcastActivity : BaseActivity(),VideoPlayerCallback{

    private val tag = SwooperStarBroadcastActivity::class.java.simpleName

    companion object {

    }

    private var videoUrl:String?=null
    private lateinit var binding: BroadcastDetailBinding
    private var playerSource: PlayerMarker? = null
    private var posterUrl:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this window is visible, so playback is not cut off by the
        // screen timing out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_swooperstar_broadcast)
        binding.processingScreen.setState(1)
        val source = intent?.extras?.getString("SOURCE")

        // With the constant on the left, a missing extra (null) simply fails the comparison and
        // takes the sample-video branch.
        if("UPLOADED_VIDEO_CLICK" == source){
            val broadcast = intent.extras?.getParcelable<SwooperstarBroadcastDetail>("SWOOPERSTAR_BROADCAST")
            // If the parcelable extra is missing, both URLs stay null and the detail group is left
            // visible.
            broadcast?.let {
                videoUrl=broadcast.recordedUrl
                binding.setBroadcastDetail(it)
                posterUrl = broadcast.screenShotUrl

            }

        } else{
            // No broadcast detail passed: play the sample video and hide the detail group
            videoUrl = "https://media.example/video/hls/sample/master.m3u8"
            posterUrl = "https://images.example/games/sample-large-card.jpg"
            binding.videoDetailGroup.visibility = View.GONE
        }
        // showLoading takes a non-null String, so a null poster URL is passed as an empty string.
        binding.processingScreen.showLoading(posterUrl?:"")
        binding.toolbar!!.backBtn.setOnClickListener(this)
        binding.toolbar!!.backBtn.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
        // Created only after both URLs are settled; the activity fills two argument positions, and
        // a null video URL is passed as an empty string.
        playerSource = ExoPlayerSource(
            binding.videoView,
            (videoUrl ?: ""),
            this,
            this,true
        )
    }

    private fun showError(){
        binding.errorLayout!!.textView.visibility = View.VISIBLE
    }

    /**
     * Base handling runs first; only the back button id is acted on here.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.back_btn-> onBackPressed()
        }
    }

    /**
     * The two checks are independent; any state other than "ERROR" or "READY" changes nothing, and
     * "ERROR" leaves the processing screen as it is.
     */
    override fun onSourceChanged(state: String) {
        if ("ERROR" == state) showError()
        if ("READY" == state){
            binding.detailLayout.visibility = View.VISIBLE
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
