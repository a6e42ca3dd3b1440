/*
 * Shows a list of city strings, one CityDataViewHolder per entry, inflated from
 * item_city_data_gathering. CityDataGatheringFragment calls setItems with either the full list or
 * a filtered one as the search text changes, then notifyDataSetChanged, because setItems only
 * swaps the reference. The listener defaults to null, and then taps on rows do nothing.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.CityDataBaseBinding
import com.privetec.android.speakerswire.util.toIntOrZero

class CityDataGatheringAdapter(
    private val listener: GenderSelectionListener? = null,
    private val fragment: CityDataGatheringFragment? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<String> = ArrayList()

    fun setItems(items: List<String>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CityDataBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_city_data_gathering,
            parent,
            false
        )

        return CityDataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size.toIntOrZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CityDataViewHolder -> holder.bind(items[position], listener, fragment)
        }
    }
}
