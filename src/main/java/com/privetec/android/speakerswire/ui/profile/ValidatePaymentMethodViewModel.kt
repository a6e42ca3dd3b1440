/*
 * Runs the two repository calls in coroutines on ioScope and turns each RepoResult into a UiState,
 * posted to its own LiveData. One stream carries code verification and the other carries the phone
 * check that resends the code. postValue is used because the results arrive on a background
 * coroutine, not the main thread.
 */
package com.privetec.android.speakerswire.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.payment.OtpPayload
import com.privetec.android.speakerswire.payment.PaymentNumberPayload
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.repo.UserRepository
import kotlinx.coroutines.launch

class ValidatePaymentMethodViewModel : BaseViewModel() {

    private val otpResult = MutableLiveData<UiState>()
    fun getOtpResultLive(): LiveData<UiState> = otpResult

    private val paymentNumberResult = MutableLiveData<UiState>()
    fun getPaymentNumberResultLive(): LiveData<UiState> = paymentNumberResult

    /**
     * A Success result whose data is true posts WithOtpData(true). A Success with false or null
     * data posts WithOtpData(false), and an Error posts the exception message as text.
     */
    fun verifyOtp(sessionId: Long, otpPayload: OtpPayload) {
        ioScope.launch {
            val result = UserRepository.instance.validateOTP(sessionId, otpPayload)
            if (result is RepoResult.Success) {

                val resp = result.response.data

                // Comparing with true treats a null Boolean the same as false.
                if (resp == true)
                    otpResult.postValue(WithOtpData(true))
                else
                    otpResult.postValue(WithOtpData(false))

            } else if (result is RepoResult.Error) {
                // If the exception has no message, the posted text is the string "null".
                otpResult.postValue(WithError(result.exception.message.toString()))
            }

        }
    }

    fun verifyPhoneNumber(sessionId: Long, paymentPayload: PaymentNumberPayload) {
        ioScope.launch {
            val result =
                UserRepository.instance.verifyPhoneNumberAndSendOTP(sessionId, paymentPayload)
            if (result is RepoResult.Success) {

                val resp = result.response.data

                if (resp == true)
                    paymentNumberResult.postValue(WithPaymentNumberData(true))
                else
                    paymentNumberResult.postValue(WithPaymentNumberData(false))

            } else if (result is RepoResult.Error) {
                // This path uses the exception's toString, so the posted text includes the
                // exception class name as well as its message.
                paymentNumberResult.postValue(WithError(result.exception.toString()))
            }

        }
    }

    /**
     * The fragment tells these results apart only with type checks, so each one needs its own
     * class.
     */
    data class WithOtpData (val data : Boolean) : UiState.Success()
    data class WithPaymentNumberData (val data : Boolean) : UiState.Success()
    data class WithError(val errorData: String) : UiState.Success()
}
