/*
 * Holds one game type's list of GameInfoModel entries, a banner and a response code, and copies
 * them through a Parcel. Both directions use the same order: type, list, banner, code. Each list
 * element is rebuilt by GameInfoModel.CREATOR.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GamesData(
    @SerializedName("gameType")
    val gameType: String? = null,
    @SerializedName("gamesList")
    val gameListData: ArrayList<GameInfoModel<Parcelable>>? = null,
    @SerializedName("bannerDetails")
    val bannerDetails: BannerDetailsModel? = null,
    @SerializedName("gameTypeResponseCode")
    private var statusCode: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(gameType)
            if (gameListData != null) {
                parcel.writeInt(1)
                // The list is written as a presence flag, then a count, then each element inline.
                // An empty list writes 1 then 0 and comes back empty, unlike null, which writes
                // only 0.
                parcel.writeInt(gameListData?.size ?: 0)
                gameListData?.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }

            if (bannerDetails != null) {
                parcel.writeInt(1)
                bannerDetails?.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            // A null statusCode writes just 0; otherwise 1 followed by the value, which the last
            // constructor argument below reads back.
            statusCode?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }
    }

    class GamesDataCreator : Parcelable.Creator<GamesData> {
        override fun newArray(size: Int) = arrayOfNulls<GamesData>(size)

        override fun createFromParcel(parcel: Parcel): GamesData {
            return GamesData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    arrayListOf<GameInfoModel<Parcelable>>().apply {
                        // Counts down from the stored size and reads one GameInfoModel per pass: a
                        // size of 3 runs three reads, and 0 skips the loop.
                        var i = size
                        while (i != 0) {
                            add(GameInfoModel.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) BannerDetailsModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamesData> = GamesDataCreator()
    }

}
