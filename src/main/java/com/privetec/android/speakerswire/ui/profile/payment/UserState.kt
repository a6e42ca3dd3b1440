package com.privetec.android.speakerswire.ui.profile.payment

/**
 * Result of a profile lookup: the loaded user, or the server's status code when it failed.
 */
sealed class UserState {
    class Loaded(val data: UserUIModel) : UserState()
    class Failed(val statusCode: Int) : UserState()
}
