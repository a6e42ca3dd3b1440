/*
 * Base RecyclerView adapter that inflates each row from a layout chosen per view type, wraps it in
 * a BindingViewHolder and lets subclasses fill the row's data binding. Subclasses supply
 * getLayoutRes and bindItem, and bindHolder then wires item click and long-click listeners that
 * report the holder's position and item id.
 */
package com.privetec.android.speakerswire.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val className: String = javaClass.simpleName
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    var onItemLongClickListener: AdapterView.OnItemLongClickListener? = null
        private set
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from inflateViewHolder, so this cast holds as long as overrides of it
        // return a BindingViewHolder.
        bindHolder(holder as BindingViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    open fun inflateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return BindingViewHolder<ViewDataBinding>(
            LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        )
    }

    open fun bindHolder(holder: BindingViewHolder<*>, position: Int) {
        bindItem(holder.binding, holder.adapterPosition)
        // The click listener is only attached if one is set when the row is bound.
        onItemClickListener?.let {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read at click time, not at bind time, so it follows later
                    // moves of the row; the parent argument is always null.
                    onItemClickListener?.onItemClick(null, view, holder.adapterPosition, holder.itemId)
                }
            })
        }
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean = onItemLongClickListener?.let {
                !it.onItemLongClick(null, view, holder.adapterPosition, holder.itemId)
            } ?: false
        })
    }

    protected abstract fun getLayoutRes(viewType: Int): Int
    protected abstract fun bindItem(binding: ViewDataBinding, position: Int)
}
