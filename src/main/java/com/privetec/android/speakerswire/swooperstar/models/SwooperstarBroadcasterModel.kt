/*
 * Carries a broadcaster's handle, id and photo link from JSON and passes them between Android
 * components as a Parcelable, writing and reading the fields in the same order.
 */
package com.privetec.android.speakerswire.swooperstar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwooperstarBroadcasterModel(
    @SerializedName("handle") val handle : String ? = null,
    @SerializedName("id") val id : Long ? = null,
    @SerializedName("profilePhotoUrl") val profilePhotoUrl : String ? = null

) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(handle)
            // id is a nullable Long, so a 1 or 0 flag goes before it and the Parcel constructor
            // reads the flag to decide whether a long follows. The strings need no flag because
            // writeString records null itself.
            if (id != null) {
                writeInt(1)
                writeLong(id)
            } else {
                writeInt(0)
            }
            writeString(profilePhotoUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwooperstarBroadcasterModel> {
        override fun createFromParcel(parcel: Parcel): SwooperstarBroadcasterModel {
            return SwooperstarBroadcasterModel(parcel)
        }

        override fun newArray(size: Int): Array<SwooperstarBroadcasterModel?> {
            return arrayOfNulls(size)
        }
    }

}
