/*
 * Turns the challenges network model into the ordered item list that ChallengeAdapter shows, and
 * formats the text for each challenge card. buildItems maps the balance and life stats, the title
 * pair, each challenge that has all its fields and the referral text. It returns null when a
 * required part is missing. Display strings come from the resources of
 * SpeakerswireApplication.instance.
 */
package com.privetec.android.speakerswire.games.challenge.mapper

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.challenge.model.ChallengeProgressUiModel
import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel
import com.privetec.android.speakerswire.games.challenge.models.ChallengeProgressNwModel
import com.privetec.android.speakerswire.games.challenge.models.ChallengesNwModel
import com.privetec.android.speakerswire.games.challenge.models.StatsDetailsNwModel
import com.privetec.android.speakerswire.util.unescapeJavaString

class ChallengeMapper {

    /**
     * Gives null unless remaining, won, used and currency are all present. The currency symbol is
     * unescaped before use, and 0 is passed as the fourth argument where toSummaryUiModel passes
     * 1.
     */
    private fun toStatsUiModel(model: StatsDetailsNwModel?): StatsUiModel? {
        val rem = model?.remaining
        val won = model?.won
        val used = model?.used
        val currency = model?.currency
        return if (rem != null && won != null && used != null && currency != null)
            StatsUiModel.create(rem.toDouble(), won.toDouble(), used.toDouble(), 0, unescapeJavaString(currency.symbol))
        else null
    }

    /**
     * Follows the same null rule as toStatsUiModel but needs no currency and passes no symbol.
     */
    private fun toSummaryUiModel(model: StatsDetailsNwModel?): StatsUiModel? {
        val rem = model?.remaining
        val won = model?.won
        val used = model?.used
        return if (rem != null && won != null && used != null)
            StatsUiModel.create(rem.toDouble(), won.toDouble(), used.toDouble(), 1)
        else null
    }

    /**
     * A count of zero uses the yet_to_win text, and any other count is both the plural selector
     * and the value filled into the plural.
     */
    private fun formatTimesCompleted(count: Int): String {
        return if (count == 0) SpeakerswireApplication.instance.getString(R.string.yet_to_win) else SpeakerswireApplication.instance.resources.getQuantityString(R.plurals.noOfTimesChallengeCompleted, count, count)
    }

    /**
     * Example: a count of 1 with unit Day fills the ending_in format with "1 Day", while 3 gives
     * "3 Days".
     */
    private fun formatUnitCount(count: Long, unit: String): String {
        val format = SpeakerswireApplication.instance.getString(R.string.ending_in)
        return if (count == 1L) String.format(format, "1 $unit") else String.format(format, "$count ${unit}s")
    }

    //Formats the time left until the given end time (in seconds) in its largest whole unit (Eg. 15 Days or 3 Hours)
    private fun formatTimeLeft(endTime: Long): String {
        // endTime is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted.
        val timeDiff = endTime * 1000L - System.currentTimeMillis()
        // Less than one second left, including an end time already past, counts as ended.
        if (timeDiff < 1000L) return SpeakerswireApplication.instance.getString(R.string.challenge_ended)
        // Each division truncates, so the largest nonzero unit wins. Example: 5,400,000 ms gives 0
        // days and then 1 hour, so the result is "1 Hour".
        val day = timeDiff / 86400000L
        if (day > 0) return formatUnitCount(day, "Day")
        val hour = (timeDiff) / 3600000L
        if (hour > 0) return formatUnitCount(hour, "Hour")
        val minute = (timeDiff) / 60000L
        if (minute > 0) return formatUnitCount(minute, "Minute")
        val second = (timeDiff) / 1000L
        return formatUnitCount(second, "Second")
    }

    private fun toProgressUiModel(model: ChallengeProgressNwModel?): ChallengeProgressUiModel? {
        val id = model?.challengeId
        val title = model?.title
        val maxPrg = model?.maxProgress
        val currPrg = model?.currentProgress
        val noOfCompleted = model?.noOfTimesCompleted
        val eTime = model?.endTime
        val sTime = model?.startTime
        val infoMsg = model?.progressMessage
        // A null in any of these eight fields makes the result null, and buildItems then leaves
        // that challenge out.
        return if (id != null && title != null && maxPrg != null && currPrg != null && noOfCompleted != null && sTime != null && eTime != null && infoMsg != null) {
            ChallengeProgressUiModel(title, maxPrg.toInt(), currPrg.toInt(), infoMsg, formatTimesCompleted(noOfCompleted.toInt()), formatTimeLeft(eTime.toLong()))
        } else null
    }

    /**
     * A missing title becomes an empty string and a missing note falls back to challenge_title_ps,
     * so the header always gets a pair.
     */
    private fun toTitlePair(model: ChallengesNwModel): Pair<String, String> {
        return Pair(model.challengesTitle ?: "",
                model.note ?: SpeakerswireApplication.instance.getString(R.string.challenge_title_ps))

    }

    fun buildItems(model: ChallengesNwModel?): ArrayList<Any>? {
        if (model == null) return null
        val statsUiModel = toStatsUiModel(model.stats?.balance)
        val summaryUiModel = toSummaryUiModel(model.stats?.life)
        val challengeTitle = toTitlePair(model)
        val referSnippet = model.referText

        // If the balance stats, life stats or referral text is missing, the whole list is null
        // rather than partial.
        if (statsUiModel != null && summaryUiModel != null && referSnippet != null) {
            return arrayListOf<Any>().also { itemList ->
                itemList.add(statsUiModel)
                itemList.add(summaryUiModel)
                itemList.add(challengeTitle)
                // Challenges keep their network order, and a null challenges list adds no cards.
                model.challenges?.forEach { modelFromNw ->
                    val mappedUiModelItemChallenge = toProgressUiModel(modelFromNw)
                    if (mappedUiModelItemChallenge != null) itemList.add(mappedUiModelItemChallenge)
                }
                // The referral text always goes last, which is the position ChallengeAdapter reads
                // as the refer-and-earn row.
                itemList.add(referSnippet)
            }
        } else return null
    }
}
