/*
 * Shows the winner board for one game, whose id and type arrive as fragment arguments, and turns
 * that game's result into a win or loss dialog. initViews wires listeners, then onRetry asks
 * WinnerBoardViewModel to fetch, but only when Utility.isOnline reports a connection. Three
 * LiveData streams come back: the board model bound into the layout, the user's win flag, and the
 * winners list. The win flag picks a WinnerResultDialog, built from the game's activity-scoped
 * view model, and is passed to a SelectionListener. That listener is the static companion
 * callback, or else the host activity.
 */
package com.privetec.android.speakerswire.games.winners.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.WinnersScreenBinding
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.model.TeenPattiViewModel
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.games.winners.SelectionListener
import com.privetec.android.speakerswire.games.winners.a.WinnerUserAdapter
import com.privetec.android.speakerswire.games.winners.models.BingoLostDtModel
import com.privetec.android.speakerswire.games.winners.models.BingoWonDtModel
import com.privetec.android.speakerswire.games.winners.models.CandyLostDtModel
import com.privetec.android.speakerswire.games.winners.models.CandyWonDtModel
import com.privetec.android.speakerswire.games.winners.models.CardGameLostDtModel
import com.privetec.android.speakerswire.games.winners.models.CardGameWonDtModel
import com.privetec.android.speakerswire.games.winners.models.WinnerBoardViewModel
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.views.Callback
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import kotlin.math.roundToInt

class WinnerBoardFragment : BaseFragment(), View.OnClickListener, Callback, Listener {

    private lateinit var binding: WinnersScreenBinding
    private lateinit var winnerBoardViewModel: WinnerBoardViewModel
    /**
     * Set only from the arguments in observeViewModel, where an empty string stands for a missing
     * argument.
     */
    private lateinit var gameId: String
    private lateinit var gameType: String
    override fun getScreenName() = WinnerBoardFragment::class.java.simpleName

