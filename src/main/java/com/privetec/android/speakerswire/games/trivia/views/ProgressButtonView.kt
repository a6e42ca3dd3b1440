/*
 * A RelativeLayout that shows one trivia answer choice as a tappable option over a progress bar.
 * Construction reads the colors and title from the ProgressButton styleable, inflates the layout
 * and wires the click handler. setOption must supply a Choice before the first tap, because the
 * handler reads the lateinit choice. showResult then animates the bar and shows a count, and
 * resetProgress restores the starting state so the view can be reused.
 */
package com.privetec.android.speakerswire.games.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ChallengeOptionBinding
import com.privetec.android.speakerswire.models.trivia.Choice
import com.privetec.android.speakerswire.util.ProgressBarAnimation
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.orTrue

class ProgressButtonView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private lateinit var binding: ChallengeOptionBinding
    private var selectedColor: Int = 0
    private var normalColor: Int = 0
    var optionClickListener: OptionClickListener? = null
    /**
     * Stays uninitialized until setOption gets a non-null Choice, and a click before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var choice: Choice


    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)

        // Attribute indices within the ProgressButton styleable
        selectedColor =
            typedArray.getColor(5, ContextCompat.getColor(context, R.color.white))
        normalColor =
            typedArray.getColor(6, ContextCompat.getColor(context, R.color.trivia_text_color))
        // A missing title attribute falls back to empty text.
        val title = typedArray.getString(0) ?: ""

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_answered_option_progress, this, true)

        binding.apply {
            rootLayout.setOnClickListener {

                // With no listener attached, orTrue treats the option as selectable, so a tap
                // still selects it and recolors its text.
                if (optionClickListener?.isSelectable().orTrue()) {

                    // A tap only ever sets the selection and never clears it; resetProgress is
                    // what clears it.
                    if (!isSelected)
                        isSelected = !isSelected

                    optionClickListener?.onOptionSelected(choice)
                    binding.rootLayout.findViewById<TextView>(R.id.option_text).setTextColor(selectedColor)

                } else
                    optionClickListener?.onDisabledClick()

            }
        }
        setOptionText(title)

        // Recycled only after every attribute has been read.
        typedArray.recycle()

    }

    private fun setOptionText(text: String) {
        val textView = binding.rootLayout.findViewById<TextView>(R.id.option_text)
        textView.text = text
    }

    fun setEnable(enable: Boolean) {
        // Turns off only the root layout's clicks, so while disabled neither onOptionSelected nor
        // onDisabledClick fires.
        binding.rootLayout.isClickable = enable
    }


    /**
     * A null option is ignored, which keeps the previous choice and text.
     */
    fun setOption(option: Choice?) {
        option?.let {
            this.choice = option
            setOptionText(option.statement)
        }
    }

    private fun animateProgress(progress: Float, progressDrawable: Int) {
        binding.rootLayout.isSelected = false
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, progressDrawable)
        // The bar always animates up from 0 to the given progress over 1000 ms, whatever value it
        // showed before.
        val animation = ProgressBarAnimation(binding.progressBar, 0f, progress)
        animation.duration = 1000
        binding.progressBar.startAnimation(animation)
    }

    fun setAlpha(isCorrect: Boolean) {
        // An incorrect option fades to 40% opacity.
        alpha = if (isCorrect) 1.0f else 0.4f
    }

    /**
     * Clears the bar, the count text and the selection, and sets the text back to normalColor.
     */
    fun resetProgress() {
        binding.progressBar.progress = 0
        binding.progressBar.secondaryProgress = 0
        binding.progressBar.clearAnimation()
        binding.correctCount.text = ""
        binding.optionText.setTextColor(normalColor)
        isSelected = false
    }

    fun showResult(progress: Float, correctAnswers: Long?, drawableRes: Int) {
        animateProgress(progress, drawableRes)
        binding.correctCount.text = Utility.formatNumber(correctAnswers)
    }

    interface OptionClickListener {
        fun onOptionSelected(choice: Choice)
        fun onDisabledClick()
        fun isSelectable(): Boolean
    }

}
