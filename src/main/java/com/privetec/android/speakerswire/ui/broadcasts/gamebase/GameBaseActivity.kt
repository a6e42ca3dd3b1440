/*
 * An abstract base activity for game screens that plays a live stream and reacts to markers
 * carried inside that stream. onCreate inflates the layout, hands the binding to subclasses
 * through onBindingReady, runs initViews, then loadStreams picks the stream and sets up
 * connectivity watching. The ExoPlayer follows the lifecycle: it is created in onResume when
 * absent and released in onPause, and showNoStreamView and hideNoStreamView drop and rebuild it.
 * ID3 text frames from the player come back through onMetadata, and JSON markers in them are
 * passed to onSignalStream. Subclasses must assign playerView before the first createPlayer, and
 * they supply the abstract hooks for quitting, connection and session events.
 */
package com.privetec.android.speakerswire.ui.broadcasts.gamebase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.chartboost.sdk.Chartboost
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.GamesEvents
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.callbacks.IntCallback
import com.privetec.android.speakerswire.coachmark.BubbleCoachMark
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.HeadersDataSourceFactory
import com.privetec.android.speakerswire.games.common.HeadersHttpFactory
import com.privetec.android.speakerswire.games.common.models.Result
import com.privetec.android.speakerswire.games.trivia.b.TwoChoiceDialog
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.viewModel.UserCardViewModel
import com.privetec.android.speakerswire.games.winners.SelectionListener
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.models.trivia.StreamsData
import com.privetec.android.speakerswire.models.trivia.UserCardInfoModel
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.selectionmenu.PopupVisibilityListener
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.broadcasts.NetworkStatusReceiver
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModelFactory
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener
import java.util.ArrayList

/**
 * The player sends its metadata here through MetadataOutput, the winner board reports through
 * SelectionListener, and a popup being shown is turned into onSessionOpened.
 */
abstract class GameBaseActivity : BaseActivity(), MetadataOutput, SelectionListener , PopupVisibilityListener{
    /**
     * Holds the URLs from the primary stream extra, plus the first URL of the audio stream extra
     * when there is one.
     */
    private var primaryStreams: MutableList<StreamUrl>? = null
    private var secondaryStreams:MutableList<StreamUrl>? = null
    /**
     * Set from the primary extra's default URL. createPlayer prepares this stream, and it must be
     * non-null before onConnectionAvailable is called.
     */
    var currentStream: StreamUrl? = null
    /**
     * Written only by onSelectionChanged and read back by isUserWinner.
     */
    var playing: Boolean = false
        private set
    var signalManager: SignalManager? = null
    /**
     * Non-null only between onResume and onPause.
     */
    var vibrator: Vibrator? = null
        private set
    /**
     * Null means no player exists; isPlayerReleased and onResume both rely on this.
     */
    var exoPlayer: SimpleExoPlayer? = null
        private set
    /**
     * Must be assigned by the subclass, in onBindingReady or initViews, before onResume calls
     * createPlayer; otherwise that first access throws.
     */
    lateinit var playerView: PlayerView
    var noAudioView: View? = null
    var noStreamView: View? = null
    private lateinit var binding: ViewDataBinding

    var adView: InterstitialAd? = null

    private var initialState = 1

    /**
     * The same meter feeds adaptive track selection and the HLS data source factories, so measured
     * download speed drives quality choice.
     */
    private val bandwidthMeter = DefaultBandwidthMeter()

    /**
     * Created in loadStreams. While it is null, register and unregister do nothing.
     */
    private var connectivityReceiver: NetworkStatusReceiver? = null

    lateinit var sharedBroadcastVm: SignalViewModel

    abstract fun getLayoutId(): Int

    /**
     * Written from a background thread by checkInternet and read on the main thread by
     * observeNetworkChange.
     */
    private val networkChange by lazy { MutableLiveData<Boolean>() }

    /**
     * One lazily built instance is reused so that the isShown checks refer to the same snackbar.
     * It needs binding, so it must not be touched before onCreate sets the content view.
     */
    internal val noInternetSnackBar: Snackbar by lazy {
        Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).apply {
            view.setBackgroundResource(R.color.colorAccent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_change)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        sharedBroadcastVm = ViewModelProviders.of(this, SignalViewModelFactory).get(SignalViewModel::class.java)
        // setContentView must come before the findViewById calls below, and before onBindingReady.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        noAudioView = binding.root.findViewById<View>(R.id.no_audio_view)
        noStreamView = binding.root.findViewById<View>(R.id.no_stream_bg)
        // The hook runs before the lifecycle owner is set and before initViews, so subclasses can
        // grab views here.
        onBindingReady(binding)
        binding.setLifecycleOwner(this)
        // If initViews throws for any reason, this screen finishes and the splash screen is opened
        // instead.
        try {
            initViews()
        } catch (e: Exception) {
            finish()
            startActivity(Intent(this, SplashActivity::class.java))
        }
        loadStreams()
    }

