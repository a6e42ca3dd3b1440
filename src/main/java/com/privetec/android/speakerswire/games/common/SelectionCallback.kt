/*
 * Turns a tapped log row and the current selection into the new selection, or null.
 */
package com.privetec.android.speakerswire.games.common

import com.privetec.android.speakerswire.games.common.models2.LogsModel

interface SelectionCallback {

    fun onItemSelected(logs: ArrayList<LogsModel>, position: Int, currentSelection: Int?): Int?
}
