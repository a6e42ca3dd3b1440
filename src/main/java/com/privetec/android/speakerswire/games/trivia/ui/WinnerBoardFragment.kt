/*
 * Shows a trivia game's winner board, reading the game id from the arguments and asking the view
 * model to load that game's stats. Each stats update fills the prize and winner-count labels,
 * tells the shared listener whether the user won, and rebuilds the adapter's list. When the user
 * won, their own entry comes first, and a WinnerPrizeRunnable posted one second later calls back
 * into showWinnerDialog to open the win dialog. initViews and setupRecyclerView use binding, so
 * onCreateView must have run before them.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.WinnersBinding
import com.privetec.android.speakerswire.games.trivia.a.WinnerAdapter
import com.privetec.android.speakerswire.games.trivia.viewModel.WinnerBoardViewModel
import com.privetec.android.speakerswire.games.winners.SelectionListener
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.trivia.WinnerModel
import com.privetec.android.speakerswire.models.trivia.WinnerUserModel
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.getColoredDrawable
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.logError
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero

class WinnerBoardFragment : BaseFragment() {

    private lateinit var binding: WinnersBinding
    private lateinit var winnerBoardVM: WinnerBoardViewModel
    private lateinit var winnerAdapter: WinnerAdapter
    override fun getScreenName() = "TriviaWinners"

    companion object {
        /**
         * Held in the companion object, so one listener is shared by every instance, and each
         * newInstance call replaces the previous one.
         */
        private var callback: SelectionListener? = null

        fun setWinnerCallback(listener: SelectionListener?) {
            callback = listener
        }

        /**
         * The game id goes into the arguments under "gameId", the key initViews reads back.
         */
        fun newInstance(gameId: String, callback: SelectionListener): Fragment =
            WinnerBoardFragment().apply {
                setWinnerCallback(callback)
                arguments = Bundle().apply {
                    putString("gameId", gameId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trivia_winner_board, container, false)
        return binding.root
    }

    override fun initViews() {
        winnerBoardVM = ViewModelProviders.of(this).get(WinnerBoardViewModel::class.java)
        // Without arguments no refresh is requested, and the observer never receives data.
        arguments?.let {
            winnerBoardVM.refreshData(it.getString("gameId"), 0)
        }

        setupRecyclerView()

        observeGameStats()

        binding.closeIv.setOnClickListener {
            // Closes the board by popping the activity's back stack.
            requireActivity().supportFragmentManager?.popBackStack()
        }
    }

    private fun observeGameStats() {
        winnerBoardVM.gameStats.observe(this, Observer { response ->
            val winnerModelList = response?.data?.winnerModel?.content
            // The labels are bound even when currencyModel is null, but the list below is only
            // rebuilt when a currency is present.
            bindGameStats(response?.data)
            response?.data?.currencyModel?.let {
                val list = arrayListOf<WinnerModel>()
                val winnerModel = response.data?.selfModel
                // The user's own entry is added only when they won, selfModel is non-null and a
                // user is logged in.
                if (response.data?.isWinner.orFalse() && winnerModel != null) {
                    UserManager.getInstance().user?.let {
                        // The local profile's image and handle replace the values on the self
                        // entry before it is listed.
                        winnerModel.userImage = it.originalImageUrl
                        winnerModel.userHandle = it.handle
                        list.add(winnerModel)
                    }
                }
                val userHandle = UserManager.getInstance().userHandle
                // The current user's own entry is added above; leave it out of the rest
                list.addAll(winnerModelList.orEmpty().filter {
                    // For example, with a local handle "me", a win, and server content [A, me, "",
                    // B], the result is [self, A, B]. Empty or null handles are dropped, and "me"
                    // is filtered out even when the user did not win.
                    !it.userHandle.isNullOrEmpty() && it.userHandle != userHandle
                })
                winnerAdapter.setWinners(
                    list,
                    it
                )
            }
        })
    }

    private fun bindGameStats(stats: WinnerUserModel?) {
        stats?.let {
            val usersStats = stats.winnerModel
            val currencyCode = stats.currencyModel?.code
            val totalWinners = usersStats?.totalElements.toIntOrZero()
            val totalPrizeMoney = stats.prizeMoney.toDoubleOrZero()
            // Prize money is truncated, not rounded, so 12.75 is shown as 12.
            binding.totalPrizeMoneyTv.text =
                    String.format(getString(R.string.trivia_prize_money), totalPrizeMoney.toInt(), currencyCode.orEmpty())
            binding.sharedTv.text =
                    String.format(getString(R.string.shared_among), totalWinners)
            val isWinner = stats.isWinner.orFalse()
            if (isWinner) {
                // The currency is stored on the view model before the delayed dialog is scheduled.
                winnerBoardVM.currencyCode = currencyCode.orEmpty()
                // The runnable keeps a reference to this fragment for 1000 ms; showWinnerDialog
                // checks that the fragment is still added before showing anything.
                binding.rootLayout.postDelayed(
                        WinnerPrizeRunnable(
                                currencyCode.orEmpty(), stats, this@WinnerBoardFragment
                        ), 1000
                )
            }
            // The listener receives the win flag on every stats update, including false.
            callback?.onSelectionChanged(isWinner)
        }

    }

    private fun setupRecyclerView() {
        binding.winnersRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(binding.winnersRv.context, RecyclerView.VERTICAL)
        // The transparent drawable is used as a fallback when the colored divider cannot be
        // obtained, for example when context is null.
        dividerItemDecoration.setDrawable(context?.getColoredDrawable(R.drawable.divider_horizontal_winner_board).firstNonNull(ColorDrawable(Color.TRANSPARENT)))
        binding.winnersRv.addItemDecoration(dividerItemDecoration)
        winnerAdapter = WinnerAdapter(requireContext())
        binding.winnersRv.adapter = winnerAdapter
    }

    /**
     * Shows the dialog only if selfModel and its balance are non-null, the fragment is added, and
     * the activity is valid. An IllegalStateException thrown while showing is logged instead of
     * propagated.
     */
    internal fun showWinnerDialog(currencyCode: String, winnerModel: WinnerModel?) {
        winnerModel?.let {
            try {
                val balance = winnerModel.balance
                balance?.let { data ->
                    val balance = data.toDouble()
                    val iWonDialog = TriviaIWonDialog.newInstance(currencyCode, it)
                    if (isAdded && !isActivityInvalid(activity)) {
                        activity?.supportFragmentManager?.let { fragmentManager ->
                            iWonDialog.show(fragmentManager, iWonDialog.javaClass.simpleName)
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                e.logError()
            }
        }
    }

}
