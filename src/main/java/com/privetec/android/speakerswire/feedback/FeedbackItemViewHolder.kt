/*
 * Binds one like/dislike feedback row, keeps its two checkboxes mutually exclusive and reports the
 * combined state after each toggle.
 */
package com.privetec.android.speakerswire.feedback

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.FeedbackItemBinding
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel

/**
 * Feedback viewholder for feedback type like/dislike
 */
class FeedbackItemViewHolder(val binding: FeedbackItemBinding, private val listener: FeedbackItemListener): RecyclerView.ViewHolder (binding.root) {

    /**
     * Mirrors the checkbox state and is updated only by the listeners set in bind.
     */
    private var disliked: Boolean = false

    private var liked: Boolean = false

    /**
     * Method to bind UI to data
     */
    fun bind(feedbackItemUiModel: FeedbackItemUiModel) {
        binding.setFeedback(feedbackItemUiModel)
        // Checking dislike while like is set unchecks like first, so the nested callback reports 0
        // and then this one reports -1.
        binding.dislikeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && liked) binding.likeCb.isChecked = false
            disliked = isChecked
            updateSentiment(feedbackItemUiModel.id)
        }
        binding.likeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && disliked) binding.dislikeCb.isChecked = false
            liked = isChecked
            updateSentiment(feedbackItemUiModel.id)
        }
    }

    /**
     * Liked is tested first and maps to 1, disliked maps to -1, and neither maps to 0.
     */
    private fun updateSentiment(id: String) {
        when {
            liked -> listener.onSentimentChanged(id, 1)
            disliked -> listener.onSentimentChanged(id, -1)
            else -> listener.onSentimentChanged(id, 0)
        }
    }
}
