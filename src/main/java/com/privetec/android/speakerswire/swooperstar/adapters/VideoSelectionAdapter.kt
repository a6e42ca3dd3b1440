/*
 * Shows the videos in the shared SwooperstarGame.selectedVideos list and reports deselections to
 * the hosting context, which acts as a TimeListener. The adapter holds no copy of the list, so
 * callers change selectedVideos and then call refresh to redraw. Tapping a row's check icon passes
 * that video's broadcast id, converted with toLongOrZero, to onVideoDeselected.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SwooperstarSelectionBinding
import com.privetec.android.speakerswire.swooperstar.SwooperstarGame
import com.privetec.android.speakerswire.swooperstar.listener.TimeListener
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.util.toLongOrZero

class VideoSelectionAdapter(context: Context) : BindingAdapter(context) {
    /**
     * The context has to implement TimeListener; otherwise building the adapter throws
     * ClassCastException.
     */
    val listener = context as TimeListener

    override fun getItemCount(): Int {
        return SwooperstarGame.selectedVideos.size
    }
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.video_selection_view_item
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as SwooperstarSelectionBinding).setModel(SwooperstarGame.selectedVideos[position])
        viewDataBinding.checkIcon.setOnClickListener {listener.onVideoDeselected(SwooperstarGame.selectedVideos[position].broadcastId.toLongOrZero())  }
    }

    /**
     * Public wrapper for notifyDataSetChanged, needed after any edit to the shared list.
     */
    fun refresh(){
        notifyDataSetChanged()
    }
}
