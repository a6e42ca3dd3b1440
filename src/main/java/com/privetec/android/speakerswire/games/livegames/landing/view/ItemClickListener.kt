/*
 * Callback through which the banner and section adapters report a tapped item.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import com.privetec.android.speakerswire.games.livegames.landing.models.ItemData

interface ItemClickListener {
    fun onItemClick(item: ItemData)
}
