/*
 * Shows the user's transaction list. onCreate binds the layout, attaches the adapter, gets
 * TransactionViewModel and observes its transactions LiveData, then calls onRetry to start the
 * first load. onRetry checks connectivity and either asks the view model to load or shows the
 * no-internet view. The observer hides the progress bar and shows one of three things: the empty
 * message, the list, or a server-error view when the value is null. The no-internet view sends its
 * retry and close actions back to onRetry and onClose.
 */
package com.privetec.android.speakerswire.games.transaction.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TransactionListBaseBinding
import com.privetec.android.speakerswire.games.transaction.history.a.TransactionDetailAdapter
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.views.Callback
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView

class TransactionHistoryActivity : BaseActivity(), Callback, Listener {
    override fun getScreenName(): String = javaClass.simpleName

    private lateinit var viewModel: TransactionViewModel
    private lateinit var binding: TransactionListBaseBinding
    private val adapter by lazy {
        TransactionDetailAdapter()
    }

    /**
     * Builds an explicit intent with no extras, because the screen needs no input to load.
     */
    companion object {
        fun createIntent(context: Context) =
            Intent(context, TransactionHistoryActivity::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)
        binding.transactionDetailsList.adapter = adapter
        binding.transactionDetailsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel =
            ViewModelProviders.of(this).get(TransactionViewModel::class.java)
        // Each value posted by loadData arrives here on the main thread; a retry that succeeds
        // posts again and runs this block again.
        viewModel.transactions.observe(this) {
            binding.dataLoadingProgress.visibility = View.GONE
            if (it != null) {
                if (it.isEmpty()) {
                    binding.noTransactionsText.visibility = View.VISIBLE
                    binding.transactionDetailsList.visibility = View.GONE
                } else {
                    binding.noTransactionsText.visibility = View.GONE
                    adapter.addItems(it)
                    binding.transactionDetailsList.visibility = View.VISIBLE
                }
            } else {
                // A null list means the request failed
                showNoInternetView()
            }
        }
        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.setOnCloseListener(this)
        // Runs after the observer is registered, so the first load's result is not missed.
        onRetry()
    }

    override fun onClose() {
        finish()
    }

    private fun showNoInternetView() {
        binding.noInternetView.visibility = View.VISIBLE
        // Switches the shared view to its server-error mode, so a failed request is shown
        // differently from being offline.
        binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
    }

    // Also used as the retry action of the no-internet view
    override fun onRetry() {
        binding.noInternetView.visibility = View.GONE
        if (Utility.isOnline) {
            // Puts the view back into no-connection mode before each online attempt, because an
            // earlier failure may have left it in server-error mode.
            binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
            binding.dataLoadingProgress.visibility = View.VISIBLE
            viewModel.loadData()
        } else {
            // The view keeps whatever mode it was last given, because this branch does not set a
            // mode.
            binding.noInternetView.visibility = View.VISIBLE
        }
    }
}
