package com.privetec.android.speakerswire.swooperstar.listener

/**
 * Implementers must handle both onStart3 and onStop3; neither passes any state.
 */
interface PlaybackListener {
    fun onStart3()
    fun onStop3()
}
