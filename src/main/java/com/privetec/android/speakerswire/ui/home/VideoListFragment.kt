/*
 * Shows a two-column grid of feed videos from a paged list held by a FeedViewModel, and switches
 * between a loading spinner, the grid and an error view as the feed's initial load reports its
 * status. The binding is created in onCreateView, and initViews reads it, so initViews has to run
 * after onCreateView. Pull-to-refresh and the error view's retry button both go through
 * reloadVideos, which shows the spinner and asks the view model to refresh. The add tile looks up
 * the next upcoming game id behind a progress sheet, then opens that game's dashboard or shows a
 * toast. An OK result for request 101 scrolls the grid to a returned index.
 */
package com.privetec.android.speakerswire.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.AutoTimeBinding
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.livegames.landing.ProgressBottomSheet
import com.privetec.android.speakerswire.games.livegames.landing.view.GridSpacingDecoration
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.home.adapter.HomeVideoAdapter
import com.privetec.android.speakerswire.ui.home.feed.VideoFeedDataSource
import com.privetec.android.speakerswire.ui.home.status.JobStatus
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModelFactory
import com.privetec.android.speakerswire.ui.home.videofeed.UpcomingGameViewModel
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModel
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoListFragment : BaseFragment(), Listener {

    private lateinit var binding: AutoTimeBinding
    /**
     * Reads the adapter from the RecyclerView on every access, so after a pull-to-refresh swaps in
     * a new adapter it returns the new one. The cast only holds once setupRecyclerView has set the
     * adapter.
     */
    private val recyclerAdapter get() = binding.recyclerView.adapter as HomeVideoAdapter
    /**
     * Both handlers are kept as fields so the first adapter and every replacement adapter get the
     * same callbacks.
     */
    private val videoClickHandler: (Int) -> Unit = { position -> onVideoClicked(position) }
    private val addItemClickHandler: () -> Unit = { onAddItemClicked() }

    companion object {
        fun newInstance(): Fragment = VideoListFragment()
    }

    private lateinit var viewModel: FeedViewModel
    private lateinit var swooperstarViewModel: UpcomingGameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos_tab, container, false)
        return binding.root
    }

    override fun initViews() {
        setupRecyclerView()
        val activity = requireActivity()
        // Scoped to the hosting activity rather than to this fragment, so the feed state outlives
        // this fragment's view.
        viewModel = ViewModelProviders.of(activity, FeedViewModelFactory).get(FeedViewModel::class.java)
        viewModel.pagedList.observe(this, Observer { recyclerAdapter.submitList(it) })
        // The adapter is given the network state of every page load. Screen-level state changes
        // only come from initial loads, in handleLoadResult.
        viewModel.pageLoadState.observe(this, Observer {
            recyclerAdapter.setNetworkState(it.networkState)
            handleLoadResult(it)
        })
        // Scoped to this fragment, unlike the feed view model.
        swooperstarViewModel = ViewModelProviders.of(this).get(UpcomingGameViewModel::class.java)
        // Retry on the error view calls onRetry, which reloads the feed.
        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.hideCloseButton()
    }

    override fun getScreenName(): String = "VideoList"

    override fun onRetry() {
        reloadVideos()
    }

    private fun reloadVideos() {
        // The spinner is shown first so the old grid and any error view stay hidden until the new
        // initial load reports back.
        applyLoadState(UiState.Idle)
        viewModel.refresh()
    }

    /**
     * Append loads change nothing on screen here. Only the adapter sees their state, through
     * setNetworkState.
     */
    private fun handleLoadResult(it: VideoFeedDataSource.LoadState) {
        if (it is VideoFeedDataSource.LoadState.InitialLoadState)
            applyJobStatus(it.networkState)
        else if (it is VideoFeedDataSource.LoadState.AppendLoadState) {
        }
    }

    /**
     * Running shows the spinner and success shows the grid. A failure shows the no-connection view
     * if the device is offline when the failure arrives, and the server error view otherwise. Any
     * other status leaves the screen as it is.
     */
    private fun applyJobStatus(status: JobStatus) {
        if (status == JobStatus.runningStatus) {
            applyLoadState(UiState.Idle)
        } else if (status == JobStatus.successStatus) {
            applyLoadState(UiState.Success.Empty)
        } else if (status.state == JobStatus.JobState.FAILED) {
            if (!Utility.isOnline) {
                applyLoadState(UiState.Failure.NetworkError)
            } else {
                applyLoadState(UiState.Failure.Unknown)
            }
        }
    }

    private fun onVideoClicked(position: Int) {
        VideoPlayActivity.start(this, position)
    }

    private fun onAddItemClicked() {
        Analytics.VideosTabEvents.trackAddVideoClicked()
        // The lookup, the minimum wait and the navigation all run in one coroutine, so they happen
        // in that order.
        getLifecycleHelper().launch {
            val dialog = ProgressBottomSheet.create()
            dialog.show(requireFragmentManager(), ProgressBottomSheet::class.java.name)
            val startTime = System.currentTimeMillis()
            val id = swooperstarViewModel.resolveNextUpcomingGameId()
            // For example, a lookup that takes 300 ms gets a further 700 ms delay before the sheet
            // closes. One that takes 1500 ms gets no delay.
            val timeTaken = System.currentTimeMillis() - startTime
            // Keep the progress sheet on screen for at least one second
            if (timeTaken < 1000L)
                delay(1000 - timeTaken)
            dialog.dismiss()
            // A null id means no game was resolved, so the user gets a toast instead of
            // navigation.
            if (id != null)
                GameLandingNavigator.openSwooperStarDashboard(requireActivity(), id)
            else
                Toast.makeText(requireActivity(), R.string.swooperstar_videos_tab_plus_failed_toast, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 101 are handled. Every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // getIntExtra returns -1 when the extra is missing. Both that case and a null intent
            // are meant to skip the scroll.
            val scrollToIndex = data?.getIntExtra("scrollableIndex", -1).firstNonNull(-1)
            if (scrollToIndex != -1) {
                // The target is one past the returned index, so a returned index of 3 scrolls to
                // adapter position 4.
                binding.recyclerView.smoothScrollToPosition(scrollToIndex + 1)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
                GridLayoutManager(context, 2)
        binding.recyclerView.adapter = HomeVideoAdapter(videoClickHandler, addItemClickHandler)
        val horizontalSpacing = resources.getDimension(R.dimen.games_item_horizontal_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(horizontalSpacing))

        binding.swipeRefreshContainer.setOnRefreshListener {
            // The built-in refresh indicator is cleared at once because reloadVideos shows the
            // separate spinner during the reload.
            binding.swipeRefreshContainer.isRefreshing = false
            // A new, empty adapter replaces the current one. The grid shows nothing old until the
            // pagedList observer submits the refreshed list.
            binding.recyclerView.swapAdapter(HomeVideoAdapter(videoClickHandler, addItemClickHandler), false)
            reloadVideos()
        }
    }

    private fun applyLoadState(state: UiState) {
        // Each handled state sets the spinner, grid and error view together and clears the refresh
        // indicator, so exactly one of the three is visible. Any other UiState changes nothing.
        when (state) {
            is UiState.Idle -> {
                binding.dataLoadingPb.visibility = View.VISIBLE
                binding.swipeRefreshContainer.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Success.Empty -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshContainer.isRefreshing = false
                binding.dataLoadingPb.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Failure.Unknown -> {
                // The error view's mode is set before it is made visible, so it appears with the
                // server-error content.
                binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                binding.noInternetView.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefreshContainer.isRefreshing = false
            }
            is UiState.Failure.NetworkError -> {
                binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                binding.noInternetView.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefreshContainer.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
