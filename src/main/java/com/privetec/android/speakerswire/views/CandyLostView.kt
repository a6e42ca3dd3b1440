/*
 * Shows a heading above a list of WinnerStatUiModel rows. view_candy_lost is inflated once at
 * construction; callers then set the title and supply rows, which go through a
 * ScoreBreakdownAdapter into a vertical LinearLayoutManager list.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RecyclerListBinding2
import com.privetec.android.speakerswire.games.winners.a.ScoreBreakdownAdapter
import com.privetec.android.speakerswire.games.winners.models.WinnerStatUiModel

class CandyLostView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
        ConstraintLayout(context, set) {

    private lateinit var binding: RecyclerListBinding2

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // In the editor preview binding stays uninitialised, so both setup methods would throw
        // there.
        if (isInEditMode)
            return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_candy_lost, this, true) as RecyclerListBinding2
    }

    fun setUpHeading(headingText: String){
        binding.titleText.text = headingText
    }

    /**
     * Each call builds a fresh adapter and layout manager, so a second call replaces the shown
     * list instead of adding to it.
     */
    fun setUpRecyclerView(uiModels: ArrayList<WinnerStatUiModel>){
        val scoreBreakdownAdapter = ScoreBreakdownAdapter()
        scoreBreakdownAdapter.setItems(uiModels)
        binding.itemList.adapter = scoreBreakdownAdapter
        binding.itemList.layoutManager = LinearLayoutManager(context)
    }
}
