/*
 * Gson-mapped trivia user record (ids, balance, lives and referral state) that can also travel
 * through Android Parcels. Each of the five nullable primitive fields is written as a presence int
 * followed by its value when the int is 1, in declaration order, and referralCode goes last as a
 * plain string. createFromParcel reads exactly that sequence, so the field order in both methods
 * must stay aligned.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TriviaUserModel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName( "userId")
    val userId: Int? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("isReferralCodeApplied")
    val referralCodeApplied: Boolean? = false,
    @SerializedName("lives")
    val lives: Int? = 0,
    @SerializedName("referralCode")
    val referralCode: String? = null
):Parcelable {
    companion object CREATOR : Parcelable.Creator<TriviaUserModel> {
        override fun createFromParcel(parcel: Parcel): TriviaUserModel {
            return TriviaUserModel(
                if(parcel.readInt() != 0) parcel.readLong() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readDouble() else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TriviaUserModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Labels referralCodeApplied with its JSON key name, isReferralCodeApplied.
     */
    override fun toString(): String {
        return "TriviaUserModel(id=$id, userId=$userId, balance=$balance, isReferralCodeApplied=$referralCodeApplied, lives=$lives, referralCode=$referralCode)"
    }

    /**
     * For id 5 and every other field null, the parcel holds 1 and 5L, then 0 four times, then a
     * null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let{
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        userId?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        balance?.let{
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        referralCodeApplied?.let{
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        lives?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(referralCode)
    }
}
