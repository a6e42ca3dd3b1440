/*
 * Holds a wallet's currency list and cash totals from Gson and flattens them into a Parcel. Each
 * nullable field is written after an int flag, 1 for present and 0 for null. createFromParcel
 * reads the same flags in the same order to restore the nulls.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserWallet(
    @SerializedName("currencies") private var currencies: List<CurrencyItem>? = listOf(),
    @SerializedName("cashedOutDollars") private val cashedOutDollars: Double? = null,
    @SerializedName("cashedInDollars") private val cashedInDollars: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The list is written as flag, size, then each CurrencyItem, so an empty list gives 1, 0
        // and no items.
        currencies?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        cashedOutDollars?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        cashedInDollars?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserWallet> {
        override fun createFromParcel(`in`: Parcel): UserWallet {
            // Items are rebuilt through CurrencyItem.CREATOR. It must read exactly what
            // CurrencyItem.writeToParcel wrote, or the cash fields below read from the wrong
            // position.
            val currencies = if (`in`.readInt() == 0) null else {
                val size = `in`.readInt()
                ArrayList<CurrencyItem>(size).apply {
                    repeat(size) {
                        add(CurrencyItem.CREATOR.createFromParcel(`in`))
                    }
                }
            }
            val cashedOutDollars = if (`in`.readInt() == 0) null else `in`.readDouble()
            val cashedInDollars = if (`in`.readInt() == 0) null else `in`.readDouble()
            return UserWallet(currencies, cashedOutDollars, cashedInDollars)
        }

        override fun newArray(size: Int): Array<UserWallet?> {
            return arrayOfNulls(size)
        }
    }
}
