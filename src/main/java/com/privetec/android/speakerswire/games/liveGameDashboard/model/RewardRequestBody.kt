/*
 * Holds a part key and a reward id, which Gson writes under the keys part_key and reward_id.
 * Equality and hashing depend on both values.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

class RewardRequestBody(
    @SerializedName("part_key") private val part_key: Long,
    @SerializedName("reward_id") private val reward_id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardRequestBody) return false

        if (part_key != other.part_key) return false
        if (reward_id != other.reward_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from part_key and folds in reward_id with multiplier 31, so bodies that are equal
        // also hash equally.
        var result = part_key.hashCode()
        result = 31 * result + reward_id.hashCode()
        return result
    }

    override fun toString(): String {
        return "RewardRequestBody(part_key=$part_key, reward_id=$reward_id)"
    }
}
