/*
 * Holds a country's id, name, code, image and alpha2Code, filled from JSON by Gson and passed as a
 * Parcelable. As a plain class rather than a data class, it has no generated equals, hashCode or
 * toString, so two instances with equal fields still compare unequal.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class to hold country code information
 * contains country id, name, code, image etc
 */
class CountryCodeElement(

        @field:SerializedName("countryId")
        var countryId: Int? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("code")
        val code: String? = null,

        @field:SerializedName("image")
        val image: String? = null,

        @field:SerializedName("alpha2Code")
        val alpha2Code: String? = null

) : Parcelable {
    /**
     * The leading int is the presence flag for countryId written by writeToParcel; only when it is
     * non-zero is a second int read as the id, and the four strings then follow in write order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0}?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        countryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(image)
        parcel.writeString(alpha2Code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodeElement> {
        override fun createFromParcel(parcel: Parcel): CountryCodeElement {
            return CountryCodeElement(parcel)
        }

        override fun newArray(size: Int): Array<CountryCodeElement?> {
            return arrayOfNulls(size)
        }
    }
}
