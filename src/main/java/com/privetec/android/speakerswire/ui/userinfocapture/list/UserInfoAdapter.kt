/*
 * Shows the rows of a UserInfoListUIModel in a RecyclerView, one UserInfoViewHolder per
 * userAdditionalInfo entry. Each holder is bound to the row and the ValueListener. Taps then reach
 * the caller through that listener. setUserInfoList replaces the whole list and redraws
 * everything.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.InfoRowBinding
import com.privetec.android.speakerswire.games.p2p.dataGathering.ValueListener
import com.privetec.android.speakerswire.ui.userinfocapture.adapter.UserInfoViewHolder
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.util.toIntOrZero

class UserInfoAdapter(private val context: Context, private val listener: ValueListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setUserInfoList is called. The count and binding code both tolerate null.
     */
    private var userInfoList: UserInfoListUIModel? = null

    fun setUserInfoList(userInfoList: UserInfoListUIModel?) {
        this.userInfoList = userInfoList
        // Redraws every row, as no finer change information is kept.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToParent false, because RecyclerView adds the view to the parent
        // itself.
        val dayItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_user_info, parent, false) as InfoRowBinding
        return UserInfoViewHolder(dayItemBinding)
    }

    /**
     * A null list or null userAdditionalInfo goes through toIntOrZero rather than failing.
     */
    override fun getItemCount() = userInfoList?.userAdditionalInfo?.size.toIntOrZero()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates UserInfoViewHolder. A null list
        // leaves the holder unbound.
        userInfoList?.userAdditionalInfo?.get(position)?.let {
            (holder as UserInfoViewHolder).bind(it, listener)
        }
    }
}
