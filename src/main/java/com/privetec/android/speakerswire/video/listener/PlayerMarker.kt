/*
 * Declares PlayerMarker, an interface with no members, so implementing it adds only a type.
 */
package com.privetec.android.speakerswire.video.listener

interface PlayerMarker
