/*
 * Holds the ordered items of the contests tab and derives two values from them on demand. Both are
 * lazy, so each is computed once, on first read, and then cached for the lifetime of this
 * instance.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.util.isProdEnvironment

data class ContestsTabDataModel(val showStickyFAQHeader:Boolean, val data: List<ContestsTabItem>){
    /**
     * The remote banner config is read at first access, so later config changes do not reach an
     * existing instance.
     */
    val banners by lazy { fetchBanners() }

    val referEarnItemPosition by lazy {  findReferEarnItemPosition() }

    /**
     * Returns the index of the first ReferEarnItem, or -1 if there is none; the return inside the
     * inline forEachIndexed exits the whole function.
     */
    private fun findReferEarnItemPosition(): Int {
        var position = -1
        data.forEachIndexed { index, contestsTabItem ->
            if (contestsTabItem is ContestsTabItem.ReferEarnItem)
                return index
        }
        return position
    }

    private fun fetchBanners(): List<ContestsTabItem.BannerItem>? {
        // Yields null when no banner info is configured, and an empty list when bannerslist is
        // null.
        return FirebaseConfigManager.getContestTabBannerInfo()?.run {
            val bannersList = ArrayList<ContestsTabItem.BannerItem>()
            bannerslist?.forEach { banner ->
                val flavour = banner.flavour
                var visibleBanner = true
                // A "pro"/"plus" flavoured banner is shown only when isProdEnvironment() holds, any other flavoured one only when it doesn't
                if (flavour != null && flavour != "") {
                    val filter = flavour.toLowerCase()
                    val isPro = filter.contains("pro") || filter.contains("plus")
                    visibleBanner = (isPro == isProdEnvironment())
                }
                if(visibleBanner)
                    bannersList.add(ContestsTabItem.BannerItem(banner))
            }
            bannersList
        }
    }
}
