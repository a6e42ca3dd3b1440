/*
 * Non-null analytics settings, as produced by toAnalyticsConfig from AnalyticsConfigNwModel.
 */
package com.privetec.android.speakerswire.models

data class AnalyticsConfigModel(
        val endPointURL: String,
        val watchTimePercentages: ArrayList<Int>,
        val analyticsEnabled: Boolean,
        val debouncePeriod: Long)
