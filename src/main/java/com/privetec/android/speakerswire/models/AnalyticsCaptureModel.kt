/*
 * Gson-mapped batch of analytics entries under the analytics key, starting empty.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AnalyticsCaptureModel(
        @SerializedName("analytics")
        val analyticsList: ArrayList<AnalyticsEntry> = ArrayList()
)
