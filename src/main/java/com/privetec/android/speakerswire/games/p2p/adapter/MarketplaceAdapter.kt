/*
 * Shows marketplace packages under one header row. Position 0 is always the header, and every
 * later position p shows packages[p - 1], so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on that offset. setPackages replaces the whole list and redraws
 * every row; until it is first called, only the header appears. listener, screenType and
 * cashThreshold are passed unchanged to each package row.
 */
package com.privetec.android.speakerswire.games.p2p.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractContestTitleBinding
import com.privetec.android.speakerswire.databinding.PackageItemBinding
import com.privetec.android.speakerswire.games.p2p.PackageClickListener
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel

class MarketplaceAdapter(
    private val listener: PackageClickListener? = null,
    private val screenType: String? = null,
    private val cashThreshold: Double? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setPackages is first called.
     */
    private var packages: List<MarketplacePackageUIModel>? = null
    private var headerViewType = 0
    private val packageViewType = 1

    fun setPackages(listData: List<MarketplacePackageUIModel>) {
        packages = listData
        notifyDataSetChanged()
    }

    // One extra row for the header
    override fun getItemCount(): Int {
        // For example, 3 packages give 4 rows, and with no list yet there is 1.
        return packages?.size?.plus(1) ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType values come from getItemViewType: 0 for the header and 1 for packages.
        if (viewType == headerViewType) {
            val binding: AbstractContestTitleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.marketplace_header,
                parent,
                false
            )
            return HeaderViewHolder(binding)
        } else {
            val binding: PackageItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_p2p_marketplace_package,
                parent,
                false
            )
            return PackageViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) headerViewType else packageViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PackageViewHolder -> {
                // Shifts back by one for the header, so position 1 binds packages[0].
                val pkg = packages?.get(position - 1)
                holder.bind(pkg, listener, screenType, cashThreshold)
            }

            is HeaderViewHolder -> {
                holder.bind()
            }
        }
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

}
