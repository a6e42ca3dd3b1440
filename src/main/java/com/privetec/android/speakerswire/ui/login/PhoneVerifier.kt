package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.ValidateOTPRequest
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.retrofitService

/**
 * Signs in with a code sent to the phone. The verification id is the id of the user the server
 * sent the code for; the user's secure key that comes back is the token.
 */
class PhoneVerifier(private val activity: Activity, private val listener: PhoneLoginListener) {

    fun signInWithCode(verificationId: String, code: String) {
        val userId = verificationId.toLongOrNull()
        if (userId == null || code.isBlank()) {
            listener.onVerificationFailed(activity.getString(R.string.otp_verification_failed))
            return
        }
        retrofitService.validateOTP(ValidateOTPRequest(code, userId)).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
            override fun onSuccess(data: ApiResponse<UserModel>) {
                data.data?.userSecureKey?.let { listener.onTokenReceived(it) } ?: listener.onSignInFailed()
            }

            override fun onError(response: ApiResponse<*>) {
                listener.onSignInFailed()
            }
        })
    }
}
