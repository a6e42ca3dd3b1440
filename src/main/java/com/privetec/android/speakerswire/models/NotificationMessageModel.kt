/*
 * Carries a notification's payload as a Parcelable so it can move between Android components. The
 * Parcel constructor reads back, in the same order, what writeToParcel wrote, so any change to one
 * must also be made to the other. The optional SWDeepLink is stored inline: first a marker int,
 * then the deeplink's own parcel data, which SWDeepLink.CREATOR reads back.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.privetec.android.speakerswire.deeplink.SWDeepLink

data class NotificationMessageModel(
    var id: String? = null,
    var messageType: Int = 0,
    var messageDesc: String? = null,
    var messageTitle: String? = null,
    var gameType: String? = null,
    var senderId: String? = null,
    var senderName: String? = null,
    var time: Long = 0,
    var eventId: Long = 0,
    var senderProfilePicLink: String? = null,
    var notificationType: String? = null,
    var promotionalUserId: Long = 0,
    var promotionalBroadcastUrl: String? = null,
    var promotionalBlogUrl: String? = null,
    var isPersist: Boolean = false,
    var deeplink: SWDeepLink? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. isPersist comes back true for any nonzero
     * int, and the deeplink is read only when its marker is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { SWDeepLink.CREATOR.createFromParcel(parcel) as SWDeepLink }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(messageType)
        parcel.writeString(messageDesc)
        parcel.writeString(messageTitle)
        parcel.writeString(gameType)
        parcel.writeString(senderId)
        parcel.writeString(senderName)
        parcel.writeLong(time)
        parcel.writeLong(eventId)
        parcel.writeString(senderProfilePicLink)
        parcel.writeString(notificationType)
        parcel.writeLong(promotionalUserId)
        parcel.writeString(promotionalBroadcastUrl)
        parcel.writeString(promotionalBlogUrl)
        parcel.writeInt(if (isPersist) 1 else 0)
        // With a deeplink, the stream gets 1 followed by its fields. With none, it gets only 0, so
        // the reader does not try to read deeplink data that was never written.
        deeplink?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMessageModel> {
            override fun createFromParcel(parcel: Parcel): NotificationMessageModel {
                return NotificationMessageModel(parcel)
            }

            override fun newArray(size: Int): Array<NotificationMessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
