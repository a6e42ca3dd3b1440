/*
 * Both scopes share one job, so clearing the view model cancels its main-thread and IO coroutines
 * together.
 */
package com.privetec.android.speakerswire.helper

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    private val job = Job()
    val mainScope = ActivityScope(job)
    val ioScope = IoCoroutineScope(job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
