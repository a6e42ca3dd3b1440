/*
 * Declares a single no-argument callback for asking the listener to refresh.
 */
package com.privetec.android.speakerswire.swooperstar.listener

interface RefreshListener {
    fun onRefresh()
}
