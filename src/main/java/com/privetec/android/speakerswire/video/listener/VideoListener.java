/*
 * Marker interface that adds nothing beyond PlayerMarker.
 */
package com.privetec.android.speakerswire.video.listener;

public interface VideoListener extends PlayerMarker {
}
