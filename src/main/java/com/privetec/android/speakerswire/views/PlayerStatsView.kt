/*
 * Card that inflates player_stats_view into itself and fills its header, info text, image and card
 * background from PlayerStats XML attributes. Public setters let callers change the header, image
 * and info later.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ProfileCardBinding

class PlayerStatsView: CardView {

    private lateinit var binding: ProfileCardBinding

    constructor(context: Context, attrs: AttributeSet?): super(context,attrs){
        init(attrs)
    }

    private fun init(attrs : AttributeSet?){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation happens before the attrs check, so the binding exists even when attrs is null
        // and the setters below work either way.
        binding = DataBindingUtil.inflate(inflater, R.layout.player_stats_view, this, true)
        if (attrs == null){
            return
        }
        val typedArray = context.theme.obtainStyledAttributes(
           attrs, R.styleable.PlayerStats, 0, 0
        )
        try{
            val header = typedArray.getString(R.styleable.PlayerStats_statsHeader)
            val statsInfo = typedArray.getString(R.styleable.PlayerStats_statsInfo)
            val image = typedArray.getDrawable(R.styleable.PlayerStats_statsImage)
            val background = typedArray.getDrawable(R.styleable.PlayerStats_statsBackground)
            // Each attribute is applied only when present, so missing ones keep the layout's
            // defaults; the background goes on the card itself, not on a bound child view.
            header?.let {
                setHeader(header)
            }
            background?.let {
                setBackgroundDrawable(it)
            }
            image?.let {
                setImage(image)
            }
            statsInfo?.let {
                setStatsInfo(it)
            }
        }finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun setHeader(heading: String){
        binding.headingText.text = heading
    }

    fun setImage(image: Drawable){
        binding.materialImage.setImageDrawable(image)
    }

    fun setStatsInfo(stats:String){
        binding.statsInfo.text = stats
    }

}
