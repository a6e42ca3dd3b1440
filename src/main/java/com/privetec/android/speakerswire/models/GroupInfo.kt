/*
 * Holds a group's details, bound to JSON keys by Gson and passed between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. CREATOR links that constructor to Android's
 * unparceling.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupInfo(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("name")
    var title: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("isAdmin")
    var isAdmin: Boolean? = false,
    @SerializedName("createdAt")
    var createdAt: Long? = null,
    @SerializedName("memberHandles")
    var memberHandlesList: List<String>? = null,
    @SerializedName("createdBy")
    var createdBy: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Each nullable Boolean or Long comes
     * after an int: zero means null and no value follows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.createStringArrayList(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(imageUrl)
        // Each nullable value gets a leading marker. For isAdmin, true writes 1 then 1, false
        // writes 1 then 0, and null writes only 0.
        isAdmin?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        createdAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // A null list reads back as null through createStringArrayList.
        parcel.writeStringList(memberHandlesList)
        parcel.writeString(createdBy)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupInfo> {
            override fun createFromParcel(parcel: Parcel) = GroupInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GroupInfo>(size)
        }
    }
}
