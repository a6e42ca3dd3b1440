/*
 * Shows a paged list of videos as a grid, with an add-video row before the videos and, while a
 * load is running or has failed, a status row after them. New lists go to an AsyncPagedListDiffer,
 * and each update it reports redraws the whole grid. getItemCount rebuilds the row-type list that
 * getItemViewType reads. Bound video rows turn their row position back into a list index and pass
 * that index to clickListener. setNetworkState adds, removes or refreshes the status row by its
 * position at the end.
 */
package com.privetec.android.speakerswire.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.AbstractAddVideoItemBinding
import com.privetec.android.speakerswire.databinding.NetworkStateBinding
import com.privetec.android.speakerswire.ui.home.model.VideoDiffCallback
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel
import com.privetec.android.speakerswire.ui.home.status.JobStatus

class HomeVideoAdapter(private val clickListener: (Int) -> Unit,
                       private val addClickListener: () -> Unit) :
        PagedListAdapter<VideoUIModel, RecyclerView.ViewHolder>(VideoDiffCallback.diffCallback) {

    companion object {
        private val TYPE_NETWORK_STATE = 0
        private var TYPE_ADD_VIDEO = 1
        private var TYPE_VIDEO = 2
    }

    /**
     * Row type for each position, filled only by getItemCount; for example, 3 videos with a
     * running load give [ADD_VIDEO, VIDEO, VIDEO, VIDEO, NETWORK_STATE].
     */
    private val viewTypes = ArrayList<Int>()
    /**
     * Latest status from setNetworkState; null or JobStatus.successStatus means there is no status
     * row.
     */
    private var networkState: JobStatus? = null

    /**
     * The paged list's own positions sit one below the rows (the add-video row comes first, and only
     * once there are videos), so each change of the list redraws the grid rather than moving rows
     * by the list's positions.
     */
    private val differ = AsyncPagedListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
        override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyDataSetChanged()
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyDataSetChanged()
    }, AsyncDifferConfig.Builder(VideoDiffCallback.diffCallback).build())

    /**
     * These three overrides make the list, its items and its size all come from differ rather than
     * from the base adapter's own differ.
     */
    override fun submitList(pagedList: PagedList<VideoUIModel>?) = differ.submitList(pagedList)

    override fun getItem(position: Int): VideoUIModel? = differ.getItem(position)

    override fun getCurrentList(): PagedList<VideoUIModel>? = differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_NETWORK_STATE) {
            val binding : NetworkStateBinding = NetworkStateBinding.inflate(inflater,parent,false)
            return NetworkStateViewHolder(binding)
        } else if (viewType == TYPE_ADD_VIDEO) {
            val binding : AbstractAddVideoItemBinding = AbstractAddVideoItemBinding.inflate(inflater,parent,false)
            return AddVideoViewHolder(binding)
        } else {
            return VideoViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // Row 0 is the add-video row, so row 1 is video 0; the click reports the video index,
            // not the row.
            val realPosition = getVideoIndex(position)
            val item = getItem(realPosition)
            // A null item leaves the holder's earlier content and click listener in place.
            item?.let {
                holder.bind(it)
                holder.itemView.setOnClickListener { clickListener(realPosition) }
            }
        } else if (holder is AddVideoViewHolder) {
            holder.itemView.setOnClickListener { addClickListener() }
        } else {
            (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    // Rows: the add-video row first, then the videos, then an optional network state row.
    override fun getItemCount(): Int {
        var count = differ.itemCount
        viewTypes.clear()
        // An empty list has no rows at all, not even the add-video row or the status row.
        if (count > 0) {
            viewTypes.add(TYPE_ADD_VIDEO)
            for (i in 0 until count) {
                viewTypes.add(TYPE_VIDEO)
            }
            // Counts the add-video row: 3 videos give 4 rows, or 5 with a status row.
            count++
            if (hasNetworkState()) {
                viewTypes.add(TYPE_NETWORK_STATE)
                count++
            }
        }
        return count
    }

    /**
     * Compares by identity, so only the successStatus instance itself counts as success.
     */
    private fun hasNetworkState() = networkState != null && networkState !== JobStatus.successStatus

    override fun getItemViewType(position: Int): Int {
        // Reads the list built by the last getItemCount call, so that call must come first for the
        // position to be present.
        return viewTypes[position]
    }

    fun setNetworkState(newNetworkState: JobStatus) {
        val previousState = networkState
        val hadExtraRow = hasNetworkState()
        networkState = newNetworkState
        val hasExtraRow = hasNetworkState()
        if (hadExtraRow != hasExtraRow) {
            // The row is the last one, and there is none while the list is empty.
            if (hadExtraRow) {
                // itemCount has already dropped the row, so it equals the index the row held: with
                // 3 videos, the row at 4 goes and itemCount is 4.
                if (itemCount > 0) notifyItemRemoved(itemCount)
            } else {
                // itemCount now includes the row, which is the last one: with 3 videos it is
                // inserted at 4.
                if (itemCount > 0) notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState !== newNetworkState && itemCount > 0) {
            // The row stays but holds a different status object, for example RUNNING then FAILED,
            // so only that row is redrawn.
            notifyItemChanged(itemCount - 1)
        }
    }

    inner class NetworkStateViewHolder(private val binding: NetworkStateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(status: JobStatus?) {
            // The progress bar shows only while RUNNING and the error text only for FAILED, so a
            // null status hides both.
            if (status != null && status.state === JobStatus.JobState.RUNNING) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }

            if (status != null && status.state === JobStatus.JobState.FAILED) {
                binding.errorText.setVisibility(View.VISIBLE)
                binding.errorText.setText(status.message)
            } else {
                binding.errorText.setVisibility(View.GONE)
            }
        }
    }
    inner class AddVideoViewHolder(private val binding: AbstractAddVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Skips the add-video row at the top.
    private fun getVideoIndex(position: Int) = position - 1
}
