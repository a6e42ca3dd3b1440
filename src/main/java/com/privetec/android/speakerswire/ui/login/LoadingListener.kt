package com.privetec.android.speakerswire.ui.login

/**
 * Told by the OTP screen when its validation request starts, so the host can react to it.
 */
interface LoadingListener {
    fun onLoadingChanged(isLoading: Boolean)
}
