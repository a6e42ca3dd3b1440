/*
 * Callback that receives one selected value as a string.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

interface ValueListener {

  fun onValueSelected(value: String)
}
