/*
 * Bundles a view with a position and a card definition.
 */
package com.privetec.android.speakerswire.games.bingo.binders

import android.view.View
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition

data class SelectedNumberInfo(val view: View, val position: Int, val card: CardDefinition)