    /**
     * Checks entries in order. The first text frame that holds a MARKER is forwarded, and the loop
     * stops there. For example, a frame value of {"dataType":"marker","data":"Q1"} calls
     * onSignalStream("Q1"). Frames that are not markers are skipped, and a null metadata object
     * does nothing.
     */
    override fun onMetadata(metadata: Metadata?) {
        val json = metadata ?: return
        val length = json.length().toIntOrZero()
        loop@ for (i in 0 until length) {
            when (val entry = json.get(i)) {
                is TextInformationFrame -> {
                    val value = extractMarker(entry) ?: continue@loop
                    onSignalStream(value)
                    break@loop
                }
            }
        }
    }

    /**
     * Returns null for a frame that is not text or whose dataType is not MARKER (case is ignored).
     * It also returns null, after logging, for any parse failure, such as a value that is not JSON
     * or has no dataType or data key.
     */
    private fun extractMarker(entry: Metadata.Entry): String? {
        return try {
            if (entry is TextInformationFrame) {
                val json = JSONObject(JSONTokener(entry.value))
                if (json.getString("dataType").equals("MARKER", true)) {
                    json.getString("data")
                } else null
            } else null
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    /**
     * Example: primary URLs [A, B] and audio URLs [X, Y] give primaryStreams [A, B, X]. If the
     * primary extra is missing, neither playStreams nor onNoStream runs. If it has no default URL,
     * onNoStream runs.
     */
    fun loadStreams() {
        val primaryStream = intent.getParcelableExtra<StreamsData?>("ANTMEDIA_STREAM_ID")
        val secondaryStream = intent.getParcelableExtra<StreamsData?>("AUDIO_STREAM_ID")
        primaryStreams = primaryStream?.urls?.toMutableList()
        secondaryStreams = secondaryStream?.urls?.toMutableList()

        // The first audio stream is offered as one more primary stream
        secondaryStreams?.firstOrNull()?.let { item ->
            primaryStreams?.add(item)
        }

        primaryStreams?.let {
            currentStream = primaryStream?.defaultUrl
            currentStream?.let { stream ->
                playStreams(it, stream)
            } ?: onNoStream()
        }

        // Each call builds a new receiver object and adds one more network observer.
        initConnectivityReceiver()
        observeNetworkChange()
    }

    /**
     * A no-op by default; subclasses override it to act on stream markers.
     */
    open fun onSignalStream(signalStream: String) {

    }

    /**
     * Releasing the player stops the audio and makes isPlayerReleased true, so a later OPEN can
     * rebuild it.
     */
    fun showNoStreamView() {
        releasePlayer()
        noStreamView?.isVisible = true
    }

    /**
     * Builds a fresh player on currentStream before hiding the overlay.
     */
    fun hideNoStreamView() {
        createPlayer()
        noStreamView?.isVisible = false
    }

    /**
     * Only HOSTLESS content reacts. OPEN rebuilds the player only if it was released, and CLOSE
     * tears it down only once the game has started. For example, ("CLOSE", "HOSTLESS",
     * "GAME_STARTED") releases the player, shows the overlay and calls onConnectionModeChanged.
     * Any other mode is ignored.
     */
    fun handleConnectionChange(connectionMode: String, streamContentType: String, gameStatus: String) {
        if (streamContentType != "HOSTLESS") return
        when (connectionMode) {
            "OPEN" -> {
                if (isPlayerReleased(gameStatus)) {
                    hideNoStreamView()
                    onConnectionModeChanged(connectionMode)
                }
            }
            "CLOSE" -> {
                if (isGameStarted(gameStatus)) {
                    showNoStreamView()
                    onConnectionModeChanged(connectionMode)
                }
            }
            else -> { }
        }
    }

    fun isGameStarted(gameStatus: String) = gameStatus == "GAME_STARTED"

    /**
     * Ignores gameStatus; the result depends only on whether exoPlayer is null.
     */
    fun isPlayerReleased(gameStatus: String) = exoPlayer == null

    abstract fun onConnectionModeChanged(connectionMode: String)

    abstract fun playStreams(streams: List<StreamUrl>, defaultStream: StreamUrl)

    abstract fun onConnectionAvailable()
    abstract fun onReferEarnClicked()

    abstract fun initViews()
    abstract fun onQuitPrompt()
    abstract fun onQuitConfirmed()
    abstract fun onQuitCancelled()
    abstract fun onNoStream()
    abstract fun onSessionOpened()
    abstract fun onSessionClosed()
    abstract fun onConnectionLost()
    abstract fun onPlaybackStarted()
    abstract fun onBindingReady(binding: ViewDataBinding)

    /**
     * Shows the snackbar when the connection drops and dismisses it when the connection returns.
     * The isShown checks prevent repeated shows and dismissals.
     */
    fun observeNetworkChange() {
        this.networkChange.observeNonNull(this) { isConnected ->
            if (!isConnected) {
                if (!noInternetSnackBar.isShown()) {
                    noInternetSnackBar.show()
                }
            } else {
                if (noInternetSnackBar.isShown()) {
                    noInternetSnackBar.dismiss()
                }
            }
        }
    }

    /**
     * Reads the online state on the IO dispatcher. postValue then hands it to the main-thread
     * observer.
     */
    fun checkInternet() {
        getLifecycleHelper().launch(Dispatchers.IO) {
            val isConnected = Utility.isOnline
            networkChange.postValue(isConnected)
        }
    }

    /**
     * Acts only while liveData holds -1. A 200 response with at least one item writes the first
     * user's lives, or -1 if there is no user. Any other response writes -1 back.
     */
    fun fetchUserCard(liveData: MutableLiveData<Int>, gameType: String) {
        var lives = liveData.value
        // Lives are only fetched while still unknown (-1)
        if (lives == -1) {
            val model = ViewModelProviders.of(this).get(UserCardViewModel::class.java)
            model.refreshData(gameType)
            model.userInfoObservable.observe(this) { response ->
                if (response?.statusCode == 200) {
                    val data = response?.data as ArrayList<UserCardInfoModel>
                    if (data.size > 0) {
                        val userData = data[0].user
                        lives = userData?.lives ?: -1
                    }
                }
                liveData.setValue(lives)
            }
        }
    }

    /**
     * Creates a new player each call without releasing an old one, so callers invoke it only when
     * exoPlayer is null. It prepares currentStream, or an empty URL when there is none.
     */
    fun createPlayer(){
        exoPlayer = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this),
            DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter)),
            DefaultLoadControl())
        playerView.player = exoPlayer
        // Registering this activity is what routes ID3 frames to onMetadata.
        exoPlayer?.addMetadataOutput(this)
        exoPlayer?.setPlayWhenReady(true)

        prepareStream(currentStream?.url ?: "")
    }

    private fun prepareStream(streamUrl: String) {
        val streamUri = Uri.parse(streamUrl)
        val mediaSource: MediaSource = buildMediaSource(streamUri)
        // Prepares from the start of the stream while keeping the player's other state.
        exoPlayer?.prepare(mediaSource, true, false)
    }

    /**
     * URIs that ExoPlayer infers as HLS (for example, paths ending in .m3u8) get the user handle
     * header. They use the cached OkHttp client when ApiClient reports it connected, and the
     * default factory otherwise; both outcomes are tracked. Every other URI is opened as RTMP.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return if (Util.inferContentType(uri) == C.TYPE_HLS) {
            var okHttpClient: Result = ApiClient.instance.cachedClient
            val userHandle = UserManager.getInstance().userHandle ?: ""
            when (okHttpClient) {
                is Result.Connected -> {
                    GamesEvents.trackOkhttpHlsCache(getScreenName(), "Success",userHandle)
                    HlsMediaSource.Factory(
                        HeadersHttpFactory(
                            okHttpClient.client, getString(
                                R.string.app_name
                            ), bandwidthMeter
                        ).apply {
                            setRequestProperty("Swoo-UserHandle", userHandle)
                        }
                    ).createMediaSource(
                        uri
                    )
                }
                is Result.Failed -> {
                    GamesEvents.trackOkhttpHlsCache(getScreenName(), okHttpClient.exception.message.toString(),userHandle)
                    HlsMediaSource.Factory(
                        HeadersDataSourceFactory(getString(R.string.app_name), bandwidthMeter).apply {
                            setDefaultRequestProperty("Swoo-UserHandle", userHandle)
                        }
                    ).createMediaSource(
                        uri
                    )
                }
            }
        } else {
            ExtractorMediaSource.Factory(
                RtmpDataSourceFactory()
            ).createMediaSource(uri)
        }
    }

    private fun initConnectivityReceiver() {
        connectivityReceiver = NetworkStatusReceiver(object : IntCallback {
            // Index 0 means the connection was lost. Any other index calls onConnectionAvailable,
            // but only once a stream has been chosen. Callbacks that arrive while the activity is
            // finishing or destroyed are ignored.
            override fun onIndex(index: Int) {
                if (!isFinishing && !isDestroyed) {
                    if (index == 0) {
                        onConnectionLost()
                    } else {
                        if (currentStream != null) {
                            onConnectionAvailable()
                        }
                    }
                }
            }

        })
    }

    /**
     * The receiver is registered in onStart and unregistered in onStop, so the two calls stay
     * balanced.
     */
    override fun onStart() {
        super.onStart()
        registerConnectivityReceiver()
        Chartboost.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterConnectivityReceiver()
        Chartboost.onStop(this)
    }

    /**
     * Clearing the field after release is what marks the player as gone for onResume and
     * isPlayerReleased.
     */
    fun releasePlayer() {
        exoPlayer?.let {
            it.release()
            exoPlayer = null
        }
    }

    /**
     * Unregister connectivity receiver
     */
    private fun unregisterConnectivityReceiver() {
        connectivityReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Register connectivity receiver
     */
    private fun registerConnectivityReceiver() {
        connectivityReceiver?.let {
            registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SpeakerswireApplication.active = false
        Chartboost.onDestroy(this)
    }

    /**
     * Rebuilds the player that onPause released. The application's paused flag is true while this
     * screen is resumed, and setBlocked(false) undoes the setBlocked(true) from
     * onSaveInstanceState.
     */
    override fun onResume() {
        super.onResume()
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        setBlocked(false)
        SpeakerswireApplication.paused = true
        if (exoPlayer == null) {
            createPlayer()
        }
        Chartboost.onResume(this)
    }

    /**
     * Releasing here stops playback in the background; onResume prepares currentStream again.
     */
    override fun onPause() {
        super.onPause()
        vibrator = null
        SpeakerswireApplication.paused = false
        releasePlayer()
        Chartboost.onPause(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setBlocked(true)
    }

    override fun onPopupShown() {
        onSessionOpened()
    }

    /**
     * Stops and resets the given view's player but prepares the URL on this activity's exoPlayer,
     * which does nothing when that is null. currentStream is not changed, so the next createPlayer
     * goes back to it.
     */
    fun startPlayback(receiver: PlayerView, streamUrl: StreamUrl) {
        receiver.player?.stop(true)
        receiver.isVisible = true

        prepareStream(streamUrl.url ?: "")
        onPlaybackStarted()
    }

    fun showQuitDialog() {
        // The prompt hook fires even when the dialog is not shown because the activity is
        // inactive.
        onQuitPrompt()
       val dialog = TwoChoiceDialog.newInstance(getString(R.string.are_you_sure_you_quit_the_game),
            getString(R.string.yes),
            getString(R.string.no))
        dialog.setListener(object : TwoChoiceDialog.Listener {
            override fun onYes() {
                onQuitConfirmed()
                dialog.dismiss()
                finishWithResult()
            }

            override fun onNo() {
                onQuitCancelled()
                dialog.dismiss()
            }
        })

        if (isActive()) {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }
    }

    /**
     * Calls onSessionClosed first. It returns RESULT_OK with the given intent, or RESULT_CANCELED
     * when there is none.
     */
    fun finishWithResult(intent: Intent? = null) {
        onSessionClosed()
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onBackPressed() {
        // Chartboost gets the first chance to consume the press; otherwise the back stack is
        // popped or the quit dialog is shown.
        if (Chartboost.onBackPressed())
            return
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            showQuitDialog()
        }
    }

    fun joinGame(gameId: String, gameType: String) {
        GameRepository.instance.joinGame(gameId,gameType)
    }

    fun leaveGame(gameId: String, gameType: String) {
        GameRepository.instance.leaveGame(gameId,gameType)
    }

    /**
     * Stores the latest selection state that isUserWinner returns.
     */
    override fun onSelectionChanged(playing: Boolean) {
        this.playing = playing
    }

    /**
     * Whether the winner board last reported this user among the winners.
     */
    fun isUserWinner() = playing

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    /**
     * Hides the system UI again each time focus returns, for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideSystemUi()
    }

    /**
     * Does nothing on an invalid activity. The bubble prefers to sit above the anchor with a
     * margin of 10 and closes on its own after 10000 ms.
     */
    fun showToolTipForWatchEarn(watchEarnView: View){
        if(isActivityInvalid(this)) return
        val bubbleCoachMark = BubbleCoachMark.BubbleBuilder(this, watchEarnView, getString(R.string.watch_video_and_earn))
            .setPreferTop(true)
            .setMargin(10)
            .setAutoDismissDelay(10000)
            .build()
        bubbleCoachMark.show()
    }
}
