/*
 * Holds a game type id and subtype, and copies them through a Parcel as two strings in that order.
 * GameTypeCreator reads them back in the same order.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameType(
    @SerializedName("gameTypeId")
    val gameTypeId: String?,
    @SerializedName("gameSubType")
    private val gameSubType: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Either string may be null, because writeString encodes null and readString returns it as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            parcel.writeString(gameTypeId)
            writeString(gameSubType)
        }
    }

    class GameTypeCreator : Parcelable.Creator<GameType> {
        override fun newArray(size: Int) = arrayOfNulls<GameType>(size)

        override fun createFromParcel(parcel: Parcel) =
            GameType(parcel.readString(), parcel.readString())

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameType> = GameTypeCreator()
    }
}
