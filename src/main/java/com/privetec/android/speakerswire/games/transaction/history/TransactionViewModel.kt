/*
 * Loads the first page of up to 100 transactions on ioScope, transforms it and posts the result to
 * transactions. A null repository result is posted as null, which the activity treats as a failed
 * request. The repository and transformer are built lazily on first use.
 */
package com.privetec.android.speakerswire.games.transaction.history

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel
import com.privetec.android.speakerswire.games.transaction.repository.TransactionRepository
import com.privetec.android.speakerswire.helper.BaseViewModel
import kotlinx.coroutines.launch

class TransactionViewModel : BaseViewModel() {
    private val repositoryLazy = lazy {
        TransactionRepository()
    }
    private val transformerLazy = lazy {
        TransactionTransformer()
    }

    val transactions = MutableLiveData<ArrayList<TransactionDetailUiModel>>()

    fun loadData(){
        ioScope.launch {
            // Only page 0 with size 100 is requested.
            val transactionDetail = repository.getUserTransactions(0,100)
            if(transactionDetail == null){
                // postValue is used because this runs on ioScope rather than the main thread.
                transactions.postValue(null)
            }else{
                transactions.postValue(transformer.transform(transactionDetail))
            }
        }
    }

    private val repository: TransactionRepository
        get() = repositoryLazy.value

    private val transformer: TransactionTransformer
        get() = transformerLazy.value

}
