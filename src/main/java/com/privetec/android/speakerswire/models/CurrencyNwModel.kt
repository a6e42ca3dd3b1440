/*
 * Describes a currency by id, name, symbol, Unicode symbol and code, which Gson parses from keys
 * of the same names. It is written into a Parcel and read back out of one. Every field defaults to
 * null, so a partly filled object is valid.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyNwModel(@SerializedName("id") private val id: Int? = null,
                           @SerializedName("name") private val name: String? = null,
                           @SerializedName("symbol") val symbol: String? = null,
                           @SerializedName("symbolUnicode") val symbolUnicode: String? = null,
                           @SerializedName("code") val code: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CurrencyNwModel> {
        override fun createFromParcel(parcel: Parcel): CurrencyNwModel {
            // The field order here must match writeToParcel exactly: the flagged id, then name,
            // symbol, symbolUnicode and code.
            return CurrencyNwModel(
                    if(parcel.readInt() != 0)
                        parcel.readInt()
                    else
                        null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrencyNwModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only id gets a 1/0 presence flag, because writeInt cannot carry null. The four strings
        // go straight through writeString, which accepts null, and readString returns that null.
        if(id != null){
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(symbolUnicode)
        parcel.writeString(code)
    }

}
