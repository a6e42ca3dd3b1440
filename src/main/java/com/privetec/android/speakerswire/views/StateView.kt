/*
 * Compound view that inflates view_state and fills two texts and an icon from StateView XML
 * attributes. Taps on leftIcon are forwarded to a close callback registered with
 * setOnCloseListener.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TwoImageBaseBinding

class StateView : ConstraintLayout{
    private lateinit var binding : TwoImageBaseBinding
    private var closeListener : Callback? = null

    constructor(context: Context?, attrs: AttributeSet?): super(context,attrs){
        init(attrs)
    }

    fun init(attrs: AttributeSet?){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_state,this,true)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        val leftIconName = styledAttributes.getString(R.styleable.StateView_stateIconName)
        val rightText = styledAttributes.getString(R.styleable.StateView_stateRightText)
        val leftText = styledAttributes.getString(R.styleable.StateView_stateLeftText)
        // stateIconName holds a drawable resource name, looked up at runtime in this app's
        // package, and the result is shown in rightIcon; getIdentifier returns 0 when no drawable
        // has that name.
        val imageId = context.resources.getIdentifier(leftIconName, "drawable", context.packageName)
        binding.rightIcon.setImageResource(imageId)
        binding.rightText.text = rightText
        binding.leftText.text = leftText

        // Tapping leftIcon calls onClose on the close listener; nothing happens until one is
        // set.
        binding.leftIcon.setOnClickListener {
            closeListener?.onClose()
        }

        // Recycled only after every attribute has been read and applied.
        styledAttributes.recycle()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnCloseListener(closeListener: Callback){
        this.closeListener = closeListener
    }
}
