package com.privetec.android.speakerswire.games.livegames.landing.models

/**
 * Tags for the kinds of section in the live games list, set on each LiveGamesDataModel section.
 */
enum class SectionType {
    BANNERS,
    USER_GAME_PROP,
    LIVE_GAME_CARD,
    GAME_TYPE_HEADER,
    GAME_TYPE,
    USER_GAME_PROP_ITEM,
    GAME_TYPE_BANNER,
    GAME_TYPE_LIVE_GAME,
    GAME_TYPE_SCHEDULED_GAME,
    GAME_TYPE_PROP
}
