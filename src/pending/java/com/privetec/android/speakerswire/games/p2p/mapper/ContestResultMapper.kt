package com.privetec.android.speakerswire.games.p2p.mapper

import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultInfo
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultUiModel
import com.privetec.android.speakerswire.util.convertGmtDates

/**
 * Instances are only obtained through create().
 */
class ContestResultMapper private constructor() {

  companion object {
    fun create(): ContestResultMapper {
      return ContestResultMapper()
    }
  }

  /**
   * When userScoreInfo or its rank is null, the rank falls back to 0.
   */
  fun map(contestResultInfoModel: ContestResultInfo): ContestResultUiModel {
    return ContestResultUiModel(
      contestResultInfoModel.userScoreInfo?.rank ?: 0,
      contestResultInfoModel.userScoreInfo?.score.convertGmtDates().convertGmtDates()

    )
  }
}
