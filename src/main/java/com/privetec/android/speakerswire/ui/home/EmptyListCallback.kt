/*
 * A Fetch result callback that ignores the list it receives, for calls made only to chain further
 * setup.
 */
package com.privetec.android.speakerswire.ui.home

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func

internal object EmptyListCallback : Func<List<Download>> {
    override fun call(result: List<Download>) {
        // Do nothing
    }
}
