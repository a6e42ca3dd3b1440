/*
 * Custom ConstraintLayout that inflates view_winner_game_stat through data binding and fills a
 * header text, a footer amount and a list of WinnerStatUiModel rows. A caller builds the view from
 * XML, then calls the setters. In the layout editor nothing is inflated, so the setters must not
 * be called there, because binding stays uninitialized.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ListBaseBinding
import com.privetec.android.speakerswire.games.winners.a.ScoreBreakdownAdapter
import com.privetec.android.speakerswire.games.winners.models.WinnerStatUiModel
import java.util.ArrayList

class WinnerGameStatView : ConstraintLayout {

    private lateinit var binding: ListBaseBinding

    /**
     * The only constructor takes attributes, so the view is meant to be created from a layout
     * file.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    private fun initBinding() {
        if (isInEditMode) return
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout is added as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_winner_game_stat, this, true)
    }

    fun setAmount(amount: String) {
        binding.footerText.text = amount
    }

    fun setUpHeading(headingText: String) {
        binding.headerText.text = headingText
    }

    /**
     * Each call builds a new adapter and layout manager, so the previous list is fully replaced
     * rather than updated.
     */
    fun setUpRecyclerView(uiModels : ArrayList<WinnerStatUiModel>) {
        val adapter = ScoreBreakdownAdapter()
        adapter.setItems(uiModels)
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(context)
    }
}
