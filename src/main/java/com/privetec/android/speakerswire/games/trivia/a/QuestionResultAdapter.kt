/*
 * Draws one icon per trivia question for its outcome: a green check, a consumed-life heart, a red
 * cross, or grey. setData supplies the answer states keyed by question number, the question number
 * where a life was used, and the row count, then redraws everything. Rows are zero-based while
 * keys are one-based, so row n shows key n + 1.
 */
package com.privetec.android.speakerswire.games.trivia.a

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.IconBinding
import com.privetec.android.speakerswire.games.trivia.QuestionAnswerState
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class QuestionResultAdapter(mContext: Context) : BindingAdapter(mContext) {

    /**
     * The row count comes only from setData, not from the size of answerStates, so questions
     * without a stored state still get a row.
     */
    private var itemCount: Int = 0

    private var answerStates: SparseArray<QuestionAnswerState> = SparseArray()
    /**
     * Rows map to keys of 1 and above, so -1 never matches a row and no heart is drawn until
     * setData sets a real value.
     */
    private var lifeUsedIndex: Int = -1

    override fun getLayoutRes(position: Int) = R.layout.item_question_correct

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        // Example: row 0 reads the state for question 1; a missing key gives null, which matches
        // no state branch.
        val state = answerStates.get(position + 1)
        var drawable: Drawable? = null
        // Answer state 2 is shown as correct, 3 as wrong
        when {
            state?.answerState == 2 -> {
                drawable =  ContextCompat.getDrawable(context, R.drawable.ic_check_circle_green)
            }
            // This check comes after the correct case but before the wrong case, so a wrong answer
            // on the question where the life was used shows the heart, not the cross.
            lifeUsedIndex == position + 1 -> {
                drawable =  ContextCompat.getDrawable(context, R.drawable.ic_life_consumed_heart)
            }
            state?.answerState == 3 -> {
                drawable =  ContextCompat.getDrawable(context, R.drawable.ic_cross_circle_red)
            }
            else -> {
                // Covers questions with no stored state or with a state other than 2 or 3.
                drawable =  ContextCompat.getDrawable(context, R.drawable.ic_bg_grey)
            }
        }
        (viewDataBinding as IconBinding)?.let {
            it.icon.setImageDrawable(drawable)
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun setData(newData: SparseArray<QuestionAnswerState>, lifeUsedIndex: Int, itemCount: Int) {
        this.itemCount = itemCount
        this.lifeUsedIndex = lifeUsedIndex
        this.answerStates.clear()
        // The caller's array is kept by reference, so later changes to it appear on the next
        // redraw.
        this.answerStates = newData
        notifyDataSetChanged()
    }
}
