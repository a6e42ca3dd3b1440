/*
 * Binds one row of a language selection list, showing the name and, when it matches the current
 * choice, a tick and a stronger text color. Taps are passed to a listener that can be set or
 * replaced after binding.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SelectionMenuItemBinding
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel

class GameLanguageViewHolder(private val  binding: SelectionMenuItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private var clickListener: GameLanguageListener ?= null

    fun getClickListener(): GameLanguageListener? {
        return clickListener
    }

    fun setClickListener(clickListener: GameLanguageListener?) {
        this.clickListener = clickListener
    }

    fun bind(gameLanguage: GameLanguageModel?, data: GameLanguageModel){
        // Rows are matched by name rather than by identity, so every row whose name equals the
        // current choice's name is ticked.
        val isSelectedLanguage = data.name == gameLanguage?.name
        binding.nameView.text = data.name
        if (isSelectedLanguage){
            binding.tickView.visibility = View.VISIBLE
            binding.nameView.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_color_1) )
        }else{
            // INVISIBLE keeps the tick's layout space, so names line up whether or not a row is
            // selected.
            binding.tickView.visibility = View.INVISIBLE
            binding.nameView.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_color_3) )
        }
        binding.rootLayout.setOnClickListener {
            // The listener is read when the tap happens, so one set after bind still gets it; with
            // no listener the tap is ignored.
            getClickListener()?.onLanguageSelected(data)
        }
    }
}
