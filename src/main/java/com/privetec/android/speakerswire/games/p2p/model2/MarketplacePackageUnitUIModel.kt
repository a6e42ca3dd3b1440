/*
 * Parcelable, non-null form of a priced unit. It is written and read back as a string, a double
 * and a nullable string, in that order.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import android.os.Parcel
import android.os.Parcelable

data class MarketplacePackageUnitUIModel(
    val unitType: String,
    val unitValue: Double,
    val unitCurrency: String?
) : Parcelable {

    /**
     * unitType is read with !!, so a null written there makes unparceling throw; unitCurrency may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // unitType
        parcel.readDouble(), // unitValue
        parcel.readString(), // unitCurrency
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitType)
        parcel.writeDouble(unitValue)
        parcel.writeString(unitCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplacePackageUnitUIModel> = object: Parcelable.Creator<MarketplacePackageUnitUIModel> {
            override fun createFromParcel(parcel: Parcel): MarketplacePackageUnitUIModel {
                return MarketplacePackageUnitUIModel(parcel)
            }

            override fun newArray(size: Int): Array<MarketplacePackageUnitUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
