/*
 * Holds a fragment together with its title string as one value.
 */
package com.privetec.android.speakerswire.games.p2p

import androidx.fragment.app.Fragment

data class TabFragment(
    val fragment: Fragment,
    val title: String
)
