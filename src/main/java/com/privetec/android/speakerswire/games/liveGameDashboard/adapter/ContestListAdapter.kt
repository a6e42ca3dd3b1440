/*
 * Feeds a RecyclerView of contests: active contest cards come first, then, once expired data has
 * been set, one section header followed by expired result cards. setData records the active list
 * and a reference wall-clock time. Each active bind starts a countdown measured from that time,
 * hands the timer to the holder, and cancels it when the row is recycled. Clicks and timer
 * completion are forwarded to two optional listener interfaces that the owner sets.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ContestCardBinding
import com.privetec.android.speakerswire.databinding.ContestResultBinding
import com.privetec.android.speakerswire.databinding.LinearBindingBase
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.createCountDownTimer
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.toLongOrZero

class ContestListAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions 0 until contests.size index this list directly.
     */
    private var contests: List<ContestUIModel>? = null

    /**
     * Stays null until setExpiredData receives a non-empty list; while null, neither the header
     * nor any expired rows are counted.
     */
    private var expiredContests: List<ContestUIModel>? = null

    private var onItemClickListener: ContestClickListener? = null
    private var onExpiredItemClickListener: ExpiredContestClickListener? = null
    /**
     * Wall-clock milliseconds when setData was called; startCountDown subtracts it from the
     * current time to age the contest's relative times.
     */
    private var startTime = 0L

    private val contestViewType = 0
    private val sectionViewType = 1
    private val expiredViewType = 2

    // Active contests first, then one section header, then the expired contests
    override fun getItemViewType(position: Int): Int {
        return when {
            // Example: with 3 active contests, positions 0 to 2 are cards, position 3 is the
            // header and 4 onward are expired rows.
            position < contests?.size.toIntOrZero() -> contestViewType
            position == contests?.size.toIntOrZero() -> sectionViewType
            else -> expiredViewType
        }
    }

    fun setOnItemClickListener(onItemClickListener: ContestClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnExpiredItemClickListener(onExpiredItemClickListener: ExpiredContestClickListener) {
        this.onExpiredItemClickListener = onExpiredItemClickListener
    }

    fun setData(startTime: Long, listData: List<ContestUIModel>) {
        contests = listData
        this.startTime = startTime
        // Swaps the whole list, so every visible row is rebound and gets a fresh timer.
        notifyDataSetChanged()
    }

    fun setExpiredData(listData: List<ContestUIModel>) {
        // An empty list is ignored, so the header never appears without at least one expired row.
        if (listData.isEmpty()) return
        expiredContests = listData
        // The range starts at the header position and covers the header plus every expired row;
        // for example, 3 active and 2 expired gives start 3 and count 3 (positions 3 to 5).
        notifyItemRangeChanged(contests?.size.toIntOrZero() , listData.size.plus(1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when(viewType) {
            contestViewType -> {
                val binding = DataBindingUtil.inflate<ContestCardBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_my_contest_card, parent, false
                )
                ContestCardViewHolder(binding)
            }
            sectionViewType -> {
                val binding = DataBindingUtil.inflate<LinearBindingBase>(
                    LayoutInflater.from(parent.context), R.layout.item_my_contest_section_card, parent, false
                )
                SectionViewHolder(binding)
            }
            expiredViewType -> {
                val binding = DataBindingUtil.inflate<ContestResultBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_my_expired_contest_card, parent, false
                )
                ExpiredContestViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ContestCardBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_my_contest_card, parent, false
                )
                ContestCardViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is ContestCardViewHolder) {
            // Stops the countdown so a timer from an off-screen row no longer updates a view that
            // will be reused for another contest.
            holder.countDownTimer?.cancel()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ContestCardViewHolder -> {
                val model = contests?.get(position)
                model?.let {
                    // startCountDown runs first as the argument, so the timer is already started
                    // when bind stores it.
                    holder.bind(model, startCountDown(model, holder.timerText, holder.progressBar))
                    // Listeners are reassigned on every bind so a reused row reports the contest
                    // it now shows.
                    holder.itemView.setOnClickListener {
                        onItemClickListener?.onContestClick(holder.itemView.context, model)
                    }
                    holder.hintClickView.setOnClickListener {
                        onItemClickListener?.onHintClick(holder.itemView.context, model)
                    }
                }
            }

            is ExpiredContestViewHolder -> {
                // Skip the active contests and the section header
                val calculatePosition = position.minus(contests?.size.toIntOrZero() + 1)
                // Example: 3 active contests, position 5 gives 5 - 4 = 1, the second expired
                // contest.
                val model = expiredContests?.get(calculatePosition)
                holder.bind(model)
                model?.let {
                    holder.itemView.setOnClickListener {
                        onExpiredItemClickListener?.onExpiredContestClick(holder.itemView.context, model)
                    }
                    holder.hintClickView.setOnClickListener {
                        onExpiredItemClickListener?.onExpiredHintClick(holder.itemView.context, model)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        val contestListCount = contests?.size.toIntOrZero()
        // Example: 3 active and 2 expired gives 3 + 3 = 6; with expired still null the count is
        // just 3.
        val expiredContestCount = expiredContests?.let { it.size + 1 } ?: 0
        return contestListCount + expiredContestCount
    }

    private fun startCountDown(contest: ContestUIModel, countDownTextView: TextView, progressBar: ProgressBar): CountDownTimer? {
        val currentTime = System.currentTimeMillis()
        // Time elapsed since setData; timeLeftToEnd and timeLeftToStart are reduced by it.
        val timeDiff = currentTime - startTime
        // Example: timeLeftToEnd 600000 with setData 120000 ms ago gives 480000 ms left.
        var countDownTime =  contest.timeLeftToEnd.toLongOrZero() - timeDiff
        val remainingText = contest.remainingText
        var cdTimer: CountDownTimer? = null
        // A timer is created and started only when remainingText is present; otherwise null is
        // returned and only the progress bar is updated.
        if (remainingText != null) {
            val timeDIffTillStart = contest.timeLeftToStart.toLongOrZero() - timeDiff
            // The first callback marks the contest live; the trailing callback resets its live
            // state and reports onTimerFinished to the listener.
            cdTimer = countDownTextView.createCountDownTimer(remainingText, countDownTime, timeDIffTillStart, { contest.markLive() }) {
                contest.resetLiveState()
                onItemClickListener?.onTimerFinished(contest)
            }
            cdTimer?.start()
        }

        if(contest.isLive) {
            val totalDurationMillis = contest.endTime - contest.startTime
            // Integer percentage of the span already elapsed; for example, span 900000 with 480000
            // left gives 420000 * 100 / 900000 = 46. A zero or negative span yields 0.
            progressBar.progress = if (totalDurationMillis > 0) ((totalDurationMillis - countDownTime).times(100).div(totalDurationMillis)).toInt() else 0
        } else {
            progressBar.progress = 0
        }
        return cdTimer
    }

    interface ContestClickListener {
        fun onContestClick(context: Context, contest: ContestUIModel)
        fun onHintClick(context: Context, contest: ContestUIModel)
        fun onTimerFinished(contest: ContestUIModel)
    }

    interface ExpiredContestClickListener {
        fun onExpiredContestClick(context: Context, contest: ContestUIModel)
        fun onExpiredHintClick(context: Context, contest: ContestUIModel)
    }
}
