/*
 * Shows ReminderTagUiModel items as RecyclerView rows, each inflated from item_reminder and bound
 * by ReminderViewHolder with the shared listener. Because listener is lateinit, it has to be
 * assigned before the first row binds. setTagList swaps the list without notifying, while
 * updateTag replaces one item and refreshes only that row.
 */
package com.privetec.android.speakerswire.games.reminder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ReminderTagBinding
import com.privetec.android.speakerswire.games.reminder.ReminderListener
import com.privetec.android.speakerswire.games.reminder.models.ReminderTagUiModel
import com.privetec.android.speakerswire.games.reminder.viewholder.ReminderViewHolder

class ReminderAdapter : RecyclerView.Adapter<ReminderViewHolder>() {

    private var tagList = ArrayList<ReminderTagUiModel>()
    lateinit var listener : ReminderListener

    fun getTagList(): ArrayList<ReminderTagUiModel> {
        return tagList
    }

    /**
     * The caller's list is kept by reference, and no change notification is sent here.
     */
    fun setTagList(tagList: ArrayList<ReminderTagUiModel>) {
        this.tagList = tagList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return inflateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun inflateHolder(parent: ViewGroup, viewType: Int):ReminderViewHolder{
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding: ReminderTagBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_reminder, parent, false)
        return ReminderViewHolder(binding)
    }

    private fun bindHolder(holder: ReminderViewHolder, position: Int) {
        val tagUIModel = tagList[position]
        holder.bind(tagUIModel, listener)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    // Replaces the item with the same uaTag and refreshes its row
    fun updateTag(uiModel: ReminderTagUiModel) {
        // The uaTag has to be in the list; if it is missing, indexOfFirst returns -1 and the
        // assignment below throws.
        val objectIndex  = tagList.indexOfFirst {
            it.uaTag == uiModel.uaTag
        }
        tagList[objectIndex] = uiModel
        notifyItemChanged(objectIndex)
    }
}
