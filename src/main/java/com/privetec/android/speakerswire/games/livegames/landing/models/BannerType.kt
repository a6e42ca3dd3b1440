/*
 * Lets any item that carries a promotional banner expose it through one shared banner property.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel

interface BannerType {
    val banner: PromotionalBannerUiModel
}
