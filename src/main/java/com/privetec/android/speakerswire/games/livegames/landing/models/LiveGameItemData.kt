/*
 * Defines the closed set of row types a live games list can hold, and each type wraps one model.
 * Because the class is sealed, a when over LiveGameItemData can cover every subtype without an
 * else branch. Adding a subtype then makes each such exhaustive when fail to compile until it
 * handles the new case.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

import com.privetec.android.speakerswire.games.reminder.models.GameUiModel
import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel

sealed class LiveGameItemData: ItemData() {

    /**
     * Also implements BannerType, so code that only needs the banner can treat this row like any
     * other BannerType.
     */
    class BannerItem(_banner: PromotionalBannerUiModel): LiveGameItemData(), BannerType {
        override val banner: PromotionalBannerUiModel = _banner
    }

    class UserGamePropTileItem(val prop: UserGamePropModel): LiveGameItemData()

    class LiveGameCardItem(val card: LiveGameCardModel): LiveGameItemData()

    class GameTypeHeaderItem(val gameType: GameTypeDataModel): LiveGameItemData()

    /**
     * Nests whole sections, so a single row can carry several typed lists of further items.
     */
    class MiniTitlesSectionItem(val data: List<LiveGameSection<LiveGameItemData>>): LiveGameItemData()

    class GameTypeMiniTileItem(val gameType: GameTypeDataModel): LiveGameItemData()

    class LiveGameMiniTileItem(val game: GameUiModel): LiveGameItemData()

    class ScheduledGameMiniTileItem(val game: GameUiModel): LiveGameItemData()

    class GamePropMiniTileItem(val prop: GameTypePropModel): LiveGameItemData()

}
