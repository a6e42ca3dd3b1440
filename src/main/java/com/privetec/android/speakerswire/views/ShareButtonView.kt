/*
 * Compound view that inflates view_share_button and turns a tap on either its divider or its label
 * into one onShare call on listener.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.DividerLabelBindingBase

class ShareButtonView : ConstraintLayout, View.OnClickListener {

    constructor(context: Context?, attrs : AttributeSet?) : super(context, attrs){
        init()
    }

    interface OnShareClickListener{
        fun onShare()
    }
    var listener : OnShareClickListener? = null

    private fun init() {
        // In the layout editor nothing is inflated and binding stays uninitialised, so no clicks
        // are wired.
        if(isInEditMode){
            return
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_share_button, this, true)
        binding.divider.setOnClickListener(this)
        binding.label.setOnClickListener(this)
    }

    private lateinit var binding: DividerLabelBindingBase

    override fun onClick(v: View?) {
        // With no listener set, taps are ignored.
        listener?.onShare()
    }

}
