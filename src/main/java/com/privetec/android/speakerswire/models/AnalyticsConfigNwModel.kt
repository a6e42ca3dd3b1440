/*
 * Gson-mapped analytics config as received; any field may be null, and toAnalyticsConfig decides
 * whether it is usable.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AnalyticsConfigNwModel(
        @SerializedName("watchTimePercentages")
        val watchTimePercentages: ArrayList<Int>? = null,
        @SerializedName("endPointURL")
        val endPointURL: String? = null,
        @SerializedName("analyticsEnabled")
        val analyticsEnabled: Boolean? = null,
        @SerializedName("debouncePeriod")
        val debouncePeriod: Long? = null)
