package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

/**
 * Gson model where each missing JSON key leaves its field null. The keys packageImage and
 * disabledPackageImage map to the Url properties.
 */
data class MarketplacePackageNwModel(
    @SerializedName("packageId")
    var packageId:String?=null,
    @SerializedName("packageName")
    var packageName:String?=null,
    @SerializedName("packageImage")
    var packageImageUrl:String?=null,
    @SerializedName("disabledPackageImage")
    var disabledPackageImageUrl:String?=null,
    @SerializedName("costUnit")
    var costUnit: MarketplacePackageUnit?=null,
    @SerializedName("validityStart")
    var validityStart:Long?=null,
    @SerializedName("validityEnd")
    var validityEnd:Long?=null,
    @SerializedName("items")
    var items:List<MarketplacePackageUnit>?=null
)
