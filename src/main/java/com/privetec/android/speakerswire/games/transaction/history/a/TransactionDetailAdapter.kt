/*
 * Shows transaction rows in a RecyclerView and adds a date header when a row's day differs from
 * the row before it. addItems appends pages to the backing list. getItemViewType picks type 0 or 1
 * from createdAt, and onCreateViewHolder maps that type to one of two holders. onBindViewHolder
 * dispatches on holder class and gives header holders a relative day label along with the item.
 */
package com.privetec.android.speakerswire.games.transaction.history.a

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel
import com.privetec.android.speakerswire.games.transaction.history.c.DateSegregationViewHolder
import com.privetec.android.speakerswire.games.transaction.history.c.TransactionDetailViewHolder
import com.privetec.android.speakerswire.util.isSameDay
import com.privetec.android.speakerswire.util.relativeDayLabel
import com.privetec.android.speakerswire.util.getSimpleClassName

class TransactionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only addItems grows this list, and positions index straight into it, so every view type
     * depends on the list's order.
     */
    private var items = ArrayList<TransactionDetailUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These type numbers must match the values getItemViewType returns; any other value
        // throws.
        return when (viewType) {
            0 -> DateSegregationViewHolder(
                binding = DataBindingUtil.inflate(inflater, R.layout.item_transaction_detail_date_segregation, parent, false)
            )
            1 -> TransactionDetailViewHolder(
                binding = DataBindingUtil.inflate(inflater, R.layout.item_transaction_detail, parent, false)
            )
            else -> throw IllegalStateException("Unsupported view type $viewType")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is DateSegregationViewHolder -> holder.bind(relativeDayLabel(item.createdAt), item)
            is TransactionDetailViewHolder -> holder.bind(item)
            else -> throw IllegalStateException("Unsupported view holder ${holder.getSimpleClassName()}")
        }
    }

    // The first item of each day gets a date header (type 0); the rest are plain rows (type 1).
    override fun getItemViewType(position: Int): Int {
        // Only the previous item is compared, so items from the same day are grouped only when
        // they sit next to each other: createdAt values of Mon 09:00, Mon 15:00 and Tue 08:00 give
        // types 0, 1 and 0.
        return if (position == 0 || !isSameDay(items[position].createdAt, items[position - 1].createdAt)) 0
        else 1
    }

    fun addItems(content: ArrayList<TransactionDetailUiModel>) {
        val from = items.size
        items.addAll(content)
        // Existing rows keep their types because each type depends only on the row before it; the
        // first new item is compared with the old last item.
        notifyItemRangeInserted(from, content.size)
    }

    companion object
}
