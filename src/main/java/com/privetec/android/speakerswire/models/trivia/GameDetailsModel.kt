/*
 * Carries trivia game settings parsed by Gson, plus separate video and audio stream URL sets, and
 * parcels the constructor fields. The URL getters replace a user-id placeholder inside each stored
 * HLS and RTMP url before returning the set. The parcel layout puts a 1/0 presence int before the
 * optional Source and stores the boolean as an int. The reader in CREATOR has to mirror that
 * layout field for field.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.config.UserManager

data class GameDetailsModel(

        @SerializedName("maxViewersCount")
        val maxViewersCount: Long = 0,

        @SerializedName("SymbolUnicode")
        private val SymbolUnicode:String? = null,

        @SerializedName("Code")
        private val Code:String? = null,

        @SerializedName("popupDialogDuration")
        val popupDialogDuration:Long = 0,

        @SerializedName("broadcastStreamId")
        private val videoStreamId:String? = null,

        @SerializedName("source")
        val source: Source? = null,

        @SerializedName("isTimerSoundEnabled")
        val isTimerSoundEnabled:Boolean = false,

        @SerializedName("defaultFormat")
        val defaultFormat: String? = null

) : Parcelable{
    companion object CREATOR : Parcelable.Creator<GameDetailsModel> {
        override fun createFromParcel(parcel: Parcel): GameDetailsModel {
            return GameDetailsModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Source.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GameDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These are declared in the class body, so a data class leaves them out of the constructor,
     * copy, equals and hashCode. writeToParcel skips them too, so an unparcelled copy has null URL
     * sets.
     */
    @SerializedName("videoUrls")
    private var videoUrls: ProtocolData? = null

    @SerializedName("audioUrls")
    private var audioUrls: ProtocolData? = null

    fun getVideoUrls(): ProtocolData? {
        // The escaped dollar makes this match the literal text ${userId} rather than a Kotlin
        // template. Each url is overwritten in place, so once replaced, a later change of user id
        // is no longer picked up.
        videoUrls?.hlsStreams?.urls?.forEach { it.url = it.url?.replace("\${userId}", UserManager.getInstance().userId.toString())}
        videoUrls?.rtmpStreams?.urls?.forEach { it.url = it.url?.replace("\${userId}", UserManager.getInstance().userId.toString())}

        return videoUrls
    }

    fun getAudioUrls(): ProtocolData? {
        audioUrls?.hlsStreams?.urls?.forEach { it.url = it.url?.replace("\${userId}", UserManager.getInstance().userId.toString())}
        audioUrls?.rtmpStreams?.urls?.forEach { it.url = it.url?.replace("\${userId}", UserManager.getInstance().userId.toString())}

        return audioUrls
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(maxViewersCount)
        parcel.writeString(SymbolUnicode)
        parcel.writeString(Code)
        parcel.writeLong(popupDialogDuration)
        parcel.writeString(videoStreamId)
        // The presence marker lets createFromParcel tell a null Source apart from a written one.
        if (source != null) {
            parcel.writeInt(1)
            source.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Parcel gets the boolean as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isTimerSoundEnabled) 1 else 0)
        parcel.writeString(defaultFormat)
    }

    override fun describeContents(): Int {
        return 0
    }
}
