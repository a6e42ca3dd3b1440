/*
 * Lifecycle observer owning a job and a main-thread scope; the job, and every coroutine in the
 * scope, is cancelled when the observed owner is destroyed.
 */
package com.privetec.android.speakerswire.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleScope: DefaultLifecycleObserver {

    private val job = Job()
    val scope = ActivityScope(job)

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
