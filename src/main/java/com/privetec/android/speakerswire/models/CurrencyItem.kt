/*
 * Holds an optional currency type and amount that Gson reads from the "type" and "amount" keys. It
 * can also be written into an Android Parcel and rebuilt from one, and both directions must use
 * the same field order.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyItem(@SerializedName("type") private val type: CurrencyType?,
                        @SerializedName("amount") private val amount: Double?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CurrencyItem> {
        override fun createFromParcel(parcel: Parcel): CurrencyItem {
            // Each field is preceded by an int flag: 0 means null with nothing after it, and
            // nonzero means the value follows. Reads must match writeToParcel's order, type then
            // amount, or the values shift.
            return CurrencyItem(
                    if(parcel.readInt() != 0)
                        CurrencyType.valueOf(parcel.readString()!!)
                    else
                        null,
                    if(parcel.readInt() != 0)
                        parcel.readDouble()
                    else
                        null)
        }

        override fun newArray(size: Int): Array<CurrencyItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(type != null){
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        if(amount != null){
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }else{
            parcel.writeInt(0)
        }
    }
}
