/*
 * Holds the single header row between active and expired contests; the adapter inflates it but
 * never binds data to it.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.LinearBindingBase

class SectionViewHolder(private val binding: LinearBindingBase): RecyclerView.ViewHolder(binding.root)
