/*
 * Shows a list of age strings in a RecyclerView, one AgeDataViewHolder per entry, inflated from
 * item_age_data_gathering. The bottom sheet and listener are passed unchanged to every holder, so
 * a tap on a row can both close the sheet and report the choice.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractAgeDataBinding
import com.privetec.android.speakerswire.util.toIntOrZero

class AgeDataGatheringAdapter(private val bottomSheet: AgeDataGatheringBottomSheet?, private val listener: GenderSelectionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<String> = ArrayList()

    /**
     * This only replaces the list reference; the caller must then call notifyDataSetChanged, as
     * AgeDataGatheringBottomSheet does, or the RecyclerView keeps showing the old rows.
     */
    fun setItems(items: ArrayList<String>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AbstractAgeDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_age_data_gathering,
            parent,
            false
        )

        return AgeDataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size.toIntOrZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AgeDataViewHolder -> holder.bind(items[position], listener, bottomSheet)
        }
    }

}
