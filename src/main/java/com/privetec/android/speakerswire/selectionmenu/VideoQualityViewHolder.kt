/*
 * Binds one quality row, marking it when its name matches the selected one and reporting clicks to
 * the callback.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SelectionMenuItemBinding

class VideoQualityViewHolder(val callback: QualityCallback, private val binding: SelectionMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selectedQuality: GameVideoQuality?, data: GameVideoQuality) {
        // Compares names only; a null selection gives a null name, so no row matches.
        val equal = data.name == selectedQuality?.name
        binding.apply {
            nameView.text = data.name
            if (equal) {
                tickView.visibility = View.VISIBLE
                nameView.setTextColor(
                        ContextCompat.getColor(binding.root.context,R.color.text_color_1)
                )
            } else {
                // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned across
                // rows.
                tickView.visibility = View.INVISIBLE
                nameView.setTextColor(
                        ContextCompat.getColor(binding.root.context,R.color.text_color_3)
                )
            }
            // Set again on every bind so that a recycled row reports the item it now shows.
            rootLayout.setOnClickListener {
                callback.onQualitySelected(data)
            }
        }
    }
}
