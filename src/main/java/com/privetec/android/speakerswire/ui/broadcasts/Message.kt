/*
 * Holds one message record that Gson fills from JSON using the serialized names, and that is also
 * carried between Android components as a Parcelable. writeToParcel and CREATOR form a matched
 * pair: each field is written and read in one fixed order, and the nested Metadata is delegated to
 * its own parcel code. @Keep stops code shrinking from removing or renaming the class, so the Gson
 * mapping still works.
 */
package com.privetec.android.speakerswire.ui.broadcasts

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
		@field:Expose
		@field:SerializedName("broadcastId")
		var broadcastId: Long? = null,
		@field:Expose
		@field:SerializedName("contentType")
		var contentType: Long? = null,
		@field:Expose
		@field:SerializedName("createdAtTime")
		var createdAtTime: Long? = 0,
		@field:Expose
		@field:SerializedName("groupId")
		var groupId: Long? = null,
		@field:Expose
		@field:SerializedName("key")
		var key: String? = null,
		@field:Expose
		@field:SerializedName("message")
		var message: String? = null,
		@field:Expose
		@field:SerializedName("metadata")
		var metadata: Metadata? = null,
		@field:Expose
		@field:SerializedName("status")
		var status: Int? = null,
		@field:Expose
		@field:SerializedName("to")
		var to: Long? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable number is preceded by a flag int, 0 for null and 1 for present, so the
		// reader knows whether a value follows. For example, broadcastId 42 writes 1 then 42,
		// while a null broadcastId writes only 0.
		parcel.writeInt(if (broadcastId == null) 0 else 1)
		if (null != broadcastId) {
			parcel.writeLong(broadcastId as Long)
		}
		parcel.writeInt(if (contentType == null) 0 else 1)
		if (null != contentType) {
			parcel.writeLong(contentType as Long)
		}
		parcel.writeInt(if (createdAtTime == null) 0 else 1)
		if (null != createdAtTime) {
			parcel.writeLong(createdAtTime as Long)
		}
		parcel.writeInt(if (groupId == null) 0 else 1)
		if (null != groupId) {
			parcel.writeLong(groupId as Long)
		}
		// Strings get no flag because writeString records null itself.
		parcel.writeString(key)
		parcel.writeString(message)
		parcel.writeInt(if (metadata == null) 0 else 1)
		if (null != metadata) {
			metadata!!.writeToParcel(parcel, 0)
		}
		parcel.writeInt(if (status == null) 0 else 1)
		if (null != status) {
			parcel.writeInt(status as Int)
		}
		parcel.writeInt(if (to == null) 0 else 1)
		if (null != to) {
			parcel.writeLong(to as Long)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
			override fun createFromParcel(parcel: Parcel): Message {
				// Fields are read in exactly the order writeToParcel wrote them, which also
				// matches the constructor's parameter order. Reordering either side shifts every
				// later field.
				return Message(
						if (0 != parcel.readInt()) parcel.readLong() else null,
						if (0 != parcel.readInt()) parcel.readLong() else null,
						if (0 != parcel.readInt()) parcel.readLong() else null,
						if (0 != parcel.readInt()) parcel.readLong() else null,
						parcel.readString(),
						parcel.readString(),
						if (0 != parcel.readInt()) Metadata.CREATOR.createFromParcel(parcel) else null,
						if (0 != parcel.readInt()) parcel.readInt() else null,
						if (0 != parcel.readInt()) parcel.readLong() else null
				)
			}

			override fun newArray(size: Int): Array<Message?> {
				return arrayOfNulls(size)
			}
		}
	}
}
