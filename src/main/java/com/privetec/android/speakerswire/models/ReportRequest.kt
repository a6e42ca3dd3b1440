/*
 * Wraps a single reason string, which is null unless one is passed.
 */
package com.privetec.android.speakerswire.models

data class ReportRequest(
    val reason:String? = null
)
