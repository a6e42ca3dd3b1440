/*
 * Shows a round number over an animation inflated from view_round_lottie. showRoundNumber sets the
 * label and plays the animation. Two posted tasks show the label at 200 ms and hide it at 2550 ms.
 * When the animation ends, the listener hides the animation view. In edit mode nothing is inflated
 * and binding stays uninitialised, so showRoundNumber must not be called there.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.LottieLabelBindingBase
import android.animation.AnimatorListenerAdapter

class RoundWithAnimView(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Registered once in initBinding. It hides only the animation, and the label is left to the
     * timed tasks in showRoundNumber.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            binding.animation.visibility = View.INVISIBLE
        }
    }

    private lateinit var binding: LottieLabelBindingBase

    init {
        initBinding()
    }

    private fun initBinding() {
        if (isInEditMode) {
            return
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly as children of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_round_lottie, this, true)
        binding.animation.addAnimatorListener(animationEndListener)
    }

    /**
     * Each call posts its own show and hide tasks. Those tasks check only context, not whether a
     * newer call has started.
     */
    fun showRoundNumber(round: Int) {
        binding.label.text = round.toString()
        binding.animation.visibility = View.VISIBLE
        binding.animation.playAnimation()
        postDelayed({
            if (context != null) {
                binding.label.visibility = View.VISIBLE
            }
        }, 200)
        postDelayed({
            if (context != null) {
                binding.label.visibility = View.INVISIBLE
            }
        }, 2550)
    }
}
