/*
 * Plays a win or loss animation with a points message, then removes itself from layout and
 * notifies a listener. showPoints picks the matching animation and format string, makes the view
 * visible, and shows the title from 400 ms to 3200 ms after the call. When the animation ends,
 * progressListener sets the view GONE and calls onFinished. In edit mode nothing is inflated, so
 * binding is never initialised.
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
import com.privetec.android.speakerswire.databinding.LottieBaseBinding
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.playRoundLoss
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.playRoundWin
import android.animation.AnimatorListenerAdapter

class WinLoseView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var listener: WinLoseListener? = null

    interface WinLoseListener {
        fun onFinished()
    }

    private lateinit var binding: LottieBaseBinding

    /**
     * Registered with the animation view once in initBinding. Assigning a new adapter later does
     * not change the listener that is already registered.
     */
    var progressListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            this@WinLoseView.visibility = View.GONE
            listener?.onFinished()
        }
    }

    init {
        initBinding()
    }

    private fun initBinding() {

        if (isInEditMode) {
            return
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_winlose_card, this, true)
        binding.animationView.addAnimatorListener(progressListener)
    }

    /**
     * The flag picks both the animation and the string. For example, true plays playRoundWin and
     * formats win_points with points.
     */
    fun showPoints(points: String, wonOrLost: Boolean) {
        if (wonOrLost) {
            binding.animationView.playRoundWin()
            binding.titleText.text = String.format(context.getString(R.string.win_points), points)
        } else {
            binding.animationView.playRoundLoss()
            binding.titleText.text = String.format(context.getString(R.string.lose_points), points)
        }
        // Visibility is set after the animation starts, and it is undone only when the animation
        // ends.
        visibility = View.VISIBLE
        postDelayed({
            if (context != null) {
                binding.titleText.visibility = View.VISIBLE
            }
        }, 400)
        postDelayed({
            if (context != null) {
                binding.titleText.visibility = View.INVISIBLE
            }
        }, 3200)
    }

    /**
     * Only one listener is kept. Until one is set, onFinished is skipped.
     */
    fun setListener(listener: WinLoseListener) {
        this.listener = listener
    }
}
