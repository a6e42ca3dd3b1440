/*
 * Pre-fetches HLS streams into a 100 MB least-recently-used disk cache by preparing each one, in
 * turn, in an ExoPlayer that never starts playback. addUrls creates the player if needed and
 * queues URLs in urlList. playNextUrl takes the head of the queue, builds an HlsMediaSource over
 * the caching data source factory and prepares it. The listener then advances to the next URL once
 * the player is READY or reports an error. The chain ends when the queue is empty. The player must
 * exist before playNextUrl runs, because every use of it is force-unwrapped.
 */
package com.privetec.android.speakerswire.config

import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.Logger
import okhttp3.OkHttpClient
import java.io.File

class HLSCacheManager private constructor() {

    companion object {
        /**
         * The default lazy delegate is synchronized, so the Holder object, and with it the single
         * manager and its cache, is created once on first access.
         */
        val instance: HLSCacheManager by lazy { Holder.instance }
    }

    private object Holder {
        val instance = HLSCacheManager()
    }

    private val urlList = ArrayList<String>()

    private var player: SimpleExoPlayer? = null
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, which still fits in an Int before it is widened to
     * Long.
     */
    private val cacheSize = (100 * 1024 * 1024).toLong()

    private var mediaSource: ConcatenatingMediaSource? = null

    private val cacheDataSourceFactory: CacheDataSourceFactory

    /**
     * Needs SpeakerswireApplication.instance to be set before the manager is first touched.
     */
    private val context = SpeakerswireApplication.instance.applicationContext
    private val userAgent = Util.getUserAgent(context, "Swoo")

    init {
        val httpDataSourceFactory = OkHttpDataSourceFactory(OkHttpClient(), userAgent, DefaultBandwidthMeter())
        val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
        // The evictor drops the least recently used spans once the folder's total passes
        // cacheSize.
        val cache = SimpleCache(File(context.cacheDir, "HLSEXoCache"), evictor)
        // Reads go through the cache and fall back to the OkHttp network source. On a cache read
        // error the request bypasses the cache instead of failing.
        this.cacheDataSourceFactory = CacheDataSourceFactory(cache, httpDataSourceFactory, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Any source built on this factory shares the same cache, so it can read what the prefetch
     * chain stored.
     */
    fun getDataSourceFactory(): DataSource.Factory = cacheDataSourceFactory

    /**
     * When the queue is empty, the batch becomes the queue, and processing starts only if the
     * player is idle. Otherwise the batch goes to the front. For example, queue [a,b] plus [b,c]
     * with removeExistance true gives [b,c,a], and with false gives [b,c,a,b].
     */
    fun addUrls(urlListData: ArrayList<String>, removeExistance: Boolean) {
        if (player == null) initPlayer()
        if (this.urlList.size == 0) {
            this.urlList.addAll(urlListData)
            if (player!!.playbackState == Player.STATE_IDLE) playNextUrl()
        } else {
            urlListData.forEach {
                val index = this.urlList.indexOf(it)
                // indexOf finds only the first match, so a URL that is queued twice loses one copy
                // per incoming occurrence.
                if (index != -1 && removeExistance) this.urlList.removeAt(index)
            }
            this.urlList.addAll(0, urlListData)
        }
    }


    private fun playNextUrl() {
        // An empty queue stops the player and breaks the chain until addUrls is called again.
        if(urlList.size == 0) {
            player!!.stop();
            return
        }
        player!!.stop()
        val url = urlList.removeAt(0)
        // Only URLs whose last four characters are m3u8 are accepted; for example, list.m3u8
        // passes and clip.mp4 is logged and skipped. Each skip recurses once, so a run of rejected
        // entries deepens the stack.
        if (url.takeLast(4) != "m3u8") {
            Logger.debugWithTag("Cache Error", "Not an HLS Url: $url")
            playNextUrl()
            return
        }
        val dataSourceFactory = getDataSourceFactory()
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        // The first source is wrapped in a new concatenating source, and later ones are appended
        // to it.
        if(this.mediaSource == null) {
            this.mediaSource = ConcatenatingMediaSource(mediaSource)
        } else {
            this.mediaSource!!.addMediaSource(mediaSource)
        }
        // drop the previous source once a new one has been appended after it
        if (this.mediaSource!!.size > 1) {
            this.mediaSource!!.removeMediaSource(0)
        }
        // Preparing starts loading through the cache. The READY or error callback then drives the
        // next call.
        player!!.prepare(this.mediaSource)
    }

    private fun initPlayer() {
        // Adaptive selection uses the bandwidth meter to choose which HLS variant is loaded and
        // therefore cached.
        val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(DefaultBandwidthMeter()))
        player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(context), trackSelector, DefaultLoadControl())
        player!!.addListener(PlayerEventListener())
        // With playWhenReady false the player only buffers, so nothing is heard.
        player!!.setPlayWhenReady(false)
    }

    /**
     * Declared inner so its callbacks can call the manager's playNextUrl.
     */
    private inner class PlayerEventListener : Player.DefaultEventListener() {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    Logger.debugWithTag("Cache Exo", "Cache Success")
                    // Advancing here calls stop, so only the data buffered up to READY is fetched
                    // for each URL.
                    playNextUrl()
                }
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

        override fun onPlayerError(error: ExoPlaybackException?) {
            Logger.debugWithTag("Cache Exo", "Cache Failed")
            // Errors also advance the queue, so one failing URL does not block the ones after it.
            playNextUrl()
        }

    }

}
