package com.privetec.android.speakerswire.feedback.models.ui

/**
 * Unlike the network item model, every field here is non-null.
 */
data class FeedbackModel (
                          val id:String,
                          val text: String,
                          val item: Int
)