    companion object {
        /**
         * Lives in the companion, so every instance shares it and the most recent newInstance call
         * replaces it; onDestroy sets it back to null.
         */
        var callback: SelectionListener? = null
        fun newInstance(gameId: String, gameType: String, callback: SelectionListener): WinnerBoardFragment {
            this.callback = callback
            return WinnerBoardFragment().apply {
                arguments = Bundle().apply {
                    putString("gameId", gameId)
                    putString("gameType", gameType)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field because initViews and every observer reach views through
        // it, so it must exist before initViews runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_winner_board, container, false)
        return binding.root
    }

    /**
     * observeViewModel runs first because onRetry needs winnerBoardViewModel, gameId and gameType,
     * all set there; onRetry then starts the first fetch.
     */
    override fun initViews() {
        observeViewModel()
        binding.backButtonIv.setOnClickListener(this)
        binding.noInternetView.setOnCloseListener(this)
        binding.noInternetView.setOnRetryListener(this)

        binding.noInternetView.hideRetryButton()
        binding.noInternetView.hideCloseButton()

        onRetry()
    }

    private fun observeViewModel() {
        // Scoped to this fragment, unlike the game view models below, which are read from the
        // activity.
        winnerBoardViewModel = ViewModelProviders.of(this).get(WinnerBoardViewModel::class.java)

        arguments?.let {
            gameId = it.getString("gameId", "")
            gameType = it.getString("gameType", "")
            // An empty id or type closes the screen instead of fetching.
            if (gameId.isEmpty() || gameType.isEmpty()) onClose()
        } ?: onClose()
        // Only Bingo and CandyRush log screen open and close events; CardsGame is not tracked
        // here.
        when (gameType) {
            "Bingo" -> Analytics.swAnalytics.screenEvents.trackOpen("BingoWinnerBoard")
            "CandyRush" -> Analytics.swAnalytics.screenEvents.trackOpen("CandyRushWinnerBoard")
        }

        // Every observer hides the progress bar that onRetry showed; a null board is treated as a
        // server error.
        winnerBoardViewModel.boardLiveData.observe(this, Observer {
            binding.progressBar.visibility = View.GONE
            when (it) {
                null -> showNoInternetRetry()
                else -> binding.setWinnersModel(it)
            }
        })


        winnerBoardViewModel.userWinnerLiveData.observe(this, Observer {
            binding.progressBar.visibility = View.GONE
            // CandyRush shares the cards path; any other type shows no dialog but still notifies
            // the listener, and a null flag counts as false.
            when (gameType) {
                "Bingo" -> showBingoResult(it.orFalse())
                "CardsGame" -> showCardsResult(it.orFalse())
                "CandyRush" -> showCardsResult(it.orFalse())
            }
            (callback ?: activity as? SelectionListener)?.onSelectionChanged(it.orFalse())
        })

        // Null means failure, while an empty list shows the title text in place of the list.
        winnerBoardViewModel.winnerListLiveData.observe(this, Observer {
            binding.progressBar.visibility = View.GONE
            when {
                it == null -> showNoInternetRetry()
                it.isEmpty() -> {
                    binding.titleTv.visibility = View.VISIBLE
                    binding.winnersRv.visibility = View.GONE
                }
                else -> {
                    binding.titleTv.visibility = View.GONE
                    binding.winnersRv.visibility = View.VISIBLE
                    // Each emission builds a fresh adapter and layout manager.
                    binding.winnersRv.adapter = WinnerUserAdapter().apply { setItems(it) }
                    binding.winnersRv.layoutManager = LinearLayoutManager(context)
                }
            }
        })
    }

    private fun showBingoResult(isWinner: Boolean) {
        val currency = winnerBoardViewModel.currency
        val winnings = winnerBoardViewModel.userWinnings
        // Without both currency and winnings nothing is shown, and the board container stays
        // visible.
        if (currency != null && winnings != null) {
            binding.containerLayout.visibility = View.GONE
            val bingoViewModel = ViewModelProviders.of(requireActivity()).get(BingoViewModel::class.java)
            // A win needs the flag and at least one claim detail with numberOfClaims other than
            // zero; otherwise the loss model gets countCells() with the pair swapped, so (a, b)
            // becomes BingoLostDtModel(b, a).
            val dialog = when {
                // a claim with a missing or non-zero count counts as a win
                isWinner && winnings.userClaimNwModelDetails?.any { it.numberOfClaims != 0 } == true ->
                    WinnerResultDialog.newInstance(BingoWonDtModel(winnings.totalAmount.toDoubleOrZero(), winnings.userClaimNwModelDetails!!, currency, winnings.genericPrize.orEmpty()))
                else -> bingoViewModel.countCells().let { WinnerResultDialog.newInstance(BingoLostDtModel(it.second, it.first)) }
            }
            showResultDialog(dialog)
        }
    }

    private fun showCardsResult(isWinner: Boolean) {
        val currency = winnerBoardViewModel.currency
        val winnings = winnerBoardViewModel.userWinnings
        // The win branch needs currency and winnings; the loss branch runs even when winnings is
        // null and falls back to the game's own score.
        if (isWinner && currency != null && winnings != null) {
            binding.containerLayout.visibility = View.GONE
            val dialog = when (gameType) {
                "CardsGame" -> {
                    val teenPattiViewModel = ViewModelProviders.of(requireActivity()).get(TeenPattiViewModel::class.java)
                    Analytics.TeenPattiEvents.trackResultBoardShown(true, teenPattiViewModel.userCoins.toDouble())
                    // The score falls back to userCoins and toInt truncates, so 12.9 becomes 12.
                    WinnerResultDialog.newInstance(CardGameWonDtModel(teenPattiViewModel.getGameInfo(), (winnings.score ?: teenPattiViewModel.userCoins.toDouble()).toInt(), winnings.totalAmount.toDoubleOrZero(), currency, winnings.genericPrize ?: ""))
                }
                "CandyRush" -> {
                    ViewModelProviders.of(requireActivity()).get(CandyRushViewModel::class.java).let {
                        // The score falls back to scoreLiveData's value and roundToInt rounds half
                        // up, so 12.5 becomes 13.
                        WinnerResultDialog.newInstance(CandyWonDtModel(it.scoreMap, (winnings.score ?: it.scoreLiveData.value).toDoubleOrZero().roundToInt(), winnings.totalAmount.toDoubleOrZero(), currency, winnings.genericPrize ?: ""))
                    }
                }
                else -> null
            }
            if (dialog != null) showResultDialog(dialog)
        } else {
            // The board container is hidden here before any dialog is built.
            binding.containerLayout.visibility = View.GONE
            val dialog = when (gameType) {
                "CardsGame" -> {
                    val teenPattiViewModel = ViewModelProviders.of(requireActivity()).get(TeenPattiViewModel::class.java)
                    Analytics.TeenPattiEvents.trackResultBoardShown(false, teenPattiViewModel.userCoins.toDouble())
                    WinnerResultDialog.newInstance(CardGameLostDtModel(teenPattiViewModel.getGameInfo(), (winnings?.score ?: teenPattiViewModel.userCoins.toDouble()).toInt()))
                }
                "CandyRush" -> {
                    ViewModelProviders.of(requireActivity()).get(CandyRushViewModel::class.java).let {
                        WinnerResultDialog.newInstance(CandyLostDtModel(it.scoreMap, (winnings?.score ?: it.scoreLiveData.value).toDoubleOrZero().roundToInt()))
                    }
                }
                else -> null
            }
            if (dialog != null) showResultDialog(dialog)
        }
    }

    private fun showResultDialog(dialog: WinnerResultDialog) {
        // The listener is attached before show, so dismissal always restores the board container
        // while the activity is still valid.
        dialog.setDismissListener(object : TriviaDialogFragment.DismissListener {
            override fun onDismissed() {
                if (!isActivityInvalid(activity)) {
                    binding.containerLayout.visibility = View.VISIBLE
                }
            }
        })
        if (!isActivityInvalid(activity)) {
            // The dialog is hosted by the activity's fragment manager; with no activity the method
            // returns without showing it.
            dialog.show(activity?.supportFragmentManager ?: return, WinnerResultDialog::class.java.simpleName)
        }
    }

    private fun showNoInternetRetry() {
        // Server errors use ERROR_SERVER, so they look different from the NO_INTERNET_CONNECTION
        // mode set in onRetry.
        binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
        binding.noInternetView.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv -> onClose()
        }
    }

    override fun onClose() {
        when (gameType) {
            "Bingo" -> Analytics.swAnalytics.screenEvents.trackClose("BingoWinnerBoard")
            "CandyRush" -> Analytics.swAnalytics.screenEvents.trackClose("CandyRushWinnerBoard")
        }
        // Pops this screen when the back stack has entries; otherwise an empty transaction is
        // added to the back stack.
        activity?.supportFragmentManager?.let { fm ->
            when {
                fm.backStackEntryCount.toIntOrZero() > 0 -> fm.popBackStack()
                else -> fm.beginTransaction().addToBackStack(null).commit()
            }
        }
    }

    /**
     * Also reached from the no-internet view's retry listener, so it hides that view before
     * checking connectivity again.
     */
    override fun onRetry() {
        binding.noInternetView.visibility = View.GONE
        when {
            Utility.isOnline -> {
                binding.progressBar.visibility = View.VISIBLE
                winnerBoardViewModel.fetchWinnerBoardList(gameId, gameType)
            }
            else -> {
                binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                binding.noInternetView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared companion callback, so later results go to the activity if it
        // implements SelectionListener.
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
