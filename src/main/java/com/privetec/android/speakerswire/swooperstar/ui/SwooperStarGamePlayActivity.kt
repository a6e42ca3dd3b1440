/*
 * Fills the pager with the game's submitted videos, keeps the viewer's picks in three places of
 * the shared SwooperstarGame.selectedVideos list, and sends the chosen ones as the vote. Picks
 * arrive through the BroadcastListener callbacks; each one changes a place, refreshes the strip
 * and reports the change to the view model. The view model answers through three LiveData streams,
 * observed here: the video list, the vote result and the winner board. Host signals reach the
 * GameStateDispatcher, built on this activity, on the UI thread; the game-state callbacks below
 * reload the list or fetch the winner board.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.swooperstar.GameStateDispatcher
import com.privetec.android.speakerswire.swooperstar.GameStateListener
import com.privetec.android.speakerswire.swooperstar.SwooperstarGame
import com.privetec.android.speakerswire.swooperstar.adapters.BroadcastPagerAdapter
import com.privetec.android.speakerswire.swooperstar.adapters.VideoSelectionAdapter
import com.privetec.android.speakerswire.swooperstar.dialogs.SubmitEntryDialog
import com.privetec.android.speakerswire.swooperstar.dialogs.SwooperstarWinnerBoardFragment
import com.privetec.android.speakerswire.swooperstar.listener.BroadcastListener
import com.privetec.android.speakerswire.swooperstar.listener.RefreshListener
import com.privetec.android.speakerswire.swooperstar.listener.TimeListener
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel
import com.privetec.android.speakerswire.swooperstar.models.request.SwooperstarSubmitVoteModel
import com.privetec.android.speakerswire.swooperstar.viewmodel.SwooperStarBroadcastViewModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModelFactory
import com.privetec.android.speakerswire.util.NamedValue
import com.privetec.android.speakerswire.util.showToast
import org.greenrobot.eventbus.EventBus

/**
 * The live SwooperStar game, opened from the games list with its "GAME_INFO_MODEL": the submitted
 * videos one a page, up to three picked (a strip of the picks, where a tap drops one), the vote
 * sent, then the submitted entries; the game host's signals (type 7) say when the winners are shown.
 */
class SwooperStarGamePlayActivity : BaseActivity(), BroadcastListener, TimeListener, RefreshListener, GameStateListener, SignalReceiver {

    /**
     * Created on first use, in onCreate's first observe, and scoped to this activity, so its data
     * survives a configuration change.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(SwooperStarBroadcastViewModel::class.java) }
    private lateinit var pagerAdapter: BroadcastPagerAdapter
    private lateinit var selectionAdapter: VideoSelectionAdapter
    /**
     * Built with this activity as its GameStateListener; it is given the data of every signal
     * received.
     */
    private val dispatcher = GameStateDispatcher(this)
    private var signalManager: SignalManager? = null
    /**
     * Stays empty when the intent carries no game model, and is then sent as it is with every
     * request.
     */
    private var gameId = ""

