/*
 * Shows a paged list of cash transactions in a RecyclerView, with an optional trailing row that
 * shows load progress or an error. Each item row gets either the date layout or the transaction
 * layout, chosen by comparing its createdAt day with the previous item's. getItemCount rebuilds
 * the viewTypes list on every call, and getItemViewType only reads it, so the stored types follow
 * the current page data. setNetworkState records the load status and tells RecyclerView whether
 * the trailing row appeared, disappeared or changed.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.util.isSameDay
import com.privetec.android.speakerswire.databinding.AbstractCashTransactionDetailBinding
import com.privetec.android.speakerswire.databinding.CashDateSegregationBinding
import com.privetec.android.speakerswire.databinding.NetworkStateBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.viewholder.CashTransactionViewHolder as DateSegregationViewHolder
import com.privetec.android.speakerswire.games.liveGameDashboard.viewholder.TransactionDetailsViewHolder
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.callback
import com.privetec.android.speakerswire.ui.home.status.JobStatus
import com.privetec.android.speakerswire.ui.home.status.JobStatus.JobState

class LiveGameAdapter :
    PagedListAdapter<CashTransactionUiModel, RecyclerView.ViewHolder>(callback) {

    /**
     * Holds one view type per adapter position and is rebuilt by getItemCount. getItemViewType
     * indexes it directly, so it must be filled before any lookup.
     */
    private val viewTypes = ArrayList<Int>()
    /**
     * Holds the latest load status. Null or successStatus means there is no trailing row.
     */
    private var networkState: JobStatus? = null

    companion object {
        private const val TYPE_NETWORK_STATE = 0
        private const val TYPE_DEFAULT = 1

        /**
         * Has the value 2 and is used for a row on the same day as the row above it.
         */
        private var separatorViewType =
            TYPE_DEFAULT + 1
    }


    inner class NetworkStateViewHolder(private val networkStateBinding: NetworkStateBinding) :
        RecyclerView.ViewHolder(networkStateBinding.root) {

        /**
         * The progress bar shows only while the state is RUNNING, and the error text with its
         * message only when it is FAILED. Null hides both.
         */
        fun bind(networkState: JobStatus?) {
            if (networkState != null && networkState.state == JobState.RUNNING) {
                networkStateBinding.progressBar.visibility = View.VISIBLE
            } else {
                networkStateBinding.progressBar.visibility = View.GONE
            }

            if (networkState != null && networkState.state == JobState.FAILED) {
                networkStateBinding.errorText.visibility = View.VISIBLE
                networkStateBinding.errorText.text = networkState.message
            } else {
                networkStateBinding.errorText.visibility = View.GONE
            }
        }
    }




    /**
     * Any viewType other than 0 or 1 falls through to the transaction layout, which is how
     * separatorViewType rows get built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_NETWORK_STATE) {
            val binding = NetworkStateBinding.inflate(inflater, parent, false)
            NetworkStateViewHolder(binding)
        } else if(viewType == TYPE_DEFAULT) {
            val binding = CashDateSegregationBinding.inflate(inflater, parent, false)
            DateSegregationViewHolder(binding)
        }else
        {
            val binding = AbstractCashTransactionDetailBinding.inflate(inflater, parent, false)
            TransactionDetailsViewHolder(binding)
        }
    }

    /**
     * A null item, such as a page not yet loaded, leaves the holder unbound. Any holder that is
     * not one of the two item holders is assumed to be the network row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionDetailsViewHolder) {
            val cashWinning = getItem(position)
            if (cashWinning != null) {
                holder.bind(cashWinning)
            }

        } else if(holder is DateSegregationViewHolder) {
            val cashWinning = getItem(position)
            if (cashWinning != null) {
                holder.bind(cashWinning)
            }

        } else {
            (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        viewTypes.clear()

        // With no items the trailing row is not counted, even while a load is running.
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                if(i != 0)
                {
                    val currentItem = getItem(i)
                    val currentItemDate: Long? = currentItem?.createdAt
                    val oldItem = getItem(i-1)
                    val oldItemDate: Long? = oldItem?.createdAt
                    // Example: items created on Monday, Monday and Tuesday get the types 1, 2 and
                    // 1.
                    if (isSameDay(currentItemDate, oldItemDate)) {
                        viewTypes.add(separatorViewType)
                    } else {
                        viewTypes.add(TYPE_DEFAULT)
                    }
                }
                else
                {
                    viewTypes.add(TYPE_DEFAULT)
                }

            }
            if (hasExtraRow()) {
                viewTypes.add(TYPE_NETWORK_STATE)
                // The extra row sits at index itemCount, after all the items.
                return itemCount + 1
            }
        }
        return itemCount
    }

    private fun hasExtraRow(): Boolean {
        val state = networkState
        // This compares by identity, so only the shared successStatus instance hides the row.
        return state != null && state !== JobStatus.successStatus
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    fun setNetworkState(newNetworkState: JobStatus) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        // Example: going from null to a RUNNING status with 5 items, hasExtraRow turns on and
        // position 5 is inserted.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // itemCount is read after networkState has changed, so it now excludes the row and
                // equals the index the row held.
                if (super.getItemCount() > 0) notifyItemRemoved(itemCount)
            } else if (super.getItemCount() > 0) {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState !== newNetworkState && super.getItemCount() > 0) {
            // The row stays but its status object changed, so the last position, which is the
            // network row, gets redrawn.
            notifyItemChanged(itemCount - 1)
        }
    }



}
