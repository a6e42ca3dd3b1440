/*
 * Callbacks that the social login helpers make on the host activity for login outcomes and tokens.
 */
package com.privetec.android.speakerswire.ui.social.models

interface AccessTokenListener {
    fun onLoginSuccess()

    fun onLoginError()

    fun onLoginCancel()

    fun onTokenRequested()

    fun onAccountReceived(token: String?, socialType: String)

    fun onTokenReceived(key: String?, secret: String?)

    fun onLinkFailed(message: String)
}
