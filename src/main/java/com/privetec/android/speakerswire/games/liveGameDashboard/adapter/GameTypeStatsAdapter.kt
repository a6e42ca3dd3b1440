/*
 * Lists contest slot cards of one game type and sends taps on them to a single listener. setItems
 * replaces the list and redraws all cards. setListener may be called before or after binding,
 * because each click looks up the listener when it happens. Each card gets two separate handlers,
 * one for the whole card and one for its hint view.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RewardSlotBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.toIntOrZero

class GameTypeStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItems is called, so the list shows no cards before then.
     */
    private var items: List<ContestUIModel>? = null
    private var listener: GameTypeStatsListener? = null

    /**
     * onRegister fires for a tap on the whole card, and onItemAction for a tap on the hint view
     * inside it. Both receive the card's context.
     */
    interface GameTypeStatsListener {
        fun onRegister(context: Context, model: ContestUIModel)
        fun onItemAction(context: Context, model: ContestUIModel)
    }

    fun setItems(listData: List<ContestUIModel>) {
        items = listData
        notifyDataSetChanged()
    }

    fun setListener(onItemClickListener: GameTypeStatsListener) {
        listener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return items?.size.toIntOrZero()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RewardSlotBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_game_type_stats_card,
            parent,
            false
        )
        return GameTypeStatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items?.get(position)
        if (holder is GameTypeStatsViewHolder) {
            holder.bind(model)
            // Handlers are attached only for a non-null model, and each captures the model bound
            // at this position.
            model?.let {
                holder.itemView.setOnClickListener {
                    listener?.onRegister(holder.itemView.context, model)
                }
                // The hint view sits inside the card and has its own handler, so a tap on it calls
                // onItemAction instead of onRegister.
                holder.hintClick.setOnClickListener {
                    listener?.onItemAction(holder.itemView.context, model)
                }
            }
        }
    }
}
