/*
 * Shows the result screen of a finished P2P contest. The Launcher puts a contest, the user's score
 * and an expired flag into the intent, and onCreate reads them back. onCreate then hides the
 * content behind a progress bar and asks ContestWinnerViewModel to fetch the result for the
 * contest id. When contestResult emits, the screen switches to its data state. showResult then
 * fills in the best score, rank and score, wires up sharing and the winners list, and sends
 * analytics. Play again closes this screen and reopens the game for the same contest.
 */
package com.privetec.android.speakerswire.games.p2p.winner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.p2p.winner.LeaderboardWinnerAdapter as ContestWinnerActivityAdapter
import com.privetec.android.speakerswire.games.p2p.winner.WinnerClickListener
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultUIModel
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestWinnerInfoUIModel
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestWinnerViewModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.shareMessageWithDrawable
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.views.PlayerStatsView
import com.privetec.android.speakerswire.views.RoundedTextView
import kotlinx.coroutines.launch

class ContestWinnerActivity : BaseActivity() , WinnerClickListener{
    companion object Launcher {
        private val bundleContestKey = "bundle_contest"
        private val bundleUserScoreKey = "bundle_user_score"
        private val bundleIsExpiredKey = "bundle_is_expired"

        /**
         * isExpired defaults to false, so callers that leave it out get a formatted score and a
         * visible play again button; the contest is read back with getParcelableExtra, so it must
         * be stored as a Parcelable.
         */
        fun launch(context: Context, contest : ContestUIModel, userScore: Long, isExpired : Boolean = false) {
            val intent = Intent(context, ContestWinnerActivity::class.java)
            intent.putExtra(bundleContestKey, contest)
            intent.putExtra(bundleUserScoreKey, userScore)
            intent.putExtra(bundleIsExpiredKey, isExpired)
            context.startActivity(intent)
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * The two states applyViewState switches between: content hidden behind the progress bar, or
     * content shown.
     */
    enum class ViewState {LOADING, DATA_AVAILABLE}
    private val screenName: String ="ContestWinnerActivity"

    /**
     * Created on first use, when showResult attaches it to the list, and passes this activity as
     * its WinnerClickListener.
     */
    private val adapter: ContestWinnerActivityAdapter by lazy { ContestWinnerActivityAdapter(this) }
    private lateinit var viewModel : ContestWinnerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest_winner)

        // The !! makes the screen crash at start if it is opened without a contest extra, so start
        // it through launch.
        val contestUIModel = intent.getParcelableExtra<ContestUIModel>(bundleContestKey)!!
        viewModel = ViewModelProviders.of(this).get(ContestWinnerViewModel::class.java)
        // Each emission of contestResult moves the screen to the data state and redraws it with
        // the title, id and type of the contest taken from the intent.
        viewModel.contestResult.observe(this, Observer {
            applyViewState(ViewState.DATA_AVAILABLE)
            showResult(it, contestUIModel.title, contestUIModel.contestId, contestUIModel.contestType)
        })
        // The loading state is applied before the fetch so that no content shows until the first
        // result arrives.
        applyViewState(ViewState.LOADING)
        viewModel.fetchContestResult(contestUIModel.contestId)
        findViewById<RoundedTextView>(R.id.play_again).setOnClickListener {
            // finish only marks the activity to close, so the game is still opened and the click
            // is still tracked afterwards.
            finish()
            GameLandingNavigator.openP2PGame(this@ContestWinnerActivity,contestUIModel)
            Analytics.ContestEvents.trackLeaderboardPlayAgainClicked(contestUIModel.contestType,contestUIModel.contestId)
        }
    }


    /**
     * LOADING hides the content with INVISIBLE, so the views keep their layout space, while
     * DATA_AVAILABLE removes the progress bar with GONE.
     */
    private fun applyViewState(state: ViewState) {
        when (state) {
            ViewState.LOADING -> {
                findViewById<ProgressBar>(R.id.winner_data_loading_pb).visibility = View.VISIBLE
                findViewById<CardView>(R.id.highest_score_card).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.top_view).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.performer_header).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.performer_list).visibility = View.INVISIBLE
                findViewById<RoundedTextView>(R.id.play_again).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.game_name).visibility = View.INVISIBLE
            }
            ViewState.DATA_AVAILABLE -> {
                findViewById<ProgressBar>(R.id.winner_data_loading_pb).visibility = View.GONE
                findViewById<CardView>(R.id.highest_score_card).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.top_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.performer_header).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.performer_list).visibility = View.VISIBLE
                findViewById<RoundedTextView>(R.id.play_again).visibility = View.VISIBLE
                findViewById<TextView>(R.id.game_name).visibility = View.VISIBLE
            }
        }
    }

    private fun showResult(result: ContestResultUIModel, contestName: String, contestId: String, contestType: String) {
        findViewById<TextView>(R.id.best_score).text = result.userHighestScore
        // A rank of zero or below shows the no_value placeholder; for example, rank 3 shows "3"
        // and rank 0 shows the placeholder.
        val rank = if(result.userRank>0) result.userRank.toString() else getString(R.string.no_value)
        findViewById<PlayerStatsView>(R.id.user_rank).setStatsInfo(rank)
        findViewById<TextView>(R.id.game_name).text = contestName

        // The placeholder stays in place when the contest is expired.
        var userScore = getString(R.string.no_value)
        if(intent.extras!!.getBoolean(bundleIsExpiredKey)) {
            //show the result as invalid
        } else {
            val userScoreNumber = intent.extras!!.getLong(bundleUserScoreKey).toDouble().toDoubleOrZero()
            userScore = formatNumber(userScoreNumber)
        }
        findViewById<PlayerStatsView>(R.id.user_score).setStatsInfo(userScore)

        // For an expired contest this hides play again, overriding the VISIBLE that applyViewState
        // set just before showResult ran.
        if(intent.extras!!.getBoolean(bundleIsExpiredKey)) findViewById<RoundedTextView>(R.id.play_again).visibility = View.INVISIBLE
        else findViewById<RoundedTextView>(R.id.play_again).visibility = View.VISIBLE

        findViewById<CardView>(R.id.highest_score_card).setOnClickListener {
            // Sharing runs in a coroutine from getLifecycleHelper, while the analytics event is
            // sent straight away on the click.
            getLifecycleHelper().launch{ shareMessageWithDrawable(R.drawable.p2p_share_image) }
            Analytics.ContestEvents.trackLeaderboardShareClicked(contestType, contestId)
        }

        // Whenever winners emits, the adapter gets the new list; the adapter is attached to the
        // RecyclerView right below.
        viewModel.winners.observe(this, Observer {
            adapter.setWinners(it)
        })
        findViewById<RecyclerView>(R.id.performer_list).adapter = adapter

        //track all analytics
        Analytics.ContestEvents.trackFinishedPlaying(contestType, contestId, userScore, result.userHighestScore, result.userRank.toString())
        Analytics.ContestEvents.trackLeaderboardOpen(contestType, contestId)
    }

    override fun onWinnerClick(item: ContestWinnerInfoUIModel) {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system UI is hidden again each time the window regains focus while isImmersive() is
        // false.
        if (hasFocus && !isImmersive()) hideSystemUi()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after super, once the default back handling has run.
        Analytics.ContestEvents.trackLeaderboardBack()
    }
}
