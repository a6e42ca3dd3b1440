/*
 * Binds each WinnerModel to a winner card row and gives every row the same subtitle string, passed
 * in as unicode. The item count follows the supplied list and there is a single layout. The
 * binding is cast to WinnerCardBaseBinding, which that layout must produce.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.WinnerCardBaseBinding
import com.privetec.android.speakerswire.swooperstar.models.WinnerModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class WinnerAdapter(context: Context, private val videos: ArrayList<WinnerModel>, private val unicode: String) : BindingAdapter(context) {
    override fun getItemCount(): Int {
        return videos.size
    }
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.winner_view_item
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as WinnerCardBaseBinding).setWinner(videos[position])
        viewDataBinding.setSubtitle(unicode)
    }
}
