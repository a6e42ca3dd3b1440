package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameLanguageModel(
    @SerializedName("id")
    private var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("code")
    var code: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The nullable id is written as a presence flag followed by the value. For example, id 5 is
     * written as 1, 5 and a null id as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // presence flag, then the id itself
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(name)
            writeString(code)
        }
    }

    class GameLanguageModelCreator : Parcelable.Creator<GameLanguageModel> {
        override fun newArray(size: Int) = arrayOfNulls<GameLanguageModel>(size)

        /**
         * A 0 flag yields a null id without reading a second int. The reads follow the write
         * order: id, name, code.
         */
        override fun createFromParcel(parcel: Parcel) = GameLanguageModel(
            (if (parcel.readInt() != 0) parcel.readInt() else null),
            parcel.readString(),
            parcel.readString()
        )

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLanguageModel> = GameLanguageModelCreator()
    }
}
