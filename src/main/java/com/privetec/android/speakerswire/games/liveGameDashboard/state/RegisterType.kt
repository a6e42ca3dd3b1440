package com.privetec.android.speakerswire.games.liveGameDashboard.state

/**
 * States of a contest registration: counting down (still cancellable), request sent, registered,
 * or failed with a message to show.
 */
sealed class RegisterType {
    object Initial : RegisterType()
    object Loading : RegisterType()
    class Register(val message: String) : RegisterType()
    class Fail(val message: String) : RegisterType()
}
