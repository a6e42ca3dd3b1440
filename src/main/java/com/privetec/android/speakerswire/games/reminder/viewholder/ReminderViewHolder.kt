/*
 * Binds one reminder tag to a row that has two views with the same text, showing the added or
 * removed view according to isAdded. A tap on either view sends the model bound at that time to
 * the listener.
 */
package com.privetec.android.speakerswire.games.reminder.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ReminderTagBinding
import com.privetec.android.speakerswire.games.reminder.ReminderListener
import com.privetec.android.speakerswire.games.reminder.models.ReminderTagUiModel

class ReminderViewHolder(private val binding: ReminderTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: ReminderTagUiModel, listener: ReminderListener) {
        binding.reminderTagAdded.text = uiModel.displayTime
        binding.reminderTagRemoved.text = uiModel.displayTime
        // Both visibilities are set on every bind, since a recycled row keeps the values from its
        // previous item.
        if (uiModel.isAdded) {
            binding.reminderTagAdded.visibility = View.VISIBLE
            binding.reminderTagRemoved.visibility = View.GONE
        } else {
            binding.reminderTagAdded.visibility = View.GONE
            binding.reminderTagRemoved.visibility = View.VISIBLE
        }
        // The listeners are replaced on each bind, so a recycled row reports its new model.
        binding.reminderTagAdded.setOnClickListener { listener.onTagToggled(uiModel) }
        binding.reminderTagRemoved.setOnClickListener { listener.onTagToggled(uiModel) }
    }

}
