/*
 * Supplies paged cash-transaction rows keyed by Long to the paging library. Each source it builds
 * is also published through LiveData, so other code can reach the current source.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.datasource;

import androidx.paging.DataSource;
import androidx.lifecycle.MutableLiveData;

import com.privetec.android.speakerswire.games.liveGameDashboard.paging.TransactionPagingSource;
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel;

/**
 * Each call to create() builds a new TransactionPagingSource and publishes it, so observers always see
 * the newest source.
 */
public class DashboardDataSourceFactory extends DataSource.Factory<Long, CashTransactionUiModel> {

    private TransactionPagingSource dataSource;
    private MutableLiveData<TransactionPagingSource> dataSourceLiveData;

    public DashboardDataSourceFactory() {
        dataSourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource create() {
        dataSource = new TransactionPagingSource();
        // postValue hands the value to the main thread later, so observers get it after create
        // returns. If two sources are posted before delivery, only the last one reaches them.
        dataSourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<TransactionPagingSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }
}