    override fun getScreenName() = SwooperStarGamePlayActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_game_play_swooperstar)
        // A missing extra or a null gameId both give "".
        gameId = intent.getParcelableExtra<GameInfoModel<Parcelable>>("GAME_INFO_MODEL")?.gameId ?: ""
        // Three free places for picks: a video page can be picked while one is free.
        SwooperstarGame.selectedVideos.clear()
        // The list belongs to a shared object, so clearing it first keeps picks from an earlier
        // game out of this one.
        repeat(3) { SwooperstarGame.selectedVideos.add(SwooperstarSelectionModel()) }
        pagerAdapter = BroadcastPagerAdapter(supportFragmentManager, this)
        findViewById<ViewPager>(R.id.broadcast_vp).adapter = pagerAdapter
        selectionAdapter = VideoSelectionAdapter(this)
        findViewById<RecyclerView>(R.id.selection_rv).apply {
            layoutManager = LinearLayoutManager(this@SwooperStarGamePlayActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectionAdapter
        }
        findViewById<View>(R.id.submit_tv).setOnClickListener { submitVote() }
        // The whole page list is replaced, so a reload never duplicates pages; a null list leaves
        // the pager empty.
        viewModel.broadcastVideos.observe(this, Observer {
            pagerAdapter.broadcasts.clear()
            pagerAdapter.broadcasts.addAll(it.orEmpty())
            pagerAdapter.notifyDataSetChanged()
        })
        // Only true opens the entry dialog; false or null shows the failure toast.
        viewModel.voteSubmitted.observe(this, Observer { submitted ->
            if (submitted == true) SubmitEntryDialog.newInstance(this, gameId).show(supportFragmentManager, SubmitEntryDialog::class.java.simpleName)
            else showToast(getString(R.string.swooperstar_vote_failed))
        })
        // A null board is ignored; fetchWinnerBoardList, called from onWinnersDisplayed, feeds
        // this stream.
        viewModel.winnerBoard.observe(this, Observer { board ->
            board?.let { SwooperstarWinnerBoardFragment.newInstance(it, gameId).show(supportFragmentManager, SwooperstarWinnerBoardFragment::class.java.simpleName) }
        })
        // First load; onRefresh makes the same call later.
        viewModel.getSwooperStarVideoList(gameId)
        // Created after the observers, listening only for signal type 7 of this game, with this
        // activity as receiver.
        signalManager = SignalManager.create(lifecycle, gameId, listOf(7), "SwooperStar",
                ViewModelProviders.of(this, SignalViewModelFactory).get(SignalViewModel::class.java), this)
    }

    /**
     * Only filled places are sent: with two picks and one free place the request carries two
     * entries; with none, nothing is sent and nothing is shown.
     */
    private fun submitVote() {
        val picks = SwooperstarGame.selectedVideos.filter { it.isSelected }
        if (picks.isEmpty()) return
        viewModel.submitVote(SwooperstarSubmitVoteModel(ArrayList(picks)), gameId)
    }

    /**
     * Fills the first free place in list order; when all three are taken, no place changes. A null
     * broadcast id is reported as 0.
     */
    override fun onVideoSelected(broadcastDetail: SwooperstarBroadcastDetail) {
        SwooperstarGame.selectedVideos.firstOrNull { !it.isSelected }?.apply {
            broadcastId = broadcastDetail.id
            broadcasterId = broadcastDetail.broadcaster?.id
            profilePhotoUrl = broadcastDetail.broadcaster?.profilePhotoUrl
            isSelected = true
        }
        selectionAdapter.refresh()
        viewModel.updateVideoSelection(gameId, broadcastDetail.id ?: 0L, true)
    }

    /**
     * Clears the matching place where it stands, leaving a gap: with picks A, B, C, removing B
     * gives A, free, C, and the next pick lands in the middle place.
     */
    override fun onVideoRemoved(removedId: Long) {
        SwooperstarGame.selectedVideos.firstOrNull { it.isSelected && it.broadcastId == removedId }?.apply {
            broadcastId = null
            broadcasterId = null
            profilePhotoUrl = null
            isSelected = false
        }
        selectionAdapter.refresh()
        viewModel.updateVideoSelection(gameId, removedId, false)
    }

    /**
     * A pick dropped from the strip: its video page is told to clear its tick.
     */
    override fun onVideoDeselected(broadcastId: Long) {
        // The place is cleared before the event is posted.
        onVideoRemoved(broadcastId)
        EventBus.getDefault().post(NamedValue("ITEM_DESELECTED", broadcastId))
    }

    override fun onRefresh() {
        viewModel.getSwooperStarVideoList(gameId)
    }

    override fun onSignalReceived(gameId: String, signalData: SignalWrapper) {
        // Signals may arrive off the main thread, and the callbacks the dispatcher reaches touch
        // the view model and the screen.
        runOnUiThread { dispatcher.dispatchSignal(signalData.data) }
    }

    /**
     * Counts are not used by this game.
     */
    override fun onCountReceived(gameId: String, count: Long) {}

    /**
     * A requested update reloads the whole video list.
     */
    override fun onUpdateRequested() {
        onRefresh()
    }

    /**
     * The start time is ignored; the list is simply reloaded.
     */
    override fun onBroadcastStarted(sendAt: Long) {
        onRefresh()
    }

    /**
     * No action is taken when the game starts.
     */
    override fun onGameStarted() {}

    /**
     * No action is taken when the game ends.
     */
    override fun onGameEnded() {}

    /**
     * The winnerBoard observer shows the result once it arrives.
     */
    override fun onWinnersDisplayed() {
        viewModel.fetchWinnerBoardList(gameId)
    }
}
