/*
 * Holds one feedback item with a non-null id, name and Int value.
 */
package com.privetec.android.speakerswire.feedback.models.ui

data class FeedbackItemUiModel (
                          val id:String,
                          val name: String,
                          val item: Int
)
