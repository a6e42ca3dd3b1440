/*
 * Callback that delivers an untyped, possibly null result together with a source string.
 */
package com.privetec.android.speakerswire.ui.listeners

interface ResultCallback {

    fun onResult(result: Any?, source: String)
}
