package com.privetec.android.speakerswire.swooperstar.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GameTimelineBinding
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.swooperstar.adapters.GameInfoPagerAdapter
import com.privetec.android.speakerswire.swooperstar.adapters.UploadAdapter
import com.privetec.android.speakerswire.swooperstar.dialogs.UploadRecordDialog
import com.privetec.android.speakerswire.swooperstar.listener.PlaybackListener
import com.privetec.android.speakerswire.swooperstar.listener.RetryListener
import com.privetec.android.speakerswire.swooperstar.videoupload.pickVideo
import com.privetec.android.speakerswire.swooperstar.videoupload.validateVideo
import com.privetec.android.speakerswire.swooperstar.viewmodel.SwooperStarDashboardVM
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalListener
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toLongOrZero

/**
 * Home of one SwooperStar game, started with its "GAME_ID": the cash and lives pages, the user's
 * uploaded videos, and the record-or-upload entry. It is the listener its pages and dialogs expect:
 * a finished countdown reloads the game, a removed video reloads the uploads, and the record or
 * upload choice opens SwooperStarCreateActivity.
 */
class SwooperStarDashboardActivity : BaseActivity(), RetryListener, PlaybackListener, SignalListener {

    /**
     * Event category that the hosted pages report their clicks under.
     */
    val analyticsPage = "SwooperStarDashboard"

    private lateinit var binding: GameTimelineBinding
    private lateinit var pagerAdapter: GameInfoPagerAdapter
    private lateinit var uploadAdapter: UploadAdapter
    private val viewModel by lazy { ViewModelProviders.of(this).get(SwooperStarDashboardVM::class.java) }
    private var gameId = ""
    private var gameInfo: GameInfoModel<SwooperStarGameTypeDetails>? = null
    private var uploadDialog: UploadRecordDialog? = null

    override fun getScreenName() = analyticsPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_swooperstar_dashboard)
        gameId = intent.getStringExtra("GAME_ID") ?: ""
        pagerAdapter = GameInfoPagerAdapter(supportFragmentManager, this)
        // Page 0 is the cash page and page 1 the lives page.
        binding.cashTv.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.gameLifesTv.setOnClickListener { binding.viewPager.currentItem = 1 }
        uploadAdapter = UploadAdapter(this, ArrayList(), gameId)
        // A tapped upload plays in SwooperStarBroadcastActivity.
        uploadAdapter.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, SwooperStarBroadcastActivity::class.java)
                    .putExtra("SOURCE", "UPLOADED_VIDEO_CLICK")
                    .putExtra("SWOOPERSTAR_BROADCAST", uploadAdapter.data[position]))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = uploadAdapter
        binding.tapToSubmitTv.setOnClickListener { showUploadRecordDialog() }
        binding.toolbar?.backBtn?.setOnClickListener { onBackPressed() }
        binding.swipeToRefresh.setOnRefreshListener { refresh() }

        viewModel.games.observe(this, Observer { games ->
            // The game is picked out of the SwooperStar cards by the id this screen was opened for.
            @Suppress("UNCHECKED_CAST")
            val game = games?.flatMap { it.gameListData.orEmpty() }?.firstOrNull { it.gameId == gameId }
                    as GameInfoModel<SwooperStarGameTypeDetails>?
            binding.swipeToRefresh.isRefreshing = false
            game?.let {
                gameInfo = it
                pagerAdapter.setGameInfo(it)
                // The pages are shown once there is a game to fill them (their FAQ image loads from its banner).
                if (binding.viewPager.adapter == null) binding.viewPager.adapter = pagerAdapter
            }
        })
        viewModel.uploadedVideos.observe(this, Observer {
            binding.swipeToRefresh.isRefreshing = false
            uploadAdapter.updateItems(it ?: ArrayList(), true)
            binding.recyclerView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        refresh()
    }

    private fun refresh() {
        viewModel.refreshGameDetail()
        viewModel.getUploadedVideos(gameId)
    }

    private fun showUploadRecordDialog() {
        uploadDialog = UploadRecordDialog.newInstance(this, gameId, gameInfo?.gameTypeDetails?.notesForUploadPage).also {
            it.show(supportFragmentManager, UploadRecordDialog::class.java.simpleName)
        }
    }

    /**
     * The extras SwooperStarCreateActivity reads; durations go in seconds.
     */
    private fun createIntent(captureMethod: String): Intent {
        val details = gameInfo?.gameTypeDetails
        return Intent(this, SwooperStarCreateActivity::class.java)
                .putExtra("BROADCAST_VIDEO_CAPTURE_METHOD", captureMethod)
                .putExtra("CONTEST_ID", gameId)
                .putExtra("CONTEST_NAME", gameInfo?.title)
                .putExtra("VDO_MAX_DUR", details?.maxVideoDuration ?: 30L)
                .putExtra("VDO_MIN_DUR", details?.minVideoDuration ?: 10L)
                .putParcelableArrayListExtra("SCRIPTS", details?.scripts)
    }

    override fun onRecordClicked() {
        uploadDialog?.dismiss()
        startActivity(createIntent("RECORD"))
    }

    override fun onUploadClicked() {
        pickVideo(this)
    }

    /**
     * A picked video is checked against the game's limits first; a failed check is shown in the
     * still open record-or-upload dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 1001 || resultCode != RESULT_OK || uri == null) return
        val details = gameInfo?.gameTypeDetails
        val error = validateVideo(uri, this, details?.videoFileSizeUpperLimit.toDoubleOrZero(),
                details?.maxVideoDuration ?: 30L, details?.minVideoDuration.toLongOrZero(),
                details?.supportedVideoFileFormats)
        if (error.isNotEmpty()) {
            uploadDialog?.showError(error)
            return
        }
        uploadDialog?.dismiss()
        startActivity(createIntent("UPLOAD").putExtra("SELECTED_VIDEO_PATH_URI", uri.toString()))
    }

    override fun onRetry() {
        refresh()
    }

    /**
     * Called once a video removal has gone through.
     */
    override fun onBroadcastDeleted() {
        viewModel.getUploadedVideos(gameId)
    }
}
