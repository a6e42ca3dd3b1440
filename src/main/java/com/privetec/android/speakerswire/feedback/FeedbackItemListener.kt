/*
 * Callback a feedback row uses to report its item's sentiment value.
 */
package com.privetec.android.speakerswire.feedback

interface FeedbackItemListener {
    fun onSentimentChanged(id: String, sentiment: Int)
}
