/*
 * Gson maps a marketplace package JSON object onto this class. Every field defaults to null, so
 * absent keys leave nulls. The two image properties take their values from the packageImage and
 * disabledPackageImage keys.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class MarketplacePackageNwModel(
    @SerializedName("packageId")
    val packageId:String?=null,
    @SerializedName("packageName")
    val packageName:String?=null,
    @SerializedName("packageImage")
    val packageImageUrl:String?=null,
    @SerializedName("disabledPackageImage")
    val disabledPackageImageUrl:String?=null,
    @SerializedName("costUnit")
    val costUnit: MarketplacePackageUnit?=null,
    @SerializedName("validityStart")
    val validityStart:Long?=null,
    @SerializedName("validityEnd")
    val validityEnd:Long?=null,
    @SerializedName("items")
    val items:List<MarketplacePackageUnit>?=null
)
