/*
 * Callback that a refer-and-earn row uses to report a tap to its host.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

interface ReferEarnListener {
    fun onReferEarnClicked()
}
