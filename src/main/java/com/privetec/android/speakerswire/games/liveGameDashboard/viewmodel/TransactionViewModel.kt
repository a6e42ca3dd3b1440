/*
 * Exposes a paged list of cash transactions built from DashboardDataSourceFactory, with its pages
 * fetched on a private pool of five threads. Alongside it comes the network state of whichever
 * paging source is current. refresh invalidates that source, and onCleared shuts the pool down.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.privetec.android.speakerswire.games.liveGameDashboard.paging.TransactionPagingSource
import com.privetec.android.speakerswire.games.liveGameDashboard.datasource.DashboardDataSourceFactory
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TransactionViewModel : BaseViewModel() {
    private val executor: Executor = Executors.newFixedThreadPool(5)
    private lateinit var transactionDataFactory: DashboardDataSourceFactory

    var transactions: LiveData<TransactionPagingSource.PagingState> = MutableLiveData()
        private set
    var pagedTransactions: LiveData<PagedList<CashTransactionUiModel>> = MutableLiveData()
        private set


    init {
        initPagedList()
    }

    private fun initPagedList() {
        transactionDataFactory = DashboardDataSourceFactory()
        // switchMap subscribes again to networkState whenever dataSourceLiveData emits a different
        // source, so transactions keeps tracking the source in use.
        transactions = Transformations.switchMap<TransactionPagingSource, TransactionPagingSource.PagingState>(
            transactionDataFactory.dataSourceLiveData, TransactionPagingSource::networkState
        )
        // The first load and every later page ask for 10 items, and placeholders are off, so the
        // list only holds rows that have actually loaded.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10).build()

        pagedTransactions = LivePagedListBuilder(transactionDataFactory, config)
            .setFetchExecutor(executor)
            .build()
    }

    fun refresh() {
        // Does nothing if no data source has been created yet.
        transactionDataFactory.dataSourceLiveData.value?.invalidate()
    }

    /**
     * The cast holds because newFixedThreadPool returns an ExecutorService. Shutting it down lets
     * its threads end once the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        (executor as ExecutorService).shutdown()
    }
}
