/*
 * Yields a P2PRewardUIModel only when model, units and unitType are all non-null; otherwise it
 * returns null.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

fun toUiModel(model: P2PRewardModel?): P2PRewardUIModel? {
   return if (model != null && model.units!= null && model.unitType!= null) {
             P2PRewardUIModel(model.units, model.unitType, model.unitCurrency)
         } else {
            null
        }
}
