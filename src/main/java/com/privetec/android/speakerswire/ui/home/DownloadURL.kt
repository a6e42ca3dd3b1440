/*
 * Holds a clicked video's URL and its shareable flag for enqueue.
 */
package com.privetec.android.speakerswire.ui.home

data class DownloadURL(val url: String, val isShareable: Boolean)
