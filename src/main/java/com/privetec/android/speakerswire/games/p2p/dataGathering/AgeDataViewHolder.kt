/*
 * Binds one age string to its row and wires the tap. On a click it first dismisses the bottom
 * sheet, then hands the listener a UserData tagged "age". A null sheet or null listener is simply
 * skipped.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.AbstractAgeDataBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData

class AgeDataViewHolder(private val binding: AbstractAgeDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        ageData: String,
        listener: GenderSelectionListener?,
        bottomSheet: AgeDataGatheringBottomSheet?
    ) {
        binding.ageDataText.text = ageData
        val data = UserData(
            ageData, "age"
        )
        binding.ageDataText.setOnClickListener {
            bottomSheet?.dismiss()
            listener?.onGenderSelected(data)
        }
    }
}
