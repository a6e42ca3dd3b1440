package com.privetec.android.speakerswire.data

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 *
 * [diskIO]       Executor to run tasks on the disk
 * [networkIO]    Executor to run network related tasks
 * [mainThread]   Executor to run the UI thread tasks
 */
open class AppExecutors(

    val diskIO: Executor = Executors.newSingleThreadExecutor(),

    private val networkIO: Executor = Executors.newFixedThreadPool(3),

    val mainThread: Executor = MainThreadExecutor()
) {
    /**
     * Posts to the main Looper's handler, so commands always run later on the UI thread, never
     * inline, even when called from it.
     */
    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
    
    companion object
}
