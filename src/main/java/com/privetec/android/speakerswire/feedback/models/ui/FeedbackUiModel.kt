/*
 * Holds the non-null title, subtitle and comment settings of a feedback form.
 */
package com.privetec.android.speakerswire.feedback.models.ui

data class FeedbackUiModel (
        val title: String,
        val subtitle: String,
        val enableComments: Boolean,
        val commentsHintText: String
)
