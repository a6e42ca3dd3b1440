/*
 * Binds a game-type header row. It shows the game type's name and wires both the remind-me control
 * and the remind image to report the item's gameType string to a GameTypeListener. Each click
 * handler is a small private class holding the listener and the item, so both taps deliver the
 * same callback.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.GameRemindBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData

class GameTypeHeaderViewHolder(private val binding: GameRemindBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LiveGameItemData.GameTypeHeaderItem, listener: GameTypeListener?) {
        binding.gameName.text = data.gameType.name
        // New handler objects are made on every bind, so a recycled row reports the item it
        // currently shows.
        binding.remindMe.setOnClickListener(GameTypeHeaderClickListener(listener, data))
        binding.remindImage.setOnClickListener(GameTypeHeaderAltClickListener(listener, data))
    }

    private class GameTypeHeaderClickListener(
        private val listener: GameTypeListener?,
        private val item: LiveGameItemData.GameTypeHeaderItem
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onGameTypeSelected(item.gameType.gameType)
        }
    }

    private class GameTypeHeaderAltClickListener(
        private val listener: GameTypeListener?,
        private val item: LiveGameItemData.GameTypeHeaderItem
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onGameTypeSelected(item.gameType.gameType)
        }
    }

    /**
     * The host implements this to receive the gameType string of the tapped header; with a null
     * listener, taps do nothing.
     */
    interface GameTypeListener {
        fun onGameTypeSelected(gameType: String)
    }
}
