/*
 * Callback for viewer counts: a nullable value plus a source tag and an update type.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

interface ViewerCountCallback {
    fun onViewerCountChanged(value: Long?, source: String, updateType: Int)
}
