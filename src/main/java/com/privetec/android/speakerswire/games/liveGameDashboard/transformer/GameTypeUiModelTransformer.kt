/*
 * Converts rows of contests from the network into contest display models, either keeping the row
 * grouping or splitting the contests into active and archived lists. Both public entry points
 * first fetch the registered-contest map from GameRepository in a suspend call, then pass it down
 * so each contest can be marked. Rows go through mapContests or mapFilteredContests, which call
 * toContestUiModel per contest, and that method silently drops any contest missing required fields
 * or metadata. Instances come only from newInstance because the constructor is private.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.transformer

import com.privetec.android.speakerswire.games.liveGameDashboard.model.Contest
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsMetadata
import com.privetec.android.speakerswire.games.liveGameDashboard.model.toUiModel
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyIcon
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.util.formatTime12h
import com.privetec.android.speakerswire.util.relativeDayLabelLocalized
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.toLongOrZero

class GameTypeUiModelTransformer private constructor() {

    /**
     * Row order and grouping are kept. A null row is skipped, but a row whose contests all fail
     * validation is still added as an empty list.
     */
    suspend fun transformNetworkToUiModel(contests: List<List<Contest>>?, metadata: ContestsMetadata?): ArrayList<ArrayList<ContestUIModel>> {
        val arrayList = arrayListOf<ArrayList<ContestUIModel>>()
        // Fetched once per call and shared by every row.
        val registeredContests = GameRepository.instance.getRegisteredContest()
        contests?.forEach { row ->
            mapContests(row, metadata, registeredContests)?.let {
                arrayList.add(it)
            }
        }
        return arrayList
    }

    /**
     * Scans the rows twice, once per list, and flattens the results with no row grouping. Because
     * the two filters are complementary, a contest that passes validation lands in exactly one
     * list.
     */
    suspend fun transformNetworkToFilteredUiModel(contests: List<List<Contest>>?, metadata: ContestsMetadata?): Pair<ArrayList<ContestUIModel>, ArrayList<ContestUIModel>> {
        var activeList = arrayListOf<ContestUIModel>()
        val registeredContests = GameRepository.instance.getRegisteredContest()
        contests?.forEach { row ->
            mapFilteredContests(row, metadata, isArchive = false, registeredContents = registeredContests)
                ?.let {
                    activeList.addAll(it)
                }
        }
        var archiveList = arrayListOf<ContestUIModel>()
        contests?.forEach { row ->
            mapFilteredContests(row, metadata, isArchive = true, registeredContents = registeredContests)
                ?.let {
                    archiveList.addAll(it)
                }
        }
        return Pair(activeList, archiveList)
    }

    private fun mapContests(
        contest: List<Contest>?,
        metadata: ContestsMetadata?,
        registeredContents: HashMap<String, Boolean>
    ): ArrayList<ContestUIModel>? {
        // A null row returns null, which both callers treat as nothing to add.
        contest?.let { list ->
            return arrayListOf<ContestUIModel>().apply {
                list.forEach {
                    toContestUiModel(
                        it,
                        metadata,
                        registeredContents[it.contestId].orFalse()
                    )?.let {
                        add(it)
                    }
                }
            }
        } ?: return null
    }

    /**
     * The split uses timeLeftToEnd after toLongOrZero: a value above zero counts as active, and
     * zero or below counts as archived. For example, 90 goes to the active list and 0 goes to the
     * archive.
     */
    private fun mapFilteredContests(contest: List<Contest>?, metadata: ContestsMetadata?, isArchive : Boolean,
                                    registeredContents: HashMap<String, Boolean>): ArrayList<ContestUIModel>? {

        contest?.let { list ->
            return if(isArchive){
                arrayListOf<ContestUIModel>().apply {
                    list.filter { it.timeLeftToEnd.toLongOrZero() <= 0L }.forEach {
                        toContestUiModel(it, metadata, registeredContents[it.contestId].orFalse())?.let {
                            add(it)
                        }
                    }
                }
            } else {
                arrayListOf<ContestUIModel>().apply {
                    list.filter { it.timeLeftToEnd.toLongOrZero() > 0L }.forEach {
                        toContestUiModel(it, metadata, registeredContents[it.contestId].orFalse())?.let {
                            add(it)
                        }
                    }
                }
            }
        } ?: return null
    }

    private fun toContestUiModel(contest: Contest, metadata: ContestsMetadata?, isRegistered : Boolean): ContestUIModel? {
        // Any missing field, an empty rewards list, missing metadata or a missing how-to-play
        // template drops the contest. The emptiness check is what lets first() and [0] below read
        // the first reward without failing.
        if (contest.contestId == null
            || contest.contestType == null
            || contest.title == null
            || contest.gameStartTime == null
            || contest.gameEndTime == null
            || contest.entryFee == null
            || contest.rewards == null
            || contest.rewards.size <= 0
            || contest.status == null
            || contest.slots == null
            || contest.totalSlots == null
            || contest.timeLeftToStart == null
            || contest.timeLeftToEnd == null
            || contest.prizePerHead == null
            || metadata == null
            || metadata.howToPlayWebUrlTemplate == null
        ) {
            return null
        }

        // The converted entry fee and first reward can still come back null, which also drops the
        // contest.
        val entryFee = toUiModel(contest.entryFee)
        val prizePool = toUiModel(contest.rewards.first())
        if (entryFee == null || prizePool == null) {
            return null
        }

        // Image templates have the literal placeholder replaced by the contest type, and the
        // optional ones stay null when their template is null. isLive needs the raw start
        // countdown at exactly zero and a positive end countdown, so 0 and 120 give true while 5
        // and 120 give false. filledSlotsPercentage treats slots as the open ones, so 50 total
        // with 20 open gives 30*100/50 = 60 in integer math. Null unit types are passed as
        // UNKNOWN, which getCurrencyIcon maps to its default icon.
        return ContestUIModel(
            contestId = contest.contestId,
            contestType = contest.contestType,
            minitileImageUrl = metadata.miniTileImageUrlTemplate?.replace("\${contest_type}", contest.contestType),
            coverImageUrl = metadata.coverImageUrlTemplate?.replace("\${contest_type}", contest.contestType),
            bannerImageUrl = metadata.bannerImageUrlTemplate?.replace("\${contest_type}", contest.contestType),
            remainingText = contest.remainingText,
            howToPlayWebUrl = metadata.howToPlayWebUrlTemplate.replace("\${contest_type}", contest.contestType),
            title = contest.title,
            startTime = contest.gameStartTime.secondsToMillis(),
            endTime = contest.gameEndTime.secondsToMillis(),
            timeLeftToStart = contest.timeLeftToStart.secondsToMillis(),
            timeLeftToEnd = contest.timeLeftToEnd.secondsToMillis(),
            isLive = (contest.timeLeftToStart == 0L && contest.timeLeftToEnd > 0L),
            entryFee = entryFee,
            reward = prizePool,
            slots = contest.slots,
            totalSlots = contest.totalSlots,
            userScore = 0,
            prizePerHead = contest.prizePerHead,
            gameTimeInterval = "${relativeDayLabelLocalized(contest.gameStartTime.secondsToMillis())} | ${formatTime12h(contest.gameStartTime.secondsToMillis())} - ${formatTime12h(contest.gameEndTime.secondsToMillis())}",
            entryCoinImageRes = getCurrencyIcon(contest.entryFee.unitType ?: "UNKNOWN"),
            rewardCoinImageRes = getCurrencyIcon(contest.rewards[0].unitType ?: "UNKNOWN"),
            filledSlotsPercentage = if(contest.totalSlots>0){
                ((contest.totalSlots - contest.slots)*100)/contest.totalSlots
            }else{
                // A total of zero or less yields 0, so the division never runs with a zero
                // divisor.
                0
            },
            isRegistered = isRegistered
        )
    }

    companion object {
        fun newInstance(): GameTypeUiModelTransformer = GameTypeUiModelTransformer()
    }
}
