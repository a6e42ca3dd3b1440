/*
 * Holds the values for showing one scratch reward: an id, an icon value, texts, parkKey, a call to
 * action, currency details and a status. All fields are fixed at construction. subTitle is
 * private, so callers cannot read it, yet it still takes part in equals, hashCode and toString.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

class ScratchRewardUIModel(
    val rewardId: String,
    val icon: Int,
    val title: String,
    private val subTitle: String,
    val parkKey: Long,
    val cta: String,
    val currency: String,
    val currencyType: String,
    val rewardStatus: String
) {
    /**
     * Two rewards are equal only when all nine values match, including the private subTitle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScratchRewardUIModel) return false

        if (rewardId != other.rewardId) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (parkKey != other.parkKey) return false
        if (cta != other.cta) return false
        if (currency != other.currency) return false
        if (currencyType != other.currencyType) return false
        if (rewardStatus != other.rewardStatus) return false

        return true
    }

    /**
     * Mixes the same nine fields with multiplier 31; icon is an Int and is added directly without
     * hashing.
     */
    override fun hashCode(): Int {
        var result = rewardId.hashCode()
        result = 31 * result + icon
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + parkKey.hashCode()
        result = 31 * result + cta.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + rewardStatus.hashCode()
        return result
    }

    /**
     * Prints subTitle as well, even though it has no public getter.
     */
    override fun toString(): String {
        return "ScratchRewardUIModel(rewardId=$rewardId, icon=$icon, title=$title, subTitle=$subTitle, parkKey=$parkKey, cta=$cta, currency=$currency, currencyType=$currencyType, rewardStatus=$rewardStatus)"
    }
}
