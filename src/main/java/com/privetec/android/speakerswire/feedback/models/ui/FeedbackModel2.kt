package com.privetec.android.speakerswire.feedback.models.ui

/**
 * Same header fields as FeedbackNwModel, but none may be null here.
 */
data class FeedbackModel2 (
        val title: String,
        val subTitle: String,
        val showMessage: Boolean,
        val messageHint: String
)
