/*
 * Shows one gender string per row. On a tap it dismisses the owning sheet and passes the string,
 * paired with "gender" in a UserData, to the listener.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.TextViewBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData

class GenderViewHolder(
  private val binding: TextViewBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(genderData: String, listener: GenderSelectionListener?, bottomSheet: GenderDataGatheringBottomSheet?) {
    binding.textView.text = genderData
    val userData = UserData(genderData,"gender")
    // A fresh click listener on every bind means a recycled row always reports its current string.
    binding.textView.setOnClickListener(GenderClickListener(
      bottomSheet,
      listener,
      userData
    ))
  }

  private class GenderClickListener(
    private val bottomSheet: GenderDataGatheringBottomSheet?,
    private val listener:GenderSelectionListener?,
    private val userData: UserData
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      // The sheet is dismissed before the listener is notified, and each call is skipped when its
      // target is null.
      bottomSheet?.dismiss()
      listener?.onGenderSelected(userData)
    }
  }
}
