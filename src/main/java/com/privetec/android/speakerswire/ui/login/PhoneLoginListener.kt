/*
 * An unparsable id or blank code fails verification; a server error or missing key fails sign-in.
 */
package com.privetec.android.speakerswire.ui.login

/**
 * Outcomes of a PhoneVerifier sign-in.
 */
interface PhoneLoginListener {
    fun onSignInFailed()

    fun onCodeSent(verificationId: String)

    fun onVerificationFailed(error: String)

    fun onTokenReceived(token: String)
}
