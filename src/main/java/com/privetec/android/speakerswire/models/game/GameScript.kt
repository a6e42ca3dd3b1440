/*
 * Pairs a script type with its content string, mapped from JSON by Gson and sent through Parcels
 * as two strings.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameScript(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("content")
        var content: String? = null
) : Parcelable {
        /**
         * Returns 0 because the Parcel holds only strings and no file descriptors.
         */
        override fun describeContents(): Int {
               return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
               dest.writeString(type)
              dest.writeString(content)
        }

        companion object {
             @JvmField val CREATOR: Parcelable.Creator<GameScript> = object : Parcelable.Creator<GameScript> {
                    // Reads type before content, matching writeToParcel; either may come back null
                    // because writeString stores null strings.
                    override fun createFromParcel(source: Parcel): GameScript = GameScript(
                        source.readString(),
                        source.readString()
                    )
                    override fun newArray(size: Int): Array<GameScript?> = arrayOfNulls(size)
                }
        }
}
