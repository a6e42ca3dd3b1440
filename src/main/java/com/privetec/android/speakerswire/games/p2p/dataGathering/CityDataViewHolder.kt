package com.privetec.android.speakerswire.games.p2p.dataGathering

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.CityDataBaseBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData

class CityDataViewHolder(private val binding: CityDataBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        ageData: String,
        listener: GenderSelectionListener?,
        fragment: CityDataGatheringFragment?
    ) {
        binding.cityDataTextView.text = ageData
        val data = UserData(
            ageData, "city"
        )
        // Unlike the age sheet, a tap only reports the value under the "city" key, and this screen
        // stays open.
        binding.cityDataTextView.setOnClickListener {
            listener?.onGenderSelected(data)
        }
    }
}
