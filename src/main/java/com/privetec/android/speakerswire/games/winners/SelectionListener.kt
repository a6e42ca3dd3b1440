/*
 * Callback interface that receives one boolean each time a selection state changes.
 */
package com.privetec.android.speakerswire.games.winners

interface SelectionListener {
    fun onSelectionChanged(selected: Boolean)
}
