/*
 * Holds a banner's image URL, display name and display text, filled by Gson from the serialized
 * names, and lets the model travel in a Parcel. The CREATOR must read back the three strings in
 * the exact order writeToParcel writes them.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerDetailsModel(

        @SerializedName("bannerImageUrl")
        private val bannerImageUrl: String? = null,

        @SerializedName("bannerDisplayName")
        private val bannerDisplayName: String? = null,

        @SerializedName("displayText")
        private val displayText: String? = null

) : Parcelable{
    companion object CREATOR : Parcelable.Creator<BannerDetailsModel> {
        override fun createFromParcel(parcel: Parcel): BannerDetailsModel {
            // The reads follow the write order of image URL, display name, then text. Reordering
            // either side would silently swap field values.
            return BannerDetailsModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BannerDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    fun getBannerImageUrl(): String? {
        return bannerImageUrl
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImageUrl)
        parcel.writeString(bannerDisplayName)
        parcel.writeString(displayText)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
