/*
 * Shows a list of SocialLoginOption icons through the shared BindingAdapter. setOptions fills the
 * list, getItemCount sizes it, and bindItem sets each row's image from iconRes.
 */
package com.privetec.android.speakerswire.ui.social

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ImageBaseBinding
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class SocialIconAdapter(mContext: Context): BindingAdapter(mContext) {
    private val options: MutableList<SocialLoginOption> = ArrayList()

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        // Positions outside the list are ignored instead of being indexed.
        if(position > -1 && position < itemCount) {
            (viewDataBinding as ImageBaseBinding).imageView.setImageResource(options[position].iconRes)
        }
    }

    override fun getLayoutRes(viewType: Int): Int = R.layout.view_social_icon

    override fun getItemCount(): Int = options.size

    /**
     * The items are copied, so later edits to the caller's list appear only after another call.
     */
    fun setOptions(list: ArrayList<SocialLoginOption>) {
        options.clear()
        options.addAll(list)
        notifyDataSetChanged()
    }
}
