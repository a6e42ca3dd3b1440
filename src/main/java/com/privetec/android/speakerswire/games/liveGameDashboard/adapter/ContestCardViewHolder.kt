/*
 * Binds one active contest to a card row: the title, the time interval, the reward label with its
 * coin icon, a view shown only while the contest is live, and a tile image loaded through Glide.
 * The adapter creates and starts the row's CountDownTimer before calling bind, which stores it so
 * the adapter can cancel it when the row is recycled.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ContestCardBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.formatContestReward
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.setDrawableStart

class ContestCardViewHolder(private val binding: ContestCardBinding): RecyclerView.ViewHolder(
    binding.root) {

    val hintClickView = binding.hintClick

    /**
     * Exposed so the adapter can drive them: createCountDownTimer is called on titleView, and
     * progressBar receives the elapsed percentage.
     */
    val timerText = binding.titleView
    val progressBar = binding.progressBar

    /**
     * Only bind assigns this, replacing the reference on each call; onViewRecycled in the adapter
     * reads it to cancel the timer.
     */
    var countDownTimer: CountDownTimer? = null
        private set

    fun bind(contest: ContestUIModel, countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
        binding.apply {
            hintView.text = contest.title
            timeView.text = contest.gameTimeInterval
            rewardView.visibility = if(contest.isLive) View.VISIBLE else View.GONE
            countDownView.text = formatContestReward(contest)
            countDownView.setDrawableStart(contest.rewardCoinImageRes)
            contest.minitileImageUrl?.let {
                val requestOptions = RequestOptions()
                requestOptions.fitCenter()
                requestOptions.placeholder(R.drawable.ic_tile_contest_type_placeholder_image)
                Glide.with(root.context).load(it).apply(requestOptions).into(imageView)
            } ?: run {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // image meant for an earlier contest cannot arrive after the placeholder is set.
                Glide.with(root.context).clear(imageView)
                imageView.setImageResource(R.drawable.ic_tile_contest_type_placeholder_image)
            }
        }
    }
}
