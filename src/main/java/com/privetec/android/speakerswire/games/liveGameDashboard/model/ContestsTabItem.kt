/*
 * Defines the kinds of row the contests tab can hold. Each subclass fixes its ViewType, and
 * ContestListItem and BannerItem also carry the data that row needs.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.livegames.landing.models.BannerType
import com.privetec.android.speakerswire.games.livegames.landing.models.ItemData
import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel

sealed class ContestsTabItem(private val viewType: ViewType) : ItemData(){
    /**
     * This is the enum ordinal, so it depends on the order of ViewType entries; BannerItem, for
     * example, yields 3.
     */
    fun getViewType() = viewType.ordinal

    class ReferEarnItem : ContestsTabItem(ViewType.REFER_EARN_VIEW)
    class FaqItem : ContestsTabItem(ViewType.FAQ_VIEW)
    class ContestListItem(
        val contests: ArrayList<ContestUIModel>,
        val title: String?
    ) : ContestsTabItem(ViewType.CONTEST_TYPE_VIEW)

    class BannerItem(override val banner: PromotionalBannerUiModel) : ContestsTabItem(ViewType.BANNER_VIEW), BannerType
}
