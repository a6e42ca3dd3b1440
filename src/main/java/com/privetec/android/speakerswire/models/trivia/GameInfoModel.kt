/*
 * Maps one trivia game's JSON fields through Gson's @SerializedName names, and passes the same
 * object between Android components as a Parcelable. writeToParcel writes each field in
 * constructor order, and GameInfoModelCreator rebuilds the object by reading the parcel back in
 * exactly that order, so the two methods must change together. Nested nullable models are wrapped
 * in a 1/0 presence flag. The generic gameTypeDetails travels with its class name, so any
 * Parcelable type can be restored. isGameLive reads only gameState.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

data class GameInfoModel<T : Parcelable>(
    @SerializedName("gameId")
    val gameId: String? = null,
    @SerializedName("gameType")
    val gameType: GameType? = null,
    @SerializedName("timeRemaining")
    var timeRemaining: Long = 0L,
    @SerializedName("startTime")
    var startTime: Long = 0L,
    @SerializedName("endTime")
    var endTime: Long = 0L,
    @SerializedName("countryList")
    private var countries: String? = null,
    @SerializedName("currency")
    var currency: CurrencyNwModel? = null,
    @SerializedName("prizeMoney")
    var prizeMoney: Int = 0,
    @SerializedName("gameState")
    var gameState: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("timeInfo")
    var timeInfo: String? = null,
    @SerializedName("language")
    var language: GameLanguageModel? = null,
    @SerializedName("gameDetails")
    var gameDetails: GameDetailsModel? = null,
    @SerializedName("pollingTime")
    private var pollingTime: Long = 0L,
    @SerializedName("pollingFrequency")
    private var pollingFrequency: Long = 0L,
    @SerializedName("prizeHeader")
    var prizeHeader: String? = null,
    @SerializedName("popupPrizeHeader")
    var popupPrizeHeader: String? = "",
    @SerializedName("cta")
    var cta: String? = null,
    @SerializedName("isAntMedia")
    private var isAntMedia: Boolean = false,
    @SerializedName("gameTypeDetails")
    var gameTypeDetails: T? = null,
    @SerializedName("bannerDetails")
    val bannerDetails: BannerDetailsModel? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("streamContentType")
    var streamContentType: String? = "HOST",
    private var isGameNotScheduled: Boolean = false,
    private var gameTypeValue: String? = null,
    @SerializedName("displayPrize")
    val genericPrize: String? = null
) : Parcelable {
    // Returns true only when gameState exactly equals one of the five listed strings: "PAUSED"
    // gives true, while null or any other value gives false.
    fun isGameLive(): Boolean {
        return gameState in listOf(
            "BROADCAST_STARTED",
            "GAME_STARTED",
            "PAUSED",
            "RESUME",
            "CLAIM_CARD"
        )
    }

    // Zero means the parcel carries no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // The parcel holds no field names, so the write sequence here is the format: inserting,
    // removing or reordering one write without the matching read in createFromParcel shifts every
    // later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        // nullable models are preceded by a presence flag
        if (gameType != null) {
            parcel.writeInt(1)
            gameType?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(timeRemaining)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(countries)
        if (currency != null) {
            parcel.writeInt(1)
            currency?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(prizeMoney)
        parcel.writeString(gameState)
        parcel.writeString(category)
        parcel.writeString(timeInfo)
        if (language != null) {
            parcel.writeInt(1)
            language?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (gameDetails != null) {
            parcel.writeInt(1)
            gameDetails?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(pollingTime)
        parcel.writeLong(pollingFrequency)
        parcel.writeString(prizeHeader)
        parcel.writeString(popupPrizeHeader)
        parcel.writeString(cta)
        // Booleans are written as int 1 or 0 and are restored with readInt() != 0.
        parcel.writeInt(if (isAntMedia)
            1
        else
            0)
        // Unlike the other nested models, this one uses writeParcelable, which stores the concrete
        // class name ahead of the data and handles null itself, so no presence flag is written
        // here.
        parcel.writeParcelable(gameTypeDetails, flags)

        if (bannerDetails != null) {
            parcel.writeInt(1)
            bannerDetails?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(streamContentType)
        parcel.writeInt(if (isGameNotScheduled)
            1
        else
            0)
        parcel.writeString(gameTypeValue)
        parcel.writeString(genericPrize)

    }

    // Declared against Parcelable rather than T, so every unparcelled instance is a
    // GameInfoModel<Parcelable> whose gameTypeDetails has its real class only at runtime.
    class GameInfoModelCreator : Parcelable.Creator<GameInfoModel<Parcelable>> {
        override fun newArray(size: Int) = arrayOfNulls<GameInfoModel<Parcelable>>(size)

        /**
         * Arguments are positional, in constructor order. Each `if (readInt() != 0)` consumes the
         * presence flag first: when gameType was null the writer put only 0, so the reader gets
         * null and moves straight on to the timeRemaining long.
         */
        override fun createFromParcel(parcel: Parcel): GameInfoModel<Parcelable> {
            return GameInfoModel(
                parcel.readString(),
                if (parcel.readInt() != 0) GameType.CREATOR.createFromParcel(parcel) else null,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) CurrencyNwModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) GameLanguageModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) GameDetailsModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable<Parcelable>(GameInfoModel::class.java.classLoader),
                if (parcel.readInt() != 0) BannerDetailsModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(), parcel.readString()
            )
        }

    }

    // Android looks up the static CREATOR field when reading this type from a Parcel, and
    // @JvmField exposes it as a plain static field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfoModel<Parcelable>> = GameInfoModelCreator()
    }


}
