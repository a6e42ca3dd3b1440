/*
 * Shows GameVideoQuality entries in a RecyclerView; each bind passes the stored selection so the
 * holder can mark its row, and each new holder gets callback for row clicks.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.SelectionMenuItemBinding

class VideoQualityAdapter(private val data: ArrayList<GameVideoQuality>) : RecyclerView.Adapter<VideoQualityViewHolder>() {

    private var selectedQuality: GameVideoQuality? = null

    /**
     * Takes effect only on the next bind.
     */
    fun setSelectedQuality(selectedQuality: GameVideoQuality?) {
        this.selectedQuality = selectedQuality
    }

    /**
     * Must be assigned before the first holder is created; VideoQualitySelectionView sets it
     * before attaching the adapter.
     */
    lateinit var callback: QualityCallback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoQualityViewHolder {
        return VideoQualityViewHolder(callback, SelectionMenuItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: VideoQualityViewHolder, position: Int) {
        holder.bind(selectedQuality, data[position])
    }

}
