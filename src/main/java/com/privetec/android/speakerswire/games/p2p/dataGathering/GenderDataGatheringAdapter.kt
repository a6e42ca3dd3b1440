/*
 * Shows gender option strings as RecyclerView rows, inflating item_gender_data_gathering for each
 * one and handing the row's string, the selection listener and the owning bottom sheet to a
 * GenderViewHolder. The list starts empty, and the owner replaces genderDataList and then calls
 * notifyDataSetChanged itself.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TextViewBinding
import com.privetec.android.speakerswire.util.toIntOrZero

class GenderDataGatheringAdapter(
    private val listener: GenderSelectionListener?,
    private val bottomSheet: GenderDataGatheringBottomSheet?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var genderDataList: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TextViewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_gender_data_gathering, parent, false
            )
        return GenderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return genderDataList.size.toIntOrZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GenderViewHolder rows are bound, and any other holder type is left untouched.
        when (holder) {
            is GenderViewHolder -> {
                holder.bind(genderDataList[position], listener, bottomSheet)
            }
        }
    }
}
