/*
 * Shows a paged leaderboard for one game type, on either the global tab (0) or the friends tab
 * (1), with a checkbox that switches between the this-week board and the all-time board. Arguments
 * from newInstance are read in onCreateView, and initViews then gets the view model, builds the
 * list and asks for the first page of 10. Responses come back through observers into handleStats.
 * On page 0 the entries are split into a top three and up to seven further rows, and later pages
 * are appended to the adapter. The endless scroll listener asks for more pages using the view
 * model's selectedBoard, and it is turned off once the server marks a page as the last one.
 */
package com.privetec.android.speakerswire.games.common.leaderboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.callbacks.EndlessScrollListener
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.adapters.LeaderboardAdapter
import com.privetec.android.speakerswire.games.common.support.getLeaderboardEventName
import com.privetec.android.speakerswire.games.common.support.getThisWeekEventName
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.getColoredDrawable
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.util.toIntOrZero

class LeaderboardFragment : com.privetec.android.speakerswire.ui.base.BaseFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Stays empty when the "gameType" argument is missing, and onCreateView then finishes the host
     * activity.
     */
    private var gameType:String = ""
    private lateinit var paginationScrollListener: EndlessScrollListener
    private lateinit var leaderboardAdapter: LeaderboardAdapter
    private var currentUser: LeaderBoardUserModel? = null
    private lateinit var leaderboardViewModel: com.privetec.android.speakerswire.games.trivia.viewModel.LeaderboardViewModel
    /**
     * Holds the page number from the latest response, or zero when the response has none.
     */
    private var pageNumber = 0
    /**
     * Set from the server's isLast flag and passed to the scroll listener's setEnabled, so no
     * further pages are requested after the last one.
     */
    private var lastPage = false
    /**
     * Rows shown below the top three. They are cleared on page 0 and grow as each later page
     * arrives.
     */
    private val winners = ArrayList<LeaderBoardUserModel>()
    private lateinit var binding:com.privetec.android.speakerswire.databinding.AbstractTriviaLeaderboardBinding
    /**
     * Value 0 selects the global leaderboard and 1 selects the friends leaderboard in every branch
     * below.
     */
    private var selectedTab:Int? = 0
    /**
     * The first three filtered entries of page 0, shown apart from the ordinary rows.
     */
    private val topWinners = ArrayList<com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel>()

    companion object {
        // Packs the arguments under the same keys that onCreateView reads back.
        fun newInstance(gameType: String, selectedTab:Int): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            val bundle = Bundle()
            bundle.putString("gameType", gameType)
            bundle.putInt("selectedTab", selectedTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads the arguments here so gameType and selectedTab are set before initViews uses them. The
     * view is still returned when the activity is being finished.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.leaderboard_fragment, container, false)
        arguments?.let {
            gameType = it.getString("gameType", "")
            selectedTab = it.getInt("selectedTab", 0)
        }
        if(gameType.isEmpty()){
            activity?.finish()
        }
        return binding.root
    }

    override fun initViews() {
        leaderboardViewModel = ViewModelProviders.of(this).get(com.privetec.android.speakerswire.games.trivia.viewModel.LeaderboardViewModel::class.java)
        leaderboardViewModel.gameType = gameType
        // The initial checked state is set before the listener is attached, so it does not trigger
        // onCheckedChanged or a second fetch.
        binding.thisWeekCheckBox.isChecked = leaderboardViewModel.defaultSelectedBoard == 1
        binding.thisWeekCheckBox.setOnCheckedChangeListener(this)
        binding.setShowDetails(UserManager.getInstance().isGuest())
        if(binding.emptyGlobalText.visibility == View.VISIBLE){
            binding.emptyGlobalText.visibility = View.GONE
        }
        setupWinnersList()
        fetchLeaderboard()
    }

    /**
     * Requests page 0 with size 10 from the board chosen by tab and defaultSelectedBoard, where 1
     * means this week. Any other tab value sends no request, but the else branch below still
     * observes the friends streams.
     */
    private fun fetchLeaderboard() {
        when(selectedTab) {
            0 ->{
                if (leaderboardViewModel.defaultSelectedBoard == 1){
                    leaderboardViewModel.fetchLeaderBoardThisWeek(0, 10)
                }else{
                    leaderboardViewModel.fetchLeaderBoardAllTime(0, 10)
                }
                Analytics.GamesEvents.trackGlobal(getLeaderboardEventName(gameType))
            }
            1->{
                if (leaderboardViewModel.defaultSelectedBoard == 1){
                    leaderboardViewModel.fetchLeaderBoardFriendsThisWeek(0, 10)
                }else{
                    leaderboardViewModel.fetchLeaderBoardFriendsAllTime(0, 10)
                }
                Analytics.GamesEvents.trackFriends(getLeaderboardEventName(gameType))
            }
        }
        binding.leaderBoardProgress.visibility = View.VISIBLE
        // Both the weekly and the all-time stream of the tab are observed, so results after a
        // checkbox toggle reach handleStats through the other stream.
        if(selectedTab == 0){
            observeWeeklyStats()
            observeAllTimeStats()
        }else{
            observeFriendsAllTimeStats()
            observeFriendsWeeklyStats()
        }
    }

    private fun observeFriendsWeeklyStats(){
        leaderboardViewModel.friendsWeeklyStats.observe(this, Observer {
            handleStats(it)
        })
    }

    private fun observeFriendsAllTimeStats(){
        leaderboardViewModel.friendsAlltimeStats.observe(this, Observer {
            handleStats(it)
        })
    }

    private fun observeWeeklyStats(){
        leaderboardViewModel.weeklyStats.observe(this, Observer {
            handleStats(it)
        })
    }

    private fun observeAllTimeStats(){
        leaderboardViewModel.alltimeStats.observe(this, Observer {
            handleStats(it)
        })
    }

    /**
     * The progress bar is hidden on every path. Status 200 fills the list, any other status shows
     * the server message or a generic error, and a null response shows the generic error.
     */
    private fun handleStats(response: com.privetec.android.speakerswire.network.ApiResponse<com.privetec.android.speakerswire.models.trivia.LeaderBoardStats>?){
        if (response != null) {
            binding.leaderBoardProgress.visibility = View.GONE
            if (response.statusCode == 200) {
                populateLeaderboard(response)
            } else {
                activity?.showToast(
                        response.message
                                ?: resources.getString(R.string.error_occurred)
                )
            }
        } else {
            binding.leaderBoardProgress.visibility = View.GONE
            activity?.showToastRes(R.string.error_occurred)
        }
    }

    private fun setupWinnersList(){
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.winnersList.layoutManager = layoutManager
        // The adapter is given selectedTab, so it is created after the arguments are read.
        leaderboardAdapter = LeaderboardAdapter(requireActivity(), selectedTab)
        binding.winnersList.adapter = leaderboardAdapter
        val dividerItemDecoration = DividerItemDecoration(
                binding.winnersList.context,
                layoutManager.orientation)
        // A transparent ColorDrawable is paired with the coloured divider, which is null when the
        // fragment has no context.
        dividerItemDecoration.setDrawable(
                context?.getColoredDrawable(R.drawable.divider_horizontal_winner_board) firstNonNull
                        ColorDrawable(Color.TRANSPARENT)
        )
        binding.winnersList.addItemDecoration(dividerItemDecoration)
        // Uses the page number supplied by EndlessScrollListener and the view model's
        // selectedBoard (0 all-time, 1 this week), unlike fetchLeaderboard, which reads
        // defaultSelectedBoard.
        paginationScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                binding.leaderBoardProgress.visibility = View.VISIBLE
                if (selectedTab == 0){
                    when(leaderboardViewModel.selectedBoard){
                        0 -> leaderboardViewModel.fetchLeaderBoardAllTime(page, 10)
                        1 -> leaderboardViewModel.fetchLeaderBoardThisWeek(page, 10)
                    }
                }else if (selectedTab == 1){
                    when(leaderboardViewModel.selectedBoard){
                        0 -> leaderboardViewModel.fetchLeaderBoardFriendsAllTime(page, 10)
                        1 -> leaderboardViewModel.fetchLeaderBoardFriendsThisWeek(page, 10)
                    }
                }
            }
        }
        binding.winnersList.addOnScrollListener(paginationScrollListener)
    }

    /**
     * Entries with a null or empty handle are dropped before any split. For page 0 with 12 kept
     * entries, indices 0 to 2 become topWinners, 3 to 9 become winners and the last two are not
     * shown. With 5 entries, winners gets indices 3 and 4. With 2 entries, both are top winners
     * and winners stays empty.
     */
    private fun populateLeaderboard(response: com.privetec.android.speakerswire.network.ApiResponse<com.privetec.android.speakerswire.models.trivia.LeaderBoardStats>) {
        val winnerList = response.data?.leaderBoardDetails?.content ?: emptyList()
        val leaderboard = winnerList.filter {
            !it.userHandle.isNullOrEmpty()
        }
        // Page 0 replaces the list, so both collections start empty before the split.
        if (response.data?.leaderBoardDetails?.pageNumber == 0) {
            winners.clear()
            topWinners.clear()
        }
        if (response.data?.leaderBoardDetails?.pageNumber == 0) {
            var i = 0
            // The first three entries are the top winners, the following ones up to the tenth go to the list
            for (winner in leaderboard) {
                // When the fourth entry is reached, the whole slice up to index 10 is added at
                // once and the loop breaks.
                if (i < 3) {
                    topWinners.add(winner)
                    i++
                } else {
                    if (10 <= leaderboard.size) {
                        winners.addAll(
                            leaderboard.subList(
                                3,
                                10
                            )
                        )
                    } else {
                        winners.addAll(
                            leaderboard.subList(
                                3,
                                leaderboard.size
                            )
                        )
                    }
                    break
                }
            }
            // Guests never take userDetail, so currentUser keeps its earlier value, which is null
            // unless set before.
            if(!UserManager.getInstance().isGuest()){
                currentUser = response.data?.userDetail
            }
            updateWinnersView()
        }else{
            // Later pages go straight to the adapter and to winners. updateWinnersView is not
            // called, so the top three, the current user and the empty state stay as page 0 left
            // them.
            leaderboardAdapter.appendContent(leaderboard)
            winners.addAll(leaderboard)
        }
        // A missing isLast flag counts as not last, so scrolling may ask for more pages.
        lastPage = (response.data?.leaderBoardDetails?.isLast ?: false)
        pageNumber = response.data?.leaderBoardDetails?.pageNumber.toIntOrZero()
        paginationScrollListener.setEnabled(!lastPage)
    }

    /**
     * Runs only after page 0. INVISIBLE hides the checkbox when there are no rows but keeps its
     * space in the layout.
     */
    private fun updateWinnersView() {
        if(winners.isEmpty()){
            if(binding.thisWeekCheckBox.visibility == View.VISIBLE) {
                binding.thisWeekCheckBox.visibility = View.INVISIBLE
            }
        }else{
            if(binding.thisWeekCheckBox.visibility == View.INVISIBLE) {
                binding.thisWeekCheckBox.visibility = View.VISIBLE
            }
        }
        // The listener is reset because the list content was just replaced, so its page counting
        // starts over.
        paginationScrollListener.reset()
        paginationScrollListener.setEnabled(!lastPage)
        // When the only top winner is the current user, topWinners is cleared, and bindCurrentUser
        // then shows that user in the single-user layout instead.
        if(topWinners.size == 1 && currentUser != null && currentUser!!.userId == topWinners[0].userId){
            topWinners.clear()
        }
        leaderboardAdapter.setLeaderboard(
                content = winners,
                topThreeWinners = topWinners
        )
        bindCurrentUser(currentUser)
        updateEmptyState()
    }

    /**
     * The empty message appears only on the global tab, and only when there are no rows, no top
     * winners and no current user.
     */
    private fun updateEmptyState() {
        if(selectedTab == 0 && winners.isEmpty() && currentUser == null && topWinners.isEmpty()){
            binding.emptyGlobalText.visibility = View.VISIBLE
        } else if(binding.emptyGlobalText.visibility == View.VISIBLE) {
            binding.emptyGlobalText.visibility = View.GONE
        }
    }

    /**
     * A missing handle is filled in on the model itself from UserManager. The single-user layout
     * is shown only when there are no top winners; otherwise it is hidden.
     */
    private fun bindCurrentUser(user: LeaderBoardUserModel?) {
        user?.let {
            if(it.userHandle.isNullOrEmpty()){
                it.userHandle = UserManager.getInstance().getUserHandle()
            }
            binding.setTrivia(it)
            if(topWinners.isEmpty()){
                bindSingleUserLayout(it)
            }else {
                val rootLayout = binding.singleUserLayout?.rootLayout
                if (rootLayout != null && rootLayout.visibility == View.VISIBLE) {
                    rootLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Contact prompts appear only off the global tab. If contacts are not updated, the text
     * depends on whether a sync has started, and the sync control appears only before a sync
     * starts. If contacts are updated but the phone is not verified, the title is shown.
     */
    private fun bindSingleUserLayout(user: LeaderBoardUserModel?){
        user?.let {
            binding.singleUserLayout?.rootLayout!!.visibility = View.VISIBLE
            binding.singleUserLayout?.setTrivia(it)
            if(selectedTab != 0) {
                if (!AppPreferences.getBoolean(
                        "IS_CONTACT_UPDATED",
                        false
                    )
                ) {
                    if (AppPreferences.getBoolean(
                            "CONTACT_SYNC_STARTED",
                            false
                        )
                    ) {
                        binding.singleUserLayout?.verifyNumberText!!.setText(getString(R.string.sync_contact_started_heading))
                    } else {
                        binding.singleUserLayout?.verifyNumberText!!.setText(getString(R.string.sync_contact_heading))
                        binding.singleUserLayout?.contactSync!!.visibility = View.VISIBLE
                    }
                } else if (!AppPreferences.getBoolean(
                        "IS_PHONE_VERIFIED",
                        false
                    )
                ) {
                    binding.singleUserLayout?.titleText!!.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.this_week_cb -> {
                if (isChecked) {
                    showThisWeekBoard()
                } else {
                    showAllBoard()
                }
                // The event uses the checkbox state after the board switch has been started.
                Analytics.GamesEvents.trackActionSecondary(
                        getLeaderboardEventName(gameType),
                        getThisWeekEventName(selectedTab, binding.thisWeekCheckBox.isChecked)
                )
            }
        }
    }

    /**
     * The listener is detached while the box is unchecked in code, so the change cannot call
     * onCheckedChanged again. Page 0 of the all-time board is always refetched.
     */
    private fun showAllBoard() {
        binding.thisWeekCheckBox.setOnCheckedChangeListener(null)
        binding.thisWeekCheckBox.isChecked = false
        binding.thisWeekCheckBox.setOnCheckedChangeListener(this)
        // selectedBoard ends at 0, and onLoadMore reads it to keep paging the all-time board.
        leaderboardViewModel.selectedBoard = leaderboardViewModel.defaultSelectedBoard
        leaderboardViewModel.selectedBoard = 0
        if (selectedTab == 0) {
            leaderboardViewModel.fetchLeaderBoardAllTime(0, 10)
        } else {
            leaderboardViewModel.fetchLeaderBoardFriendsAllTime(0, 10)
        }
        binding.leaderBoardProgress.visibility = View.VISIBLE
    }

    private fun showThisWeekBoard() {
        // Skips the request when the this-week board is already selected, so a repeated check does
        // not fetch twice.
        if (leaderboardViewModel.selectedBoard != 1) {
            leaderboardViewModel.selectedBoard = 1
            if (selectedTab == 0) {
                leaderboardViewModel.fetchLeaderBoardThisWeek(0, 10)
            }else{
                leaderboardViewModel.fetchLeaderBoardFriendsThisWeek(0, 10)
            }
            binding.leaderBoardProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Gives BaseFragment an empty screen name.
     */
    override fun getScreenName(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
