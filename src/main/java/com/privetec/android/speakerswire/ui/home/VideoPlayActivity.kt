/*
 * Shows videos in a vertically swiping pager. It opens at the index passed by the caller, or at
 * the saved position after the activity is recreated. onCreate shows a spinner, then a lifecycle
 * coroutine fetches the analytics config off the main thread. The coroutine then builds the view
 * models and the adapter, observes the paged list and reveals the pager. Adapter callbacks send
 * clicks to enqueue and playback progress to the watch-time tracker, which exists only when a
 * config was returned. Leaving through back or the cross returns the current page index to the
 * caller as the activity result.
 */
package com.privetec.android.speakerswire.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.VideoPlayerEvents
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.home.adapter.VideoPlayAdapter
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModelFactory
import com.privetec.android.speakerswire.ui.home.videofeed.WatchTimeTracker
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModel
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayActivity : StoragePermissionActivity() {

    /**
     * Assigned inside the coroutine started in onCreate, so it stays uninitialized until that
     * block runs.
     */
    private lateinit var viewModel: FeedViewModel
    /**
     * Assigned only when the analytics config is non-null, which is why onVideoPlaybackListener
     * checks isInitialized first.
     */
    private lateinit var playbackInfoViewModel: WatchTimeTracker
    /**
     * Stays true until the first delivered list has moved the pager to startIndex; it also decides
     * whether onSaveInstanceState stores a position.
     */
    private var initialScroll = true

    /**
     * Looks the pager up on every access; the cast holds only once the coroutine has installed a
     * VideoPlayAdapter.
     */
    private val videoAdapter get() = findViewById<ViewPager2>(R.id.video_views).adapter as VideoPlayAdapter

    override fun getScreenName(): String
        = VideoPlayActivity::class.java.name

    /**
     * Passed to the adapter; each click is wrapped in a DownloadURL and handed to enqueue.
     */
    private val videoClickedListener: (String, Boolean) -> Unit = ::onVideoClicked

    private fun renderState(uiState: UiState) {
        // Idle shows the spinner and hides the pager, Success.Empty does the reverse, and any
        // other state leaves both views untouched.
        when (uiState) {
            is UiState.Idle -> {
                val progressBar = findViewById<ProgressBar>(R.id.video_loading_pb)
                progressBar.visibility = View.VISIBLE
                findViewById<ViewPager2>(R.id.video_views).visibility = View.GONE
            }
            is UiState.Success.Empty ->  {
                val progressBar = findViewById<ProgressBar>(R.id.video_loading_pb)
                progressBar.visibility = View.GONE
                findViewById<ViewPager2>(R.id.video_views).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<ImageView>(R.id.cross).setOnClickListener {
            onBackPressed()
        }
        val bundle = intent.extras
        val scrollableIndex = bundle?.getInt("scrollableIndex").toIntOrZero()
        // After recreation, resume at the video that was showing instead of the intent's index.
        val startIndex = savedInstanceState?.getInt("currentVideoIndex", scrollableIndex) ?: scrollableIndex

        renderState(UiState.Idle)
        getLifecycleHelper().launch {
            // This suspends the coroutine, so everything below finishes after onCreate has
            // returned; a null result skips watch-time tracking.
            val analyticsConfig = withContext(Dispatchers.IO) {
                FirebaseConfigManager.getAnalyticsInfo()
            }
            if (analyticsConfig != null) {
                // The same tracker instance is returned across configuration changes, so the
                // factory only matters on first creation.
                playbackInfoViewModel = ViewModelProviders.of(
                    this@VideoPlayActivity,
                    AnalyticsViewModelFactory(analyticsConfig)
                ).get(WatchTimeTracker::class.java)
            }
            viewModel = ViewModelProviders.of(this@VideoPlayActivity, FeedViewModelFactory)
                    .get(FeedViewModel::class.java)
            findViewById<ViewPager2>(R.id.video_views).orientation = ViewPager2.ORIENTATION_VERTICAL
            findViewById<ViewPager2>(R.id.video_views).adapter = VideoPlayAdapter(this@VideoPlayActivity, videoClickedListener, videoPlaybackListener, analyticsConfig)
            viewModel.pagedList.observe(this@VideoPlayActivity, Observer { videoList ->
                videoAdapter.submitList(videoList)
                // Jump to the requested video only on the first delivered list
                if (initialScroll) {
                    // Jumps without animating through the pages in between.
                    findViewById<ViewPager2>(R.id.video_views).setCurrentItem(startIndex, false)
                    initialScroll = false
                }
            })
            // Reached as soon as the observer is registered, whether or not a list has arrived
            // yet.
            renderState(UiState.Success.Empty)
        }
        // Logs the caller's index, not a restored one, and runs before the coroutine finishes.
        VideoPlayerEvents.trackOpen(scrollableIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the first list is applied, the pager position means nothing, so a recreation
        // falls back to the intent's index.
        if (!initialScroll) {
            outState.putInt("currentVideoIndex", findViewById<ViewPager2>(R.id.video_views).currentItem)
        }
    }

    override fun onBackPressed() {
        VideoPlayerEvents.trackExit()
        val returnIntent = Intent()
        // Hands back the current page so the caller can match its own scroll position; it finishes
        // without calling the superclass.
        val scrollTo = findViewById<ViewPager2>(R.id.video_views).currentItem
        returnIntent.putExtra("scrollableIndex", scrollTo)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun onVideoPlaybackListener(videoId: String, playbackPosition: Long, videoDuration: Long) {
        if (::playbackInfoViewModel.isInitialized) {
            playbackInfoViewModel.trackWatchTime(videoId, playbackPosition, videoDuration)
        }
    }

    private fun onVideoClicked(url: String, isShareable: Boolean) {
        enqueue(DownloadURL(url, isShareable))
    }

    /**
     * Although declared below, this is initialized at construction, before onCreate passes it to
     * the adapter.
     */
    private val videoPlaybackListener : (videoId : String, playbackPosition : Long, videoDuration : Long ) -> Unit = ::onVideoPlaybackListener

    companion object {
        /**
         * Both overloads use the key that onCreate and onBackPressed use and request code 101, so
         * the caller reads scrollableIndex from the returned intent.
         */
        fun start(activity: AppCompatActivity,  scrollableIndex: Int) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra("scrollableIndex", scrollableIndex)
            activity.startActivityForResult(intent, 101)
        }

        /**
         * Started through the fragment, so the result is delivered to that fragment rather than
         * its activity.
         */
        fun start(fragment: Fragment, scrollableIndex: Int) {
            val intent =  Intent(fragment.requireContext(), VideoPlayActivity::class.java)
            intent.putExtra("scrollableIndex", scrollableIndex)
            fragment.startActivityForResult(intent, 101)
        }
    }
}
