/*
 * Offers a language choice through the base popup, which can be opened only when more than one
 * language is available. populate builds a LanguageAdapter, preselects the language whose code
 * matches the saved preference and registers this view as the row listener. A row click marks the
 * new selection, rebinds the list, hides the popup and forwards the language to callback.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.trivia.ui.GameLanguageListener
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel
import com.privetec.android.speakerswire.util.AppPreferences

class LanguageSelectionView(context: Context?, attrs: AttributeSet?) : BaseSelectionView(context, attrs), GameLanguageListener {

    /**
     * Read only by populate. populate first runs from init, before this can be assigned, so
     * callers set it and call populate again to enable the menu.
     */
    lateinit var supportedLanguages: ArrayList<GameLanguageModel>
    private var multiLanguageSupported: Boolean = false
    var callback: GameLanguageListener? = null

    override var imageIconIdDefault: Int = R.drawable.ic_translate_svg

    override var imageIconIdSelected: Int = R.drawable.ic_translate_selected_svg

    init {
        setupViews()
    }

    override fun onLanguageSelected(language: GameLanguageModel) {
        ((binding.included?.selectionList?.adapter as LanguageAdapter?)?.apply {
            setSelectedLanguage(language)
            notifyDataSetChanged()
        })
        binding.included?.root?.visibility = View.GONE
        callback?.onLanguageSelected(language)
    }

    override fun populate() {
        // An unset list, or one with zero or one entries, hides the icon so there is nothing to
        // open; a list of two languages shows it.
        if (!::supportedLanguages.isInitialized || supportedLanguages.size <= 1) setMultiLanguageSupported(false)
        else {
            setMultiLanguageSupported(true)
            val languageAdapter = LanguageAdapter(supportedLanguages)
            binding.included?.selectionList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            languageAdapter.listener = this
            val lang = AppPreferences.getString("USER_PREFERRED_CURRENT_GAME_LANGUAGE")
            if (lang.isNotEmpty()) {
                // If no entry's code matches the saved value, the selection is null and no row is
                // marked.
                languageAdapter.setSelectedLanguage(supportedLanguages.firstOrNull { it.code == lang })
            }
            binding.included?.selectionList?.addItemDecoration(
                    DividerItemDecoration(context, RecyclerView.VERTICAL)
            )
            binding.included?.selectionList?.adapter = languageAdapter
        }
    }

    private fun setMultiLanguageSupported(supported: Boolean) {
        multiLanguageSupported = supported
        binding.icon.visibility = if (supported) View.VISIBLE else View.GONE
    }
}
