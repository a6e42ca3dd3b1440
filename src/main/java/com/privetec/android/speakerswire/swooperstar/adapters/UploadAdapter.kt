/*
 * Lists upload cards for one game, choosing a layout from each item's cardType string: upload,
 * submitted or closed. Only bindings of type ActionBarBinding are filled in. For those, the remove
 * icon follows showCross, opens a removal confirmation dialog and logs an analytics event, the
 * right icon loads the screenshot, and the title shows the position. updateItems replaces the list
 * contents in place and sets showCross before notifying, so every rebound row picks up the new
 * setting.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ActionBarBinding
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.ui.VideoRemoveConfirmationDialog
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.toLongOrZero

class UploadAdapter(context: Context, val data: ArrayList<SwooperstarBroadcastDetail>, private val gameId: String)
    : BindingAdapter(context) {

    private var VIEW_TYPE_UPLOAD = 0
    private val VIEW_TYPE_SUBMITTED = 1
    private val VIEW_TYPE_CLOSED = 2

    private var showCross = true
    /**
     * For example, cardType "SUBMITTED" maps to 1 and so to uploaded_video_item_view, while a null
     * or unknown cardType maps to 0, the upload layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].cardType) {
            "UPLOAD" -> VIEW_TYPE_UPLOAD
            "SUBMITTED" -> VIEW_TYPE_SUBMITTED
            "CLOSED" -> VIEW_TYPE_CLOSED
            else -> VIEW_TYPE_UPLOAD
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutRes(viewType: Int): Int {
        var layout = R.layout.upload_empty_view
        when (viewType) {
            VIEW_TYPE_UPLOAD -> layout = R.layout.upload_empty_view
            VIEW_TYPE_SUBMITTED -> layout = R.layout.uploaded_video_item_view
            VIEW_TYPE_CLOSED -> layout = R.layout.submission_closed_view
        }
        return layout
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is ActionBarBinding) {
            // The cross is hidden or shown here on every bind according to showCross.
            if (!showCross) {
                viewDataBinding.leftIcon.visibility = View.GONE
            } else {
                viewDataBinding.leftIcon.visibility = View.VISIBLE
            }
            // The click reads data[position] when tapped rather than when bound, so it acts on
            // whatever item sits at that index at that moment.
            viewDataBinding.leftIcon.setOnClickListener {
                VideoRemoveConfirmationDialog(context, data[position], gameId).show()
                Analytics.SwooperStarEvents.trackRemoveVideo(
                        context.getString(R.string.submit_video_analytic),
                        gameId,
                        data[position].id.toLongOrZero().toString())
            }

            BitmapUtil.loadImage(viewDataBinding.rightIcon, data[position].screenShotUrl)
            viewDataBinding.contentLay?.titleText?.text = position.toString()

        }
    }


    fun updateItems(newData: ArrayList<SwooperstarBroadcastDetail>, showCrossButton: Boolean) {
        showCross = showCrossButton
        // data is the list the caller passed to the constructor, so clearing it here also empties
        // that caller's list.
        this.data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
