package com.privetec.android.speakerswire.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.bm

/**
 * Every coroutine launched in scope is a child of job and runs on Dispatchers.Main.
 */
class LifecycleScope: DefaultLifecycleObserver {

    private val job = bm.a()
    val scope = ActivityScope(job)

    override fun f(owner: LifecycleOwner) {
        job.l()
    }
}
