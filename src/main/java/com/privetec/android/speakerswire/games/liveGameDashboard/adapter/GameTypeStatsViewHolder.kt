/*
 * Fills one slot card from a contest model: time range, live badge, formatted reward, coin icons,
 * entry fee, a fill progress bar and a slots line. A null model leaves the card's views as they
 * were.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RewardSlotBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.formatContestReward
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.styleSpans
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.setDrawableStart
import com.privetec.android.speakerswire.util.toDoubleOrZero

class GameTypeStatsViewHolder(private val binding: RewardSlotBinding) : RecyclerView.ViewHolder(binding.root) {
    private val root = binding.root
    /**
     * Exposed so the adapter can attach the hint tap handler apart from the card tap.
     */
    val hintClick: View = binding.hintClick

    fun bind(
        model: ContestUIModel?
    ) {
        if (null != model) {
            binding.time.text = model.gameTimeInterval
            binding.status.visibility = if (model.isLive) View.VISIBLE else View.GONE
            binding.amount.text = formatContestReward(model)
            binding.rewardCoin.setImageResource(model.rewardCoinImageRes)
            binding.coinCount.setDrawableStart(model.entryCoinImageRes)
            binding.coinCount.text = formatNumber(model.entryFee.units.toDoubleOrZero())
            // INVISIBLE rather than GONE keeps the coin count's space, so swapping it with the
            // tick for registered contests does not shift the card's layout.
            if (model.isRegistered) {
                binding.coinCount.visibility = View.INVISIBLE
                binding.tick.visibility = View.VISIBLE
            } else {
                binding.coinCount.visibility = View.VISIBLE
                binding.tick.visibility = View.INVISIBLE
            }
            binding.progressBar.progress = model.filledSlotsPercentage
            // For 4 slots out of 10 the base text is "4/ 10", passed to styleSpans together with
            // the slots-available string.
            binding.slots.text = styleSpans(
                "${model.slots}/ ${model.totalSlots}",
                "",
                binding.slots.context.getString(R.string.slots_available),
                1,
                0,
                0
            )
        }
    }
}
