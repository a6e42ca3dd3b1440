/*
 * Declares callbacks for playback progress, a nullable duration and source changes passed as
 * strings.
 */
package com.privetec.android.speakerswire.video.listener

interface VideoPlayerCallback {
    fun onProgress(position: Long)
    fun onDurationKnown(duration: Long?)
    fun onSourceChanged(state: String)
}
