/*
 * Carries one winner's data, mapped from JSON keys by Gson and passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the
 * same order: userId, userHandle, userImage, rank, rewardType, rewardValue, votes. A Parcel is
 * read back in sequence and stores no field names.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WinnerModel(
    @SerializedName("userId") private val userId: Int?,
    @SerializedName("userHandle")val userHandle: String?,
    @SerializedName("userImage") val userImage: String?,
    @SerializedName("rank") private val rank: Int?,
    @SerializedName("rewardType") private val rewardType: String?,
    @SerializedName("rewardValue") val rewardValue: Double?,
    @SerializedName("votes") val votes: Int?
) : Parcelable{

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number gets an int marker first: 1 followed by the value, or 0 alone,
        // since a primitive write cannot carry null. Strings go straight through writeString,
        // which handles null itself.
        if(userId != null){
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(userHandle)
        parcel.writeString(userImage)
        if(rank != null){
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(rewardType)
        if(rewardValue != null){
            parcel.writeInt(1)
            parcel.writeDouble(rewardValue)
        }else{
            parcel.writeInt(0)
        }
        if(votes != null){
            parcel.writeInt(1)
            parcel.writeInt(votes)
        }else{
            parcel.writeInt(0)
        }
    }


    companion object CREATOR : Parcelable.Creator<WinnerModel> {
        override fun createFromParcel(parcel: Parcel): WinnerModel {
            // Reads the marker before deciding whether a value follows. When userId was null, only
            // 0 was written, so the next read lands on userHandle.
            val userId  : Int? = if(parcel.readInt()!=0){
                parcel.readInt()
            }else{
                null
            }
            val userHandle : String ? = parcel.readString()
            val userImage : String ? = parcel.readString()
            val rank  : Int? =if(parcel.readInt()!=0){
                parcel.readInt()
            }else{
                null
            }
            val rewardType : String ? = parcel.readString()
            val rewardValue  : Double? =if(parcel.readInt()!=0){
                parcel.readDouble()
            }else{
                null
            }
            val votes  : Int? =if(parcel.readInt()!=0){
                parcel.readInt()
            }else{
                null
            }
            return WinnerModel(userId, userHandle, userImage, rank, rewardType, rewardValue, votes)
        }

        override fun newArray(size: Int): Array<WinnerModel?> {
            return arrayOfNulls(size)
        }
    }
}
