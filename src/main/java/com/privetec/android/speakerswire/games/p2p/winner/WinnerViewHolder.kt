/*
 * Binds one winner to a row. It shows the full name, the uppercased first letter in the circular
 * view and the score as a whole number. A tap on the name is forwarded to the listener. A null
 * item leaves the row's previous content and click handler in place.
 */
package com.privetec.android.speakerswire.games.p2p.winner

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.CircularTextViewBinding
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestWinnerInfoUIModel
import java.util.Locale

/**
 *   Viewholder for WinnerView
 * */
class WinnerViewHolder(private val binding: CircularTextViewBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContestWinnerInfoUIModel?, listener: WinnerClickListener?) {
        item?.let { winner ->
            binding.nameTv.text = winner.userName
            // Initial of the user name shown in the circular view
            binding.winnerView.text = winner.userName.first().toString().uppercase(Locale.getDefault())
            // toInt truncates toward zero, so a score of 87.9 is shown as "87".
            binding.scoreTv.text = Integer.toString(winner.userScore.toInt())
            // The handler is replaced on every bind, so a recycled row reports the winner it now
            // shows; with a null listener the tap does nothing.
            binding.nameTv.setOnClickListener {
                listener?.onWinnerClick(winner)
            }
        }
    }
}
