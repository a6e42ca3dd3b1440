/*
 * Maps contest results into a UI model holding the user's rank and formatted score, and create()
 * is the only way to get an instance.
 */
package com.privetec.android.speakerswire.games.p2p.mapper

import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultInfoModel
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultUIModel
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.toDoubleOrZero

class ContestResultMapper private constructor() {

  companion object {
    fun create(): ContestResultMapper {
      return ContestResultMapper()
    }
  }

  fun map(contestResultInfoModel: ContestResultInfoModel): ContestResultUIModel {
    return ContestResultUIModel(
      contestResultInfoModel.userScoreInfo?.rank ?: 0,
      formatNumber(contestResultInfoModel.userScoreInfo?.score.toDoubleOrZero())

    )
  }
}
