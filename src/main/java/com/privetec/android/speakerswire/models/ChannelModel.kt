/*
 * Describes a channel with its priority, counts, subscription state, type and optional icons,
 * filled from JSON by Gson, which also accepts "id" and "name" as keys for channelId and channel,
 * and moved between Android components as a Parcelable. writeToParcel emits eleven values in
 * declaration order, and the Parcel constructor reads them back in that same order, so adding or
 * reordering a field means changing both together. Icons are written inline after a flag rather
 * than as a separate Parcelable object.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class to hold channel information
 * contains channel name, channel id, type of channel, icon urls etc
 */
data class ChannelModel(

        @SerializedName("priority")
        var priority: Int = 0,

        @SerializedName(value = "channelId", alternate = ["id"])
        var channelId: Long = 0L,

        @SerializedName(value = "channel", alternate = ["name"])
        var channel: String? = null,

        @SerializedName("userInterest")
        var userInterest: Boolean = false,

        var isSelected: Boolean = false,

        @SerializedName("broadcast")
        var broadcasts: Int = 0,

        @SerializedName("liveBroadcast")
        var liveBroadcasts: Int = 0,

        @SerializedName("upcomingBroadcast")
        var upcomingBroadcasts: Long = 0L,

        @SerializedName("subscribed")
        var isSubscribed: Boolean = false,

        @SerializedName("type")
        var channelType: String? = null,

        @SerializedName("icons")
        var icons: ChannelIcons? = null
) : Parcelable {
    /**
     * Argument order matches the writes in writeToParcel; booleans come back from ints, where any
     * non-zero value is true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) ChannelIcons.createFromParcel(parcel) else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
        parcel.writeLong(channelId)
        parcel.writeString(channel)
        parcel.writeInt(if (userInterest) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(broadcasts)
        parcel.writeInt(liveBroadcasts)
        parcel.writeLong(upcomingBroadcasts)
        parcel.writeInt(if (isSubscribed) 1 else 0)
        parcel.writeString(channelType)
        // Writes 1 and then the icon's own string, or 0 alone when icons is null; the constructor
        // checks this flag before calling ChannelIcons.createFromParcel.
        icons?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            return ChannelModel(parcel)
        }

        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}
