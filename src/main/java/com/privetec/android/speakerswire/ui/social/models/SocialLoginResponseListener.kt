/*
 * Callbacks through which SocialAuthUtil reports the server login result to the activity.
 */
package com.privetec.android.speakerswire.ui.social.models

import com.privetec.android.speakerswire.models.UserModel

interface SocialLoginResponseListener {
    fun onUserLoggedIn(user: UserModel, loginType: String)

    fun onLoginFailed(message: String)
}
