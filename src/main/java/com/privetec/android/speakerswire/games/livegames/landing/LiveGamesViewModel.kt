/*
 * Backs the live-games landing screen by loading the games feed and user stats from GameRepository
 * on ioScope and posting them through LiveData, turning the network model into banner items and
 * one section per game type. After the screen has a LiveGamesDataModel, connectSignals opens one
 * SignalManager per scheduled game with this class as receiver, so broadcast-start or end signals
 * trigger fetchGames again and count signals fill gameStartTimes. gamesModel holds the last
 * fetched feed and is what findGameInfo searches, so lookups return null until fetchGames has
 * stored a feed. getPostGameOption picks a single follow-up after a game from a Bundle of
 * end-of-game values, checking push tags and remote config flags in a fixed priority order.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.games.common.models.GameRingerModel
import com.privetec.android.speakerswire.games.common.support.containsGameTag
import com.privetec.android.speakerswire.games.common.support.getDisplayName
import com.privetec.android.speakerswire.games.common.support.getGameDisplayName
import com.privetec.android.speakerswire.games.common.support.getGameTypeId
import com.privetec.android.speakerswire.games.livegames.landing.models.FeedbackArgsModel
import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypeDataModel
import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypeItemModel
import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypeProp
import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypePropModel
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameCardModel
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGamesDataModel
import com.privetec.android.speakerswire.games.livegames.landing.models.PostGameOption
import com.privetec.android.speakerswire.games.livegames.landing.models.UserStatsDataModel
import com.privetec.android.speakerswire.games.reminder.models.GameUiModel
import com.privetec.android.speakerswire.games.trivia.signalling.SignalConfig
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.game.GamesNwModel
import com.privetec.android.speakerswire.models.game.PromotionalBannerNwModel
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.models.trivia.GamesData
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.formatTime12h
import com.privetec.android.speakerswire.util.relativeDayLabelLocalized
import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel
import com.urbanairship.UAirship
import kotlinx.coroutines.launch

class LiveGamesViewModel : BaseViewModel(), SignalReceiver {
    /**
     * Last feed from fetchGames, replaced on each fetch, including with null when the repository
     * returns nothing; findGameInfo and buildLiveGamesData read it.
     */
    var gamesModel: GamesNwModel? = null

    /**
     * Keyed by game id so each game gets at most one SignalManager across repeated connectSignals
     * calls; entries are never removed here.
     */
    private val signalManagers: MutableMap<String, SignalManager> = HashMap()
    /**
     * Latest count per game id from onCountReceived, returned by getGameStartTime; a later count
     * for the same id overwrites the earlier one.
     */
    private val gameStartTimes: MutableMap<String, Long> = HashMap()

    private val liveGamesMutable = MutableLiveData<LiveGamesDataModel>()
    val liveGames: LiveData<LiveGamesDataModel> = liveGamesMutable

    private val userStatsMutable = MutableLiveData<UserStatsDataModel>()
    val userStats: LiveData<UserStatsDataModel> = userStatsMutable

    /**
     * Runs on ioScope, hence postValue; a null feed posts null rather than leaving the previous
     * games data in place.
     */
    fun fetchGames() {
        ioScope.launch {
            gamesModel = GameRepository.instance.getGames()
            if (gamesModel != null) {
                val liveGamesDataModel = buildLiveGamesData(gamesModel)
                liveGamesDataModel.sectionsCount
                liveGamesMutable.postValue(liveGamesDataModel)
            } else {
                liveGamesMutable.postValue(null)
            }
        }
    }

    /**
     * Only the first user card is used; when the repository returns null or an empty list, lives
     * and currency code both become null.
     */
    fun fetchUserStats() {
        ioScope.launch {
            val userStats = GameRepository.instance.getUserStats()
            val userCard = userStats?.firstOrNull()
            val lives = userCard?.user?.lives
            val currencyCode = userCard?.currency?.code
            val userStatsModel = userStatsMutable.value
            // Copying the current value keeps any other fields of UserStatsDataModel and changes
            // only lives and currencyCode; with no prior value a new model is built from these
            // two.
            if (userStatsModel != null) {
                userStatsMutable.postValue(userStatsModel.copy(lives = lives, currencyCode = currencyCode))
            } else {
                userStatsMutable.postValue(UserStatsDataModel(lives, currencyCode))
            }
        }
    }

    /**
     * Both getters read the current LiveData value, so they return null until an update posted by
     * fetchUserStats has been applied.
     */
    fun getCurrencyCode(): String? = userStatsMutable.value?.currencyCode

    fun getLives(): Int? = userStatsMutable.value?.lives

    /**
     * Linear search over every game type's list that returns the first entry whose id matches;
     * entries with a null id are skipped, and the result is null before any feed is stored or when
     * no id matches.
     */
    fun findGameInfo(gameId: String): GameInfoModel<Parcelable>? {
        gamesModel?.games
            ?.forEach {
                it?.gameListData
                    ?.forEach { gameInfo ->
                        if (gameInfo.gameId != null && gameId == gameInfo.gameId) {
                            return gameInfo
                        }
                    }
            }
        return null
    }

    /**
     * Creates a SignalManager for each scheduled game in dataModel that does not already have one,
     * passing this as receiver so signals arrive in onSignalReceived and onCountReceived. Calling
     * it again after a refresh only adds managers for game ids not yet in the map.
     */
    fun connectSignals(lifecycle: Lifecycle, dataModel: LiveGamesDataModel, sharedVM: SignalViewModel) {
        val updatedGameIds = mutableListOf<String>()
        dataModel.gamesData?.forEach { gamesData ->
            gamesData.scheduledGames.forEach { scheduledGame ->
                val gameUi = scheduledGame.game
                updatedGameIds.add(gameUi.gameId)
                if (signalManagers[gameUi.gameId] == null) {
                    // The numeric id from getGameTypeId goes into the list handed to
                    // SignalManager.create, ahead of the fixed 2.
                    val gameType = getGameTypeId(gameUi.gameType)
                    signalManagers[gameUi.gameId] = SignalManager.create(
                            lifecycle,
                            gameUi.gameId,
                            arrayListOf(gameType, 2),
                            gameUi.gameType,
                            sharedVM,
                            this,
                            SignalConfig(true)
                    )
                }
            }
        }
    }

    /**
     * Null when gameId is null or when no count has arrived for that game yet.
     */
    fun getGameStartTime(gameId: String?): Long? {
        return gameId?.let { gameStartTimes[it] }
    }

    /**
     * Only these two states cause a reload, which rebuilds and reposts liveGames; every other
     * state is ignored.
     */
    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val gameState = signalWrapper.data.gameState
        if (gameState == "BROADCAST_STARTED"
                || gameState == "ENDED") {
            fetchGames()
        }
    }

    override fun onCountReceived(gameId: String, count: Long) {
        gameStartTimes[gameId] = count
    }

    /**
     * Picks one action by priority: ringer opt-in, then a rate prompt for winners who have not
     * rated, then NoOp when feedback is disabled, else a feedback prompt. With a null bundle,
     * gameType is null and isWinner false, so the result is always NoOp.
     */
    suspend fun getPostGameOption(gameEndState: Bundle?): PostGameOption {
        val gameType = gameEndState?.getString("GAME_TYPE")
        val isWinner = gameEndState?.getBoolean("IS_USER_WINNER", false) ?: false
        // Bundle.getLong gives 0 for a missing key, so an absent time stays 0 after scaling and
        // fails the > 0 check, ruling out the ringer opt-in; a value of 90 becomes 90000.
        val gameStartTime = (gameEndState?.getLong("game_time") ?: 0L) * 1000
        val isRingerOptInEnabled = FirebaseConfigManager.isInappPopupForRingerEnabled()
        val hasNoReminderTag = hasNoGameTypeTag(gameType)

        return when {
            // hasNoReminderTag is already false for a null gameType; the explicit null check also
            // lets gameType be passed as non-null.
            isRingerOptInEnabled && hasNoReminderTag && gameType != null && gameStartTime > 0 -> {
                PostGameOption.RingerOptIn(gameType, gameStartTime)
            }
            isWinner && !AppPreferences.getBoolean("IS_APP_RATED", false) -> {
                PostGameOption.RateUs
            }
            !FirebaseConfigManager.isUserFeedbackEnabled() -> {
                PostGameOption.NoOp
            }
            else -> {
                // All five values must be present; any missing one, including GAME_TYPE, falls
                // back to NoOp instead of a feedback prompt.
                val feedbackPopupType = gameEndState?.getString("type")
                val feedbackAudienceType = gameEndState?.getString("sub_type")
                val languageCode = gameEndState?.getString("language_code")
                val feedbackEventCode = gameEndState?.getString("id")
                if (gameType == null || feedbackPopupType == null || feedbackAudienceType == null
                        || languageCode == null || feedbackEventCode == null) {
                    PostGameOption.NoOp
                } else {
                    PostGameOption.Feedback(FeedbackArgsModel(
                            gameType, feedbackPopupType, feedbackAudienceType, languageCode, feedbackEventCode))
                }
            }
        }
    }

    suspend fun fetchReminderTags(gameType: String) =
            GameRepository.instance.getReminderTagsForGameType(gameType)

    // True when no push tag for this game type's reminder is set yet.
    private fun hasNoGameTypeTag(gameType: String?): Boolean {
        // A null game type is treated as already tagged, which keeps the ringer opt-in from being
        // offered.
        if (gameType == null) {
            return false
        }
        val existingPushTags = UAirship.shared().pushManager.tags
        val typeReminderTag = FirebaseConfigManager.getRingerTagFormat()
        // The configured format holds a literal ${GAME_TYPE} placeholder that is replaced by the
        // uppercased type, so a type of trivia puts TRIVIA into the tag.
        val gameTypeTag = typeReminderTag.replace("\${GAME_TYPE}", gameType.uppercase())
        // Uses substring matching, so any existing tag that merely contains the built tag counts
        // as set.
        return existingPushTags.none {
            it.contains(gameTypeTag)
        }
    }

    /**
     * Combines the validated banners with one section per game type. The mini-tile map collects
     * image URLs by game type from the stored feed, skipping entries that lack either field, and a
     * later entry for the same type replaces an earlier one.
     */
    private fun buildLiveGamesData(gamesModel: GamesNwModel?): LiveGamesDataModel {
        val bannerItems: List<LiveGameItemData.BannerItem> = buildBanners(gamesModel?.promotionBanners)
        val tilesMap = HashMap<String, String>()
        this.gamesModel?.miniTileGameList
            ?.forEach { miniTileGame ->
                if (miniTileGame?.gameType != null && miniTileGame.miniImageUrl != null) {
                    tilesMap[miniTileGame.gameType] = miniTileGame.miniImageUrl
                }
            }
        val gameTypeItems: List<GameTypeItemModel> = buildGameTypes(
                this.gamesModel?.games, tilesMap)

        return LiveGamesDataModel(
                bannerItems, gameTypeItems)
    }


    /**
     * Produces one GameTypeItemModel per games entry that has both a game type and a banner image
     * URL; other entries are dropped. Push tags and the tag format are read once and reused for
     * every type's reminder state.
     */
    private fun buildGameTypes(games: ArrayList<GamesData>?, tilesMap: HashMap<String, String>): List<GameTypeItemModel> {
        val gameTypesItems = mutableListOf<GameTypeItemModel>()
        if (games != null) {
            val existingPushTags: Set<String> = UAirship.shared().pushManager.tags
            val typeReminderTag = FirebaseConfigManager.getRingerTagFormat()
            val gamesDataList: List<GamesData> = games.filterNotNull()

            gamesDataList.forEach { gamesData ->
                if (gamesData.gameType != null && gamesData.bannerDetails?.getBannerImageUrl() != null) {
                    val gameTypeDisplayName = getGameDisplayName(gamesData.gameType, SpeakerswireApplication.instance)
                    val isReminderSet = containsGameTag(
                            existingPushTags, gamesData.gameType ?: "", typeReminderTag)
                    val logo = GameRingerModel.Factory.forGameType(gamesData.gameType).logo

                    val gameTypeModel = GameTypeDataModel(
                            gamesData.gameType,
                            gameTypeDisplayName,
                            logo,
                            isReminderSet)
                    val liveGameCards: MutableList<LiveGameItemData.LiveGameCardItem> = mutableListOf()
                    val liveGameTilesItems: MutableList<LiveGameItemData.LiveGameMiniTileItem> = mutableListOf()
                    val scheduledGameTilesItems: MutableList<LiveGameItemData.ScheduledGameMiniTileItem> = mutableListOf()
                    // Games without an id are skipped; each remaining game lands either in both
                    // the live card and live tile lists or in the scheduled tile list, keeping
                    // feed order.
                    gamesData.gameListData?.forEach { gameInfoModel ->
                        if (gameInfoModel.gameId != null) {
                            val isGameLive = gameInfoModel.isGameLive()
                            // startTime is scaled by 1000 before the relative day label and the
                            // 12-hour time are formatted from it.
                            val gameUiModel = GameUiModel(
                                    isGameLive,
                                    gameInfoModel.gameId ?: "",
                                    gamesData.gameType,
                                    getDisplayName(gameInfoModel),
                                    relativeDayLabelLocalized(gameInfoModel.startTime * 1000),
                                    formatTime12h(gameInfoModel.startTime * 1000))

                            if (isGameLive) {
                                // The enclosing check already required a non-null banner image URL
                                // for this entry, which the non-null assertion in this card relies
                                // on.
                                liveGameCards.add(LiveGameItemData.LiveGameCardItem(LiveGameCardModel(
                                        gamesData.gameType,
                                        gameInfoModel.gameId,
                                        gamesData.bannerDetails?.getBannerImageUrl()!!)))
                                liveGameTilesItems.add(LiveGameItemData.LiveGameMiniTileItem(gameUiModel))
                            } else {
                                scheduledGameTilesItems.add(LiveGameItemData.ScheduledGameMiniTileItem(gameUiModel))
                            }
                        }
                    }

                    // Every section gets the same three property tiles in this order, differing
                    // only in game type.
                    val gameTypesProps = arrayListOf(
                            LiveGameItemData.GamePropMiniTileItem(GameTypePropModel(
                                    gamesData.gameType,
                                    GameTypeProp.HowToPlay,
                                    R.drawable.ic_how_to_play,
                                    R.string.live_games_item_how_to_play)),
                            LiveGameItemData.GamePropMiniTileItem(GameTypePropModel(
                                    gamesData.gameType,
                                    GameTypeProp.Help,
                                    R.drawable.ic_help,
                                    R.string.live_games_item_help)),
                            LiveGameItemData.GamePropMiniTileItem(GameTypePropModel(
                                    gamesData.gameType,
                                    GameTypeProp.Leaderboard,
                                    R.drawable.ic_leaderboard,
                                    R.string.live_games_item_leaderboard)))

                    // Header and mini tile wrap the same GameTypeDataModel, so both show the same
                    // name, logo and reminder state.
                    gameTypesItems.add(GameTypeItemModel(
                            LiveGameItemData.GameTypeHeaderItem(gameTypeModel),
                            LiveGameItemData.GameTypeMiniTileItem(gameTypeModel),
                            liveGameCards,
                            liveGameTilesItems,
                            scheduledGameTilesItems,
                            gameTypesProps))
                }
            }
        }
        return gameTypesItems
    }

    /**
     * A banner is kept only when all five fields are non-null; duration is widened to Long, and
     * the kept banners stay in input order.
     */
    private fun buildBanners(promotionalBannerList: ArrayList<PromotionalBannerNwModel>?): List<LiveGameItemData.BannerItem> {
        val banners = mutableListOf<PromotionalBannerUiModel>()
        promotionalBannerList?.forEach { promotionalBannerNwModel ->
            if (promotionalBannerNwModel?.bannerId != null
                    && promotionalBannerNwModel.actionType != null
                    && promotionalBannerNwModel.actionUrl != null
                    && promotionalBannerNwModel.bannerUrl != null
                    && promotionalBannerNwModel.duration != null) {
                banners.add(PromotionalBannerUiModel(
                        promotionalBannerNwModel.bannerId,
                        promotionalBannerNwModel.actionType,
                        promotionalBannerNwModel.actionUrl,
                        promotionalBannerNwModel.bannerUrl,
                        promotionalBannerNwModel.duration.toLong()))
            }
        }
        return banners.map { LiveGameItemData.BannerItem(it) }
    }

}
