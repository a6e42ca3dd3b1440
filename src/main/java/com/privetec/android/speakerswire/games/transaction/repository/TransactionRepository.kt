/*
 * Fetches one page of transactions through the shared Retrofit service, wraps the call in callAPI
 * and returns the data field of its response, which may be null.
 */
package com.privetec.android.speakerswire.games.transaction.repository

import com.privetec.android.speakerswire.games.transaction.history.nwmodels.TransactionDetailNwModel
import com.privetec.android.speakerswire.repo.BaseRepository
import com.privetec.android.speakerswire.util.retrofitService

class TransactionRepository : BaseRepository() {

    suspend fun getUserTransactions(page: Int, pageSize: Int): TransactionDetailNwModel? {
        return callAPI(retrofitService.getUserTransactions(page, pageSize)).response.data
    }
}
