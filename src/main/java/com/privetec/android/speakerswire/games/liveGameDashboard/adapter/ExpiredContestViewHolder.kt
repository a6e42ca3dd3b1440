/*
 * Binds one finished contest to a result row: title, time interval, winning text, an icon chosen
 * by whether the user won, and a Glide-loaded tile image. The adapter sets this row's click
 * listeners separately.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ContestResultBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.util.orFalse

class ExpiredContestViewHolder(private val binding: ContestResultBinding): RecyclerView.ViewHolder(binding.root) {

    val hintClickView = binding.hintClick

    fun bind(model: ContestUIModel?) {
        // A null model leaves every view showing whatever was bound to it before.
        model?.let {
            binding.timeView.text = model.title
            binding.titleView.text = model.gameTimeInterval
            binding.resultText.text = model.winningText
            // Winners get the coin icon; any other isWinner value gets the sad face.
            if (model.isWinner.orFalse()) binding.resultIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_coin))
            else binding.resultIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.sad_sweat_face))
            model.minitileImageUrl?.let {
                val requestOptions = RequestOptions()
                requestOptions.fitCenter()
                requestOptions.placeholder(R.drawable.ic_tile_contest_type_placeholder_image)
                Glide.with(binding.root.context).load(it).apply(requestOptions).into(binding.imageView)
            } ?: Glide.with(binding.root.context).clear(binding.imageView)
        }
    }
}
