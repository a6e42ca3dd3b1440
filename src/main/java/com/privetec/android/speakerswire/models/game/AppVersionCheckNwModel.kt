/*
 * Carries a version-check response of three optional strings, named for Gson by the serialized
 * names, and flattens it into a Parcel and back so Android can pass it between components.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppVersionCheckNwModel(@SerializedName("downloadUrl") val downloadUrl: String? = null,
                                  @SerializedName("message") val message: String? = null,
                                  @SerializedName("updateType") val updateType: String? = null) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, or values land in the wrong fields; null
     * strings round-trip as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(downloadUrl)
            writeString(message)
            writeString(updateType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionCheckNwModel> = object : Parcelable.Creator<AppVersionCheckNwModel> {
            override fun createFromParcel(source: Parcel): AppVersionCheckNwModel = AppVersionCheckNwModel(source)
            override fun newArray(size: Int): Array<AppVersionCheckNwModel?> = arrayOfNulls(size)
        }
    }
}
