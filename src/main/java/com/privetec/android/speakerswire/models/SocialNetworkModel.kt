/*
 * Holds one social network link, its URL and network type, which Gson fills from JSON and Android
 * passes on as a Parcelable, written and read in the order id, URL, type.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocialNetworkModel(
    private val id: Long,
    @SerializedName("networkUrl")
    val networkUrl: String,
    @SerializedName("socialNetworkType")
    val socialNetworkType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(networkUrl)
            writeString(socialNetworkType)
        }
    }


    class SocialNetworkModelCreator : Parcelable.Creator<SocialNetworkModel> {

        override fun createFromParcel(source: Parcel): SocialNetworkModel {
            with(source) {

                return SocialNetworkModel(
                    id = readLong(),
                    networkUrl = readString()!!,
                    socialNetworkType = readString()!!
                )

            }
        }

        override fun newArray(size: Int): Array<SocialNetworkModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SocialNetworkModelCreator()
    }

}
