/*
 * Compound view that inflates view_swoo_minibar and shows a label plus an optional action text
 * whose taps go to a listener supplied by the caller.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.LabelBaseBinding

class SwooMinibarView : ConstraintLayout {

    constructor(context: Context?, attrs : AttributeSet?) : super(context, attrs){
        init()
    }

    private fun init() {
        // Skipped in the layout editor, which leaves binding uninitialised; setLabel and setAction
        // need the inflated binding.
        if(isInEditMode){
            return
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_swoo_minibar, this, true)
    }

    fun setLabel(labelText: String){
        binding.labelText.text = labelText
    }

    /**
     * setAction is the only code here that makes actionText visible; calling it again replaces
     * both the text and the listener.
     */
    fun setAction(actionText: String, listener: View.OnClickListener){
        binding.actionText.text = actionText
        binding.actionText.setOnClickListener(listener)
        binding.actionText.visibility = View.VISIBLE
    }

    private lateinit var binding: LabelBaseBinding

}
