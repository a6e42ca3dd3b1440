/*
 * Holds the details of a contest broadcast, with imageArray sent under the JSON key imageData, and
 * copies them through a Parcel. Five strings go first, then the two optional timestamps, each
 * behind a 1/0 presence marker, then the capture method. createFromParcel reads in exactly that
 * order, so adding a field means changing both methods alike.
 */
package com.privetec.android.speakerswire.swooperstar.models.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BroadcastDetailSwooStar(
    @SerializedName("contestId") var contestId: String? = null,
    @SerializedName("contestName") var contestName: String? = null,
    @SerializedName("streamId") var streamId: String? = null,
    @SerializedName("imageData") var imageArray: String? = null,
    @SerializedName("deferredVideoKey") var deferredVideoKey: String? = null,
    @SerializedName("startTime") var startTime: Long? = null,
    @SerializedName("endTime") var endTime: Long? = null,
    @SerializedName("broadcastVideoCaptureMethod") var broadcastVideoCaptureMethod: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contestId)
        parcel.writeString(contestName)
        parcel.writeString(streamId)
        parcel.writeString(imageArray)
        parcel.writeString(deferredVideoKey)
        // The properties are var, so Kotlin cannot smart-cast them after the null check, which is
        // why the !! is needed. A null time writes only the 0 marker.
        if(startTime != null){
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }else{
            parcel.writeInt(0)
        }
        if(endTime != null){
            parcel.writeInt(1)
            parcel.writeLong(endTime!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(broadcastVideoCaptureMethod)
    }

    companion object CREATOR : Parcelable.Creator<BroadcastDetailSwooStar> {
        override fun createFromParcel(parcel: Parcel): BroadcastDetailSwooStar {
            // The arguments are positional, so each read here must match the constructor parameter
            // in declaration order. The marker decides whether a long follows.
            return BroadcastDetailSwooStar(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0){
                    parcel.readLong()
                }else{
                    null
                },
                if(parcel.readInt()!=0){
                    parcel.readLong()
                }else{
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BroadcastDetailSwooStar?> {
            return arrayOfNulls(size)
        }
    }
}
