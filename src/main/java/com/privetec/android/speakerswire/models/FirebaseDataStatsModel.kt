/*
 * Holds like, live-view and total-view counts, all zero by default, so it can be built with no
 * arguments.
 */
package com.privetec.android.speakerswire.models

import androidx.annotation.Keep

@Keep
data class FirebaseDataStatsModel(var likeCount: Long = 0L,
                                  var liveViewCount: Long = 0L,
                                  var totalViewCount: Long = 0L)
