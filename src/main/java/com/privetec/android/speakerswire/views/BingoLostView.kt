/*
 * Inflates view_bingo_lost into this layout and hands a BingoLostBinder to its data binding, which
 * supplies what the layout displays.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BingoCellBaseBinding
import com.privetec.android.speakerswire.games.bingo.binders.BingoLostBinder

class BingoLostView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
        ConstraintLayout(context, set) {

    private lateinit var binding: BingoCellBaseBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Skipped in the editor preview, where binding stays uninitialised and setUiModel would
        // throw.
        if (isInEditMode)
            return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_bingo_lost, this, true) as BingoCellBaseBinding
    }

    fun setUiModel(uiModel: BingoLostBinder){
        // The binder becomes the layout's bound item, so the layout's binding expressions read
        // from it.
        binding.setItem(uiModel)
    }
}
