/*
 * Gathers everything shown for one game type: exactly one header and one mini tile, plus lists of
 * cards, live games, scheduled games and prop tiles. Each field already holds a concrete
 * LiveGameItemData subtype, so the parts can be put straight into one list of LiveGameItemData
 * rows.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class GameTypeItemModel(val header: LiveGameItemData.GameTypeHeaderItem,
                             val banner: LiveGameItemData.GameTypeMiniTileItem,
                             val liveGameCards: List<LiveGameItemData.LiveGameCardItem>,
                             val liveGames: List<LiveGameItemData.LiveGameMiniTileItem>,
                             val scheduledGames: List<LiveGameItemData.ScheduledGameMiniTileItem>,
                             val props: List<LiveGameItemData.GamePropMiniTileItem>)
