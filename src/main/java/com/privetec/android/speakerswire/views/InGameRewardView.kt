/*
 * Shows an in-game reward as an image and text taken from an InGameRewardUiModel. show fades it in
 * over 340 ms; hide fades it out over 1500 ms and then sets it to GONE.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RewardBinding2

class InGameRewardView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
        ConstraintLayout(context, set) {

    private lateinit var binding: RewardBinding2

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        if (isInEditMode)
            return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_in_game_reward, this, true) as RewardBinding2
    }

    fun setUiModel(uiModel: InGameRewardUiModel){
        binding.rewardTypeImage.setImageResource(uiModel.drawable)
        binding.rewardText.text = uiModel.rewardText
    }

    fun show(){
        this.visibility = View.VISIBLE
        // Alpha is set to 0 first, so the fade starts from transparent whatever alpha a previous
        // hide left behind.
        this.alpha = 0f
        this.animate()
                .alpha(1f)
                .setDuration(340)
                .start()
    }

    fun hide(){
        // Starts from fully opaque so the fade always runs the full range.
        this.alpha = 1f
        this.animate()
                .alpha(0f)
                .setDuration(1500)
                .withEndAction { this.visibility = View.GONE }
                .start()
    }
}
