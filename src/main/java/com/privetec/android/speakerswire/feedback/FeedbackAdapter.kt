/*
 * Lists feedback rows in a RecyclerView, using each row's item value as the layout to inflate
 * through data binding and wrapping the result in a FeedbackItemViewHolder tied to one sentiment
 * listener. Both lateinit fields must be assigned before the list is laid out.
 */
package com.privetec.android.speakerswire.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.FeedbackItemBinding
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel

internal class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var data: ArrayList<FeedbackItemUiModel>
    lateinit var likeDislikeSentimentListener : FeedbackItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value returned by getItemViewType, so it must name a data-binding
        // layout; a null result throws instead of being passed on.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                ?: throw IllegalStateException("item binding does not seem to be valid")
        // Only a FeedbackItemBinding yields a holder; any other binding type becomes null and so
        // throws.
        return when(binding) {
            is FeedbackItemBinding -> FeedbackItemViewHolder(binding, likeDislikeSentimentListener)
            else -> null
        } ?: throw IllegalStateException("item binding does not seem to be valid"
             )}

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FeedbackItemViewHolder -> holder.bind(data[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].item
    }
}
