/*
 * Carries a package purchase through to a confirmed transaction and reports each outcome as a
 * UiState on a LiveData. purchasePackage asks the repository to start the purchase. If the
 * response has no gateway payload, the transaction counts as confirmed; a PayTM payload that
 * passes isComplete opens a PayTM checkout instead. The checkout callback sends a success status
 * to a server status lookup before confirming. Most failure callbacks also request the status and
 * post a failure message. Confirmation caches any returned balances, then posts
 * WithTransactionData.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.model2.RippleUserTransactionResponseModel
import com.privetec.android.speakerswire.games.p2p.model2.isComplete
import com.privetec.android.speakerswire.games.transaction.RippleUserTransactionRequestBody as TransactionRequestBody
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.startTransaction
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackagePurchaseViewModel : BaseViewModel() {

  /**
   * Written only inside this class; observers get the read-only state below.
   */
  private val mutableState = MutableLiveData<UiState>()
  val state: LiveData<UiState> get() = mutableState

  fun purchasePackage(context: Context, contestId: String, isUseBeans: Boolean) {
    ioScope.launch {
      // An error without a message falls back to the generic error string.
      when (val res = ContestRepository.instance.purchasePackage(TransactionRequestBody("Game", "", isUseBeans), contestId)) {
        is RepoResult.Success -> onPackagePurchaseInitiation(context, res.response.data)
        is RepoResult.Error -> mutableState.postValue(UiState.Failure.CustomError(res.exception.message
            ?: context.getString(R.string.error_occurred)))
      }
    }
  }

  private fun onPackagePurchaseInitiation(context: Context, data: RippleUserTransactionResponseModel?) {
    ioScope.launch {
      // Plain let rather than ?.let, so a null payload, including one from null data, still enters
      // the block and takes the confirmation path, which posts nothing when data is null.
      data?.pgPayload.let {
        if (it == null) {
          // Nothing to pay through a gateway: the transaction is already confirmed
          onTransactionSuccessConfirmation(data)
          return@let
        }
        // Any other gateway id, or a PayTM payload that fails isComplete, ends with the generic
        // error.
        if (data?.pgId == "PayTM" && it.isComplete()) {
          val order = startTransaction(it)
          startPaytmCheckout(context, order, it.orderid!!)
        } else mutableState.postValue(UiState.Failure.CustomError(context.getString(R.string.error_occurred)))
      }
    }
  }

  private fun startPaytmCheckout(context: Context, order: PaytmPGService, orderId: String) {
    order.startPaymentTransaction(context, true, true, object : PaytmPaymentTransactionCallback {
      override fun onTransactionResponse(inResponse: Bundle) {
        // Only the exact status TXN_SUCCESS counts as paid; any other value, or a missing STATUS,
        // goes to the failure branch.
        if (inResponse.getString("STATUS") == "TXN_SUCCESS") {
          onPaytmTransactionSuccess(context, orderId)
        } else {
          // The status request runs detached and its result is dropped, so the failure below is
          // posted at once.
          callTxnStatus(orderId)
          mutableState.postValue(UiState.Failure.CustomError(context.getString(R.string.fail_transaction_msg)))
        }
        Log.d("checksum ", "onTransactionResponse--$inResponse")
      }

      override fun clientAuthenticationFailed(inErrorMessage: String) {
        callTxnStatus(orderId)
        mutableState.postValue(UiState.Failure.CustomError(inErrorMessage))
        Log.d("checksum ", "clientAuthenticationFailed--$inErrorMessage")
      }

      // Unlike the other failures, this path does not request the transaction status.
      override fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String, inFailingUrl: String) {
        mutableState.postValue(UiState.Failure.CustomError(inErrorMessage))
        Log.d("checksum ", "onErrorLoadingWebPage--$inErrorMessage-- $inFailingUrl")
      }

      override fun onTransactionCancel(inErrorMessage: String, inResponse: Bundle) {
        callTxnStatus(orderId)
        mutableState.postValue(UiState.Failure.CustomError(inErrorMessage))
      }

      override fun onBackPressedCancelTransaction() {
        callTxnStatus(orderId)
        mutableState.postValue(UiState.Failure.CustomError(context.getString(R.string.cancel_transaction_msg)))
        Log.d("checksum ", "onBackPressedCancelTransaction")
      }

      override fun networkNotAvailable() {
        callTxnStatus(orderId)
        mutableState.postValue(UiState.Failure.CustomError(context.getString(R.string.no_internet_connection)))
        Log.d("checksum ", "networkNotAvailable")
      }

      // Only logged; the UI state is left as it was.
      override fun someUIErrorOccurred(inErrorMessage: String) {
        Log.d("checksum ", "someUIErrorOccurred--$inErrorMessage")
      }
    })
  }

  /**
   * Returns before the request finishes; the repository result is discarded.
   */
  fun callTxnStatus(transactionId: String) {
    ioScope.launch { ContestRepository.instance.getTransactionStatus(transactionId) }
  }

  /**
   * A success reported by the gateway is checked against the server's status before the UI sees
   * it.
   */
  private fun onPaytmTransactionSuccess(context: Context, txnId: String) {
    ioScope.launch {
      when (val res = ContestRepository.instance.getTransactionStatus(txnId)) {
        is RepoResult.Success -> onTransactionSuccessConfirmation(res.response.data)
        is RepoResult.Error -> mutableState.postValue(UiState.Failure.CustomError(res.exception.message
            ?: context.getString(R.string.error_occurred)))
      }
    }
  }

  private suspend fun onTransactionSuccessConfirmation(data: RippleUserTransactionResponseModel?) {
    withContext(Dispatchers.IO) {
      // Balances are cached before the success state is posted, so observers react after the cache
      // is updated.
      data?.account?.balances?.let {
        ContestRepository.instance.cacheVirtualBalances(it)
      }
      // Without a transactionId no state is posted, even if balances were cached.
      data?.transactionId?.let { mutableState.postValue(WithTransactionData(data)) }
    }
  }

  /**
   * Success state that carries the whole confirmed transaction response to observers.
   */
  data class WithTransactionData(val data: RippleUserTransactionResponseModel) : UiState.Success()

}
