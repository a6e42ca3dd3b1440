/*
 * Row holder that creates the data binding of type T for its item view once, at construction.
 */
package com.privetec.android.speakerswire.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The non-null assertion throws if the item view has no data binding.
     */
    val binding : T = DataBindingUtil.bind<T>(itemView)!!
}
