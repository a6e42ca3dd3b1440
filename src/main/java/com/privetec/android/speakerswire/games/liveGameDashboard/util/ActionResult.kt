/*
 * Sealed set of states for one user action: idle, loading, or finished with a success or failure
 * message.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.util

sealed class ActionResult{
    object Idle : ActionResult()
    data class SUCCESSED(val successMessage : String) : ActionResult()
    data class FAILED(val errorMessage: String): ActionResult()
    object Loading: ActionResult()
}
