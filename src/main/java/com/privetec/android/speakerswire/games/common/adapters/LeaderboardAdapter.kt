/*
 * Shows a leaderboard as one header row for the top three winners, followed by ranked rows.
 * setLeaderboard fills both lists and puts a placeholder at index 0 of the row list so that
 * positions line up with the header. appendContent adds more rows after that.
 */
package com.privetec.android.speakerswire.games.common.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TriviaAnswerBinding
import com.privetec.android.speakerswire.databinding.TriviaBaseBinding
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.replaceContents

class LeaderboardAdapter(mContext: Context, private val verifyState: Int?) : BindingAdapter(mContext) {

    private val topThreeViewType = 0
    private val itemViewType = 1

    private val content = ArrayList<LeaderBoardUserModel>()
    private val topThreeWinners = ArrayList<LeaderBoardUserModel>()

    override fun getLayoutRes(viewType: Int): Int {
        return when {
            viewType == topThreeViewType -> R.layout.games_leaderboard_top_three_winners_lay
            viewType == itemViewType -> R.layout.item_leader_board
            else -> 0
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is TriviaAnswerBinding -> {
                // Rank comes from position, not from the data: with the header at 0, position 1 is
                // ranked 4, directly after the three winners.
                content[position].rank = position + 3
                binding.setAnswer(content[position])
            }

            is TriviaBaseBinding -> {
                // Winners map by order to three slots: 0 to current, 1 to next and 2 to previous.
                // Slots past the end of the list are not set here, and any extra winners are
                // ignored.
                for ((idx, q) in topThreeWinners.withIndex()) {
                    when (idx) {
                        0 -> binding.setCurrentQuestion(q)
                        1 -> binding.setNextQuestion(q)
                        2 -> binding.setPreviousQuestion(q)
                    }
                }

                // With verifyState 0 the answered flag is left alone; otherwise it is true
                // whenever the phone-verified preference is false or missing.
                if (verifyState == 0)
                    return

                binding.setAnswered(!AppPreferences.getBoolean("IS_PHONE_VERIFIED", false))
            }
        }
    }

    fun appendContent(content: List<LeaderBoardUserModel>) {
        val startIndex = this.content.size
        this.content.addAll(content)
        notifyItemRangeInserted(startIndex, content.size)
    }

    fun setLeaderboard(content: List<LeaderBoardUserModel>, topThreeWinners: List<LeaderBoardUserModel>) {
        this.topThreeWinners.replaceContents(topThreeWinners)
        this.content.replaceContents(content)
        if (this.topThreeWinners.isNotEmpty()) {
            // Placeholder that holds position 0, which getItemViewType always gives the header
            // layout.
            this.content.add(0, LeaderBoardUserModel("", "", 0.0, -1, 0, "", null))
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) topThreeViewType else itemViewType
    }

    override fun getItemCount(): Int {
        return content.size
    }
}
