/*
 * Feeds a RecyclerView with contest winners for a leaderboard. setWinners swaps in a whole new
 * list and redraws every row. getItemCount reports zero rows until the first list arrives.
 * onBindViewHolder hands each winner and the optional click listener to a WinnerViewHolder.
 */
package com.privetec.android.speakerswire.games.p2p.winner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestWinnerInfoUIModel
import com.privetec.android.speakerswire.util.toIntOrZero

/**
 *   Leaderboard adapter showing all the contest winners
 *
 */
class LeaderboardWinnerAdapter(private val winnerClickListener: WinnerClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var contestWinners: List<ContestWinnerInfoUIModel>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WinnerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_leaderboard_winner,
                parent,
                false
            )
        )
    }

    fun setWinners(listData: List<ContestWinnerInfoUIModel>) {
        this.contestWinners = listData
        // No diffing is done, so every visible row is rebound even when only one winner changes.
        notifyDataSetChanged()
    }

    /**
     * The size is null until setWinners runs, and toIntOrZero turns that nullable size into the
     * row count.
     */
    override fun getItemCount(): Int = contestWinners?.size.toIntOrZero()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val leaderboardWinners = contestWinners?.get(position)
        when (holder) {
            is WinnerViewHolder -> holder.bind(leaderboardWinners, winnerClickListener)
        }
    }
}
