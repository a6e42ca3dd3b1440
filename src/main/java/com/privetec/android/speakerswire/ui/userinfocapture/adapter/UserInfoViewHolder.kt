/*
 * Fills one list row from a UserInfoUIModel: the field name as a capitalized title, the stored
 * value or a prompt, and a row click that reports the field name to the ValueListener.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.InfoRowBinding
import com.privetec.android.speakerswire.games.p2p.dataGathering.ValueListener
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoUIModel

class UserInfoViewHolder(private val binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userInfo: UserInfoUIModel,listener: ValueListener) {
        binding.apply {
            titleView.text= userInfo.fieldName.capitalize()
            // A null or empty value shows the enter_text_data prompt, formatted with the field
            // name, in place of the value.
            if (userInfo.fieldText.isNullOrEmpty()){
                valueView.text = binding.valueView.context.getString(R.string.enter_text_data,userInfo.fieldName)
            }else{
                valueView.text = userInfo.fieldText
            }
            rootLayout.setOnClickListener {
                listener.onValueSelected(userInfo.fieldName)
            }
        }

    }
}
