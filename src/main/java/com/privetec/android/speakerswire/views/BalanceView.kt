/*
 * Shows a balance with a label, an icon and an optional add button, read from the Balance XML
 * attributes during construction; afterwards setBalance only changes the label text. The white
 * rounded background is applied in code, not taken from the layout.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.StartBalanceBinding
import com.privetec.android.speakerswire.util.firstNonNull

class BalanceView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
        ConstraintLayout(context, set) {

    private lateinit var binding: StartBalanceBinding

    private var balanceText: String? = null
    private var showAddButton: Boolean = false
    private var balanceIcon: Drawable? = null

    init {
        initViews(set)
    }

    private fun initViews(set: AttributeSet?) {
        // In the layout editor nothing is inflated and binding stays uninitialised, so setBalance
        // would throw there.
        if (isInEditMode)
            return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, and the cast expects view_balance to produce a
        // StartBalanceBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_balance, this, true) as StartBalanceBinding
        setBackground(ContextCompat.getDrawable(context, R.drawable.background_white_radius48))

        set?.let {
            val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.Balance,
                    0, 0)

            try {
                balanceText = typedArray.getString(R.styleable.Balance_balanceLabel)
                showAddButton = typedArray.getBoolean(R.styleable.Balance_balanceShowAdd, false)
                balanceIcon = typedArray.getDrawable(R.styleable.Balance_balanceLabelIcon)
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle()
            }
        }

        // firstNonNull is given "--" and ic_money as the values to use when the label or icon
        // attribute was absent.
        binding.balanceText.setText((balanceText firstNonNull "--"))
        binding.startImage.setImageDrawable(balanceIcon firstNonNull ContextCompat.getDrawable(context, R.drawable.ic_money))

        // showAddButton defaults to false, so the add button is GONE unless the attribute is set
        // to true.
        if (showAddButton)
            binding.addButton.visibility = View.VISIBLE
        else
            binding.addButton.visibility = View.GONE
    }

    fun setBalance(balance: String?){
        // A null balance clears the text to empty, unlike the "--" shown when no label attribute
        // was given.
        binding.balanceText.text = balance?:""
    }
}
