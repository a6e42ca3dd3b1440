/*
 * Binds one dashboard card that stands for a group of contests of one type. The title and image
 * come from the first contest, and the subtitle is a plural count of all contests in the group.
 * The live badge shows when any contest is live, and the reward views appear only when a reward
 * text is given. Each visibility is set in both branches, so a recycled card does not keep state
 * from its earlier row.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ContestBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.toIntOrZero

class ContestTypeViewHolder(private val binding: ContestBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contests: ArrayList<ContestUIModel>, cashReward: String?) {
        // An empty list gives a null model, so the title becomes empty and the image is cleared.
        val model = contests.firstOrNull()
        val title = model?.title
        val gamesCount = contests.size.toIntOrZero()
        binding.setTitle(title.orEmpty())
        // For three contests, the quantity 3 picks the plural form and 3 is also its format
        // argument.
        binding.setSubtitle(binding.root.context.resources.getQuantityString(R.plurals.game_count, gamesCount, gamesCount))
        if (contests.filter { it.isLive }.size.toIntOrZero() > 0) {
            binding.contestStatusView.visibility = View.VISIBLE
        } else {
            binding.contestStatusView.visibility = View.GONE
        }
        // Without a model or image URL, no load starts, and any previous image on a recycled
        // view is cleared.
        if (null != model && model.minitileImageUrl != null) {
            Glide.with(binding.root.context)
                .load(model.minitileImageUrl)
                .apply(
                    RequestOptions().apply {
                        fitCenter()
                        placeholder(R.drawable.ic_tile_contest_type_placeholder_image)
                    }
                )
                .into(binding.contestImageView)
        } else {
            Glide.with(binding.root.context).clear(binding.contestImageView)
        }
        if(cashReward != null) {
            binding.cashCurrencyRewardTextView.visibility = View.VISIBLE
            binding.rewardTextView.visibility = View.VISIBLE
            binding.cashCurrencyRewardTextView.text = cashReward
        } else{
            binding.cashCurrencyRewardTextView.visibility = View.GONE
            binding.rewardTextView.visibility = View.GONE
        }
    }
}
