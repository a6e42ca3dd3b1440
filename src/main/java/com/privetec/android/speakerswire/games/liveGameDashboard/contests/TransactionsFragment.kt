/*
 * Shows a paged list of transactions and switches the screen between a spinner, the list, an empty
 * view and an error view as loading moves on. initViews subscribes to two view model streams:
 * pagedTransactions feeds rows into the adapter, while transactions carries the load state that
 * drives renderState. Both pull-to-refresh and the retry button of the no-internet view go through
 * fetchTransactions, which shows the spinner before asking the view model to reload.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.contests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ListScreenBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.adapter.LiveGameAdapter as TransactionListAdapter
import com.privetec.android.speakerswire.games.liveGameDashboard.paging.TransactionPagingSource
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.TransactionViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.home.status.JobStatus
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView

class TransactionsFragment : BaseFragment(), Listener {

    companion object {

        fun newInstance(): Fragment {
            return TransactionsFragment()
        }

    }

    private lateinit var binding: ListScreenBinding
    /**
     * Created on first use and scoped to this fragment, so the same view model and its data
     * outlive a recreated view.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(TransactionViewModel::class.java)
    }

    private val tag: String = "TransactionList"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions, container, false)
        return binding.root
    }


    override fun initViews() {
        setupList()

        // getAdapter is called on each emission rather than cached, because pull-to-refresh
        // replaces the adapter and the new one must receive later lists.
        viewModel.pagedTransactions.observe(viewLifecycleOwner, Observer {
            getAdapter().submitList(it)
        })

        // Each emission passes its network state to the adapter, but only the initial load changes
        // the screen layout, through handlePageLoad.
        viewModel.transactions.observe(viewLifecycleOwner, Observer {
            getAdapter().setNetworkState(it.networkState)
            handlePageLoad(it)
        })

        binding.noInternetView.setOnRetryListener(this)

        // The back arrow finishes the whole hosting activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.finish()
        }
        binding.noInternetView.hideCloseButton()
    }

    override fun onRetry() {
        fetchTransactions()
    }

    /**
     * Showing the spinner first hides the list and any error view until the reload reports a
     * state.
     */
    private fun fetchTransactions() {
        renderState(UiState.Idle)
        viewModel.refresh()
    }

    /**
     * Later pages report their state only through the adapter, so PageState leaves the screen as
     * it is and only InitialState picks a layout.
     */
    private fun handlePageLoad(state: TransactionPagingSource.PagingState) {
        when (state) {
            is TransactionPagingSource.PagingState.InitialState -> handleLoadStatus(
                state.networkState,
                state.isRetryable
            )

            is TransactionPagingSource.PagingState.PageState -> true
        }
    }

    /**
     * Running and success are matched by equality with the shared JobStatus values, while failure
     * is matched by its state field, so any failed status counts; a status matching none of these
     * leaves the screen unchanged.
     */
    private fun handleLoadStatus(job: JobStatus, retryable: Boolean) {
        when {
            job == JobStatus.runningStatus -> renderState(UiState.Idle)

            // When retryable is true the list is shown through Success.Empty; when false the
            // no-data view is shown through Success.Loading.
            job == JobStatus.successStatus -> renderState(
                if (retryable) UiState.Success.Empty else UiState.Success.Loading
            )

            // A failure while offline shows the no-connection mode; a failure while online shows
            // the server-error mode.
            job.state == JobStatus.JobState.FAILED -> {
                if (!Utility.isOnline) {
                    renderState(UiState.Failure.NetworkError)
                } else
                    renderState(UiState.Failure.Unknown)
            }
        }
    }

    private fun setupList() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = TransactionListAdapter()

            // A fresh adapter drops the old pages before the list is fetched again
            swipeRefreshContainer.setOnRefreshListener {
                // The pull indicator stops at once, because fetchTransactions shows the loading
                // spinner in its place.
                binding.swipeRefreshContainer.isRefreshing = false
                binding.recyclerView.swapAdapter(TransactionListAdapter(), false)
                fetchTransactions()
            }


        }

    }

    /**
     * Each handled branch sets all five views, so afterwards only one of spinner, list, no-data
     * view or error view is visible; any other UiState falls to the empty else and leaves the
     * views as they are.
     */
    private fun renderState(state: UiState) {
        with(binding) {
            when (state) {
                is UiState.Idle -> {
                    noData.visibility = View.GONE
                    dataLoadingPb.visibility = View.VISIBLE
                    swipeRefreshContainer.isRefreshing = false
                    recyclerView.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
                is UiState.Success.Empty -> {
                    noData.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    swipeRefreshContainer.isRefreshing = false
                    dataLoadingPb.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
                is UiState.Success.Loading -> {
                    noData.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    swipeRefreshContainer.isRefreshing = false
                    dataLoadingPb.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
                is UiState.Failure.Unknown -> {
                    noData.visibility = View.GONE
                    binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                    binding.noInternetView.visibility = View.VISIBLE
                    dataLoadingPb.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefreshContainer.isRefreshing = false
                }
                is UiState.Failure.NetworkError -> {
                    noData.visibility = View.GONE
                    binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                    binding.noInternetView.visibility = View.VISIBLE
                    dataLoadingPb.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefreshContainer.isRefreshing = false
                }
                else -> {}
            }
        }


    }

    /**
     * The cast fails if no adapter is set or it is of another type, so setupList must run before
     * the observers deliver anything.
     */
    private fun getAdapter() = binding.recyclerView.adapter as TransactionListAdapter

    /**
     * The fixed tag string is reported as this screen's name.
     */
    override fun getScreenName(): String {
        return tag
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


}
