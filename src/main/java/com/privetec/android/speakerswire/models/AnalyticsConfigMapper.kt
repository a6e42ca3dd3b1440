/*
 * Turns the nullable network analytics config into the domain model, or null when it is
 * incomplete.
 */
package com.privetec.android.speakerswire.models

fun AnalyticsConfigNwModel?.toAnalyticsConfig(): AnalyticsConfigModel? =
    if (this != null && this.endPointURL != null && this.watchTimePercentages != null && this.watchTimePercentages.size > 0) {
        AnalyticsConfigModel(
                this.endPointURL,
                this.watchTimePercentages,
                this.analyticsEnabled ?: false,
                this.debouncePeriod ?: 5000L
        )
    } else {
        // Reached for a null receiver, a missing URL, or a missing or empty percentage list.
        null
    }
