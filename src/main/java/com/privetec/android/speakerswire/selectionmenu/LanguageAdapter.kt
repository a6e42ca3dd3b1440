/*
 * Shows GameLanguageModel entries in a RecyclerView and binds each row with the current selection
 * so the holder can mark it. Clicks go to listener, which is handed to each holder when it is
 * created.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.SelectionMenuItemBinding
import com.privetec.android.speakerswire.games.trivia.ui.GameLanguageListener
import com.privetec.android.speakerswire.games.trivia.ui.GameLanguageViewHolder
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel

class LanguageAdapter(private val languageList: ArrayList<GameLanguageModel>) : RecyclerView.Adapter<GameLanguageViewHolder>() {

    private var selectedLanguage: GameLanguageModel? = null

    /**
     * Only stores the value; rows show it after the caller triggers a rebind, as
     * onLanguageSelected does with notifyDataSetChanged.
     */
    fun setSelectedLanguage(selectedLanguage: GameLanguageModel?) {
        this.selectedLanguage = selectedLanguage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLanguageViewHolder {
        return GameLanguageViewHolder(SelectionMenuItemBinding.inflate(LayoutInflater.from(parent.context))).apply {
            setClickListener(listener)
        }
    }

    override fun getItemCount(): Int {
        return languageList.count()
    }

    /**
     * Must be set before the list first creates holders, since onCreateViewHolder reads it.
     */
    lateinit var listener: GameLanguageListener

    override fun onBindViewHolder(holder: GameLanguageViewHolder, position: Int) {
        holder.bind(selectedLanguage, languageList[position])
    }

}
