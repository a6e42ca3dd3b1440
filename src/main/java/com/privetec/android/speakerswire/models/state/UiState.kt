/*
 * Models screen state as Idle, Success or Failure. Loading and Empty extend Success, so an is
 * Success check also matches them.
 */
package com.privetec.android.speakerswire.models.state

sealed class UiState {
    object Idle:UiState()

    open class Success:UiState(){
        object Loading : Success()
        object Empty : Success()
    }

    sealed class Failure:UiState(){
        object NetworkError : Failure()
        object Unknown : Failure()
        data class CustomError(val msg:String):Failure()
    }
}
