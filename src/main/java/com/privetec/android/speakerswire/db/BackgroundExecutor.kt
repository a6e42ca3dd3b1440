/*
 * Runs a block on a new single-thread executor that shuts down once the block finishes.
 */
package com.privetec.android.speakerswire.db

import java.util.concurrent.Executors

fun execute(f: () -> Unit) {
    val executorService = Executors.newSingleThreadExecutor()
    executorService.execute(f)
    executorService.shutdown()
}
