/*
 * Coroutine scope that dispatches on the IO pool under the given job, so cancelling the job
 * cancels its work.
 */
package com.privetec.android.speakerswire.helper

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class IoCoroutineScope(private val job: Job): CoroutineScope {

    override val coroutineContext: CoroutineContext = job + Dispatchers.IO
}
