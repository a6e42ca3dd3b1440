/*
 * Callback interface reporting which marketplace package UI model was clicked.
 */
package com.privetec.android.speakerswire.games.p2p

import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel

interface PackageClickListener {
    fun onPackageClick(packageModel : MarketplacePackageUIModel)
}
