/*
 * Shows reward rows with a plain RecyclerView.Adapter whose holders are WinnersTickerViewHolder
 * built over BingoRewardsBinding. The typeface is handed to each holder when it is created, so
 * setTypeface must be called before rows are inflated to affect them. updateRewards replaces the
 * list and redraws the changes that BingoGridDiffCallback finds between the old and new rewards.
 */
package com.privetec.android.speakerswire.games.bingo.a

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BingoRewardsBinding
import com.privetec.android.speakerswire.games.bingo.binders.RewardBinder
import com.privetec.android.speakerswire.games.bingo.diff.BingoGridDiffCallback
import com.privetec.android.speakerswire.games.winners.viewholders.WinnersTickerViewHolder
import com.privetec.android.speakerswire.util.replaceContents

class RewardAdapter: RecyclerView.Adapter<WinnersTickerViewHolder>() {

    private val rewards = mutableListOf<RewardBinder>()
    /**
     * May stay null; it is passed to holders as is.
     */
    private var typeface: Typeface? = null

    override fun onBindViewHolder(holder: WinnersTickerViewHolder, position: Int) = bindHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)

    fun setTypeface(typeface: Typeface?) {
        // Rows already created keep the typeface they were given, and no redraw is requested here.
        this.typeface = typeface
    }

    fun createHolder(parent: ViewGroup, viewType: Int): WinnersTickerViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<BingoRewardsBinding>(LayoutInflater.from(parent.context),
                R.layout.reward_row_item, parent, false)
        return WinnersTickerViewHolder(binding, typeface)
    }

    fun bindHolder(holder: WinnersTickerViewHolder, position: Int) {
        holder.bind(rewards[position])
    }

    override fun getItemCount() = rewards.size

    fun updateRewards(newData: List<RewardBinder>) {
        val diffCallback = BingoGridDiffCallback(rewards, newData)
        // Computed before replaceContents so the old rewards are still in place to compare
        // against.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        rewards.replaceContents(newData)
        diffResult.dispatchUpdatesTo(this)
    }
}
