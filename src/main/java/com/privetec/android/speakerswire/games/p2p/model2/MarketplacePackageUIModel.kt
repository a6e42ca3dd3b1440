/*
 * Parcelable, non-null form of a marketplace package, with one cost unit and a list of item units.
 * writeToParcel flattens everything, nested units included, into a fixed sequence of primitives.
 * The Parcel constructor reads them back in the same order, and CREATOR sends Android's
 * unparceling to that constructor.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import android.os.Parcel
import android.os.Parcelable

data class MarketplacePackageUIModel(
    val packageId: String,
    val packageName: String,
    val packageImageUrl: String,
    val disabledPackageImageUrl: String,
    val costUnit: MarketplacePackageUnitUIModel,
    val validityStart: Long,
    val validityEnd: Long,
    val items: List<MarketplacePackageUnitUIModel>
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly. Each non-null String read uses !!, so a parcel
     * carrying null there throws NullPointerException. Only unitCurrency may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // packageId
        parcel.readString()!!, // packageName
        parcel.readString()!!, // packageImageUrl
        parcel.readString()!!, // disabledPackageImageUrl
        MarketplacePackageUnitUIModel(
            parcel.readString()!!, // costUnit.unitType
            parcel.readDouble(), // costUnit.unitValue
            parcel.readString() // costUnit.unitCurrency
        ),
        parcel.readLong(), // validityStart
        parcel.readLong(), // validityEnd
        parcel.run {
            // Items are length-prefixed: for two items the parcel holds 2 followed by two string,
            // double, string triples, and List(size) reads exactly that many.
            val size = readInt()
            List(size) {
                MarketplacePackageUnitUIModel(
                    parcel.readString()!!, // item.unitType
                    parcel.readDouble(), // item.unitValue
                    parcel.readString() // item.unitCurrency
                )
            }
        } // items
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeString(packageImageUrl)
        parcel.writeString(disabledPackageImageUrl)
        // Nested units are written inline in the same string, double, string order their own
        // writeToParcel uses, so both layouts agree.
        parcel.writeString(costUnit.unitType)
        parcel.writeDouble(costUnit.unitValue)
        parcel.writeString(costUnit.unitCurrency)
        parcel.writeLong(validityStart)
        parcel.writeLong(validityEnd)
        parcel.writeInt(items.size)
        items.forEach { item ->
            parcel.writeString(item.unitType)
            parcel.writeDouble(item.unitValue)
            parcel.writeString(item.unitCurrency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplacePackageUIModel> = object : Parcelable.Creator<MarketplacePackageUIModel> {
            override fun createFromParcel(parcel: Parcel): MarketplacePackageUIModel {
                return MarketplacePackageUIModel(parcel)
            }

            override fun newArray(size: Int): Array<MarketplacePackageUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
