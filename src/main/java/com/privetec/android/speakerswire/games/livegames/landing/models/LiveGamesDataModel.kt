/*
 * Builds the ordered, flat list of display sections for the live games screen from banner data and
 * game-type data. The list is built once, on first read of sections or sectionsCount, so the
 * FirebaseConfigManager flags are read only at that moment. Banners come first or last, as the
 * config sets. Between them come the user tiles named in the config, then one section per live
 * game card across all game types, then a header and a grouped section for each game type.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.util.toIntOrZero

data class LiveGamesDataModel(
        val bannersData: List<LiveGameItemData.BannerItem>? = null,
        val gamesData: List<GameTypeItemModel>? = null
) {

    /**
     * The lazy delegate makes the list once and keeps it. Because it is not a constructor
     * parameter, it takes no part in equals, hashCode or copy.
     */
    val sections: ArrayList<LiveGameSection<LiveGameItemData>> by lazy { prepareSectionsData() }

    /**
     * Reading this also builds the sections if they do not exist yet.
     */
    val sectionsCount: Int get() = sections.size

    /**
     * Counts only gamesData, so banners alone do not make the data valid.
     */
    fun hasValidData(): Boolean = gamesData?.size.toIntOrZero() > 0

    private fun prepareSectionsData(): ArrayList<LiveGameSection<LiveGameItemData>> = ArrayList<LiveGameSection<LiveGameItemData>>()
            .apply {
                // banners go either before or after all other sections
                val isBannersOnTop = FirebaseConfigManager.isShowBannersOnTopEnabled()
                // Each entry that matches no UserGameProp name is dropped. Spaces are not trimmed.
                // For example, "swoochallenges,ReferAndEarn" gives two tiles in that order, and "
                // ReferAndEarn" gives none.
                val userGameProps = FirebaseConfigManager.getLiveGamesTabLocalTiles().split(",")

                if(isBannersOnTop) showBanners(this)

                if(userGameProps.isNotEmpty()) {
                    userGameProps
                            .mapNotNull { userGamePropEnumValueOf(it)?.let { userGameProp ->
                                createUserGamePropItem(userGameProp)}
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.also { add(LiveGameSection(SectionType.USER_GAME_PROP, it)) }
                }


                // When gamesData is null, only banners and tiles are added.
                gamesData?.also { gamesData ->

                    gamesData.forEach { gameType ->
                        gameType.liveGameCards.forEach { cardItem ->
                            add(LiveGameSection(SectionType.LIVE_GAME_CARD, listOf(cardItem)))
                        }
                    }

                    // This second pass puts every card ahead of every header. For game types A and
                    // B with one card each, the order is cardA, cardB, headerA, groupA, headerB,
                    // groupB.
                    gamesData.forEach { gameType ->

                        add(LiveGameSection(SectionType.GAME_TYPE_HEADER, listOf(gameType.header)))

                        // These items go into a separate list, not into the outer one. They are
                        // wrapped as a single GAME_TYPE section, and the banner is added even when
                        // the game lists are empty.
                        ArrayList<LiveGameSection<LiveGameItemData>>().apply {

                            add(LiveGameSection(SectionType.GAME_TYPE_BANNER, listOf(gameType.banner)))

                            gameType.liveGames.forEach { liveGame ->
                                add(LiveGameSection(SectionType.GAME_TYPE_LIVE_GAME, listOf(liveGame)))
                            }

                            gameType.scheduledGames.forEach { scheduleGame ->
                                add(LiveGameSection(SectionType.GAME_TYPE_SCHEDULED_GAME, listOf(scheduleGame)))
                            }

                            gameType.props.forEach { prop ->
                                add(LiveGameSection(SectionType.GAME_TYPE_PROP, listOf(prop)))
                            }
                        }.also { miniTitleSectionItems ->
                            add(LiveGameSection(SectionType.GAME_TYPE, listOf(LiveGameItemData.MiniTitlesSectionItem(miniTitleSectionItems))))
                        }
                    }
                }

                if(!isBannersOnTop) showBanners(this)
            }

    private fun showBanners(list: ArrayList<LiveGameSection<LiveGameItemData>>) {
        // A non-null but empty bannersData still adds an empty BANNERS section.
        if(FirebaseConfigManager.isLiveGamesTabBannersEnabled())
            bannersData?.also {
                // The copy keeps the section from sharing the constructor's list.
                ArrayList<LiveGameItemData.BannerItem>()
                        .apply { addAll(it) }.also {
                            list.add(LiveGameSection(SectionType.BANNERS, it))
                        }
            }
    }

    private fun createUserGamePropItem(userGameProp: UserGameProp): LiveGameItemData.UserGamePropTileItem {
        // This exhaustive when needs a branch for each new UserGameProp.
        return when(userGameProp) {
            UserGameProp.SwooChallenges -> LiveGameItemData
                    .UserGamePropTileItem(UserGamePropModel(UserGameProp.SwooChallenges, R.drawable.ic_swoo_challenges_bg))

            UserGameProp.ReferAndEarn ->
                LiveGameItemData.UserGamePropTileItem(UserGamePropModel(UserGameProp.ReferAndEarn, R.drawable.ic_refer_n_earn_tile_bg))
        }
    }

    /**
     * Matches enum names without regard to case and returns null for any other text.
     */
    private fun userGamePropEnumValueOf(value: String) = when {

        value.toLowerCase() == UserGameProp.SwooChallenges.name.toLowerCase() ->
            UserGameProp.SwooChallenges

        value.toLowerCase() == UserGameProp.ReferAndEarn.name.toLowerCase() ->
            UserGameProp.ReferAndEarn

        else -> null

    }
}
