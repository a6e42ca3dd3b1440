/*
 * Converts nullable network reward details into InGameRewardModel objects and drops any entry that
 * is null or lacks a required field. A null input list gives an empty result.
 */
package com.privetec.android.speakerswire.games.mapper

import com.privetec.android.speakerswire.games.common.models.InGameRewardModel
import com.privetec.android.speakerswire.models.game.InGameRewardDetailNwModel

class RewardMapper {

    // Skips rewards that are null or miss any required field
    fun mapRewards(rewards: List<InGameRewardDetailNwModel?>?): ArrayList<InGameRewardModel> {
        val rewardList = ArrayList<InGameRewardModel>()
        rewards?.forEach { reward->
            reward?.let {
                if (reward.rewardText == null || reward.displayText == null || reward.sequenceNumber == null
                        || reward.type == null || reward.subType == null || reward.value == null) {
                    // This skips only the current entry, like continue, and does not leave
                    // mapRewards.
                    return@forEach
                }
                rewardList.add(InGameRewardModel(it.displayText!!,  it.rewardText!!, it.sequenceNumber!!.toInt(), it.type!!, it.subType!!, it.value!!.toInt()))
            }

        }
        return rewardList
    }
}
