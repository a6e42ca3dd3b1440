package com.privetec.android.speakerswire.ui.profile.payment

/**
 * Outcome of loading a profile: the user, or the status code of the failed request.
 */
sealed class UserState {
    data class Loaded(val data: UserUIModel) : UserState()
    data class Failed(val statusCode: Int) : UserState()
}
