/*
 * Binds one city name to its row. A tap passes the listener a UserData built from that name and
 * the tag "city". Unlike the age rows, it does not close its container, and a null listener makes
 * the tap do nothing.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.CityDataBaseBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData

class CityDataViewHolder(private val binding: CityDataBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        city: String,
        listener: GenderSelectionListener?,
        fragment: CityDataGatheringFragment?
    ) {
        binding.cityDataTextView.text = city
        val data = UserData(
            city, "city"
        )
        binding.cityDataTextView.setOnClickListener {
            listener?.onGenderSelected(data)
        }
    }
}
