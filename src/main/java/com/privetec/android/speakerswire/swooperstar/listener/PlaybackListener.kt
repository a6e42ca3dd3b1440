package com.privetec.android.speakerswire.swooperstar.listener

/**
 * Implementers must handle both onRecordClicked and onUploadClicked; neither passes any state.
 */
interface PlaybackListener {
    fun onRecordClicked()
    fun onUploadClicked()
}
