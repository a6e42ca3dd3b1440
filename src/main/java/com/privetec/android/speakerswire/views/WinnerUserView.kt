/*
 * Custom ConstraintLayout that shows a winner card from view_winner_user via data binding.
 * setUiModel binds a WinnerUserUiModel, setBannerVisible switches the highlighted style, and taps
 * on the badge image go to the listener. In the layout editor nothing is inflated, so setters must
 * not run there.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.WinnerBaseBinding
import com.privetec.android.speakerswire.games.winners.models.WinnerUserUiModel

class WinnerUserView : ConstraintLayout, View.OnClickListener {

    interface OnWinnerClickListener {
        fun onWinnerClicked()
    }

    private lateinit var binding: WinnerBaseBinding
    /**
     * When null, badge taps are ignored.
     */
    var listener: OnWinnerClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    private fun initBinding() {
        if (isInEditMode) return
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_winner_user, this, true)
        // Only the badge image is wired to this view's onClick, so taps elsewhere on the card do
        // not reach the listener.
        binding.badgeImage.setOnClickListener(this)
    }

    fun setUiModel(uiModel: WinnerUserUiModel) {
        binding.setWinner(uiModel)
    }

    /**
     * True gives the accent gradient and shows the icon; false gives the plain gradient and hides
     * the icon. INVISIBLE keeps its space, so the layout does not shift.
     */
    fun setBannerVisible(visible: Boolean) {
        if (visible) {
            binding.overlayView.setBackgroundResource(R.drawable.bg_gradient_blue4_accent_radius_top16)
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.overlayView.setBackgroundResource(R.drawable.bg_gradient_blue10_blue7_radius_top16)
            binding.iconImage.visibility = View.INVISIBLE
        }
    }

    /**
     * The clicked view is not checked, since the badge image is the only view registered.
     */
    override fun onClick(view: View?) {
        listener?.onWinnerClicked()
    }
}
