/*
 * ContestsTabItem.getViewType returns these ordinals, so reordering the entries changes each
 * integer.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

enum class ViewType {
    CONTEST_TYPE_VIEW,
    FAQ_VIEW,
    REFER_EARN_VIEW,
    BANNER_VIEW,
}
