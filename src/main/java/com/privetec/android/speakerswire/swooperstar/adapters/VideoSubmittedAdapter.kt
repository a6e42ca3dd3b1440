/*
 * Displays a list of submitted selection models, binding each to one video_submitted_view_item
 * row. The adapter keeps the list reference as given, so changes made by its owner show only after
 * the adapter is notified, which this class never does itself.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SwooperstarAvatarBinding
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class VideoSubmittedAdapter(context: Context, private val videos: ArrayList<SwooperstarSelectionModel>) : BindingAdapter(context) {
    override fun getItemCount(): Int {
        return videos.size
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.video_submitted_view_item
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as SwooperstarAvatarBinding).setModel(videos[position])
    }
}
