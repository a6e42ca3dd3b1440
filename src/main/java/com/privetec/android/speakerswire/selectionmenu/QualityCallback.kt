/*
 * Receives the video quality chosen from the quality list.
 */
package com.privetec.android.speakerswire.selectionmenu

interface QualityCallback {
    fun onQualitySelected(quality: GameVideoQuality)
}
