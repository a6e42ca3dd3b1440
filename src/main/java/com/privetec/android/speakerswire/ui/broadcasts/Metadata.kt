/*
 * Holds a display name and an image link that Gson fills from JSON, and it is carried as a
 * Parcelable, including nested inside Message's parcel form.
 */
package com.privetec.android.speakerswire.ui.broadcasts

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Metadata(

		@field:Expose
		@field:SerializedName("displayName")
		var displayName: String? = null,
		@field:Expose
		@field:SerializedName("imageLink")
		var imageLink: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayName)
		parcel.writeString(imageLink)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
			// Reads the two strings in the same order writeToParcel wrote them, displayName first.
			override fun createFromParcel(parcel: Parcel): Metadata {
				val metadata = Metadata()
				metadata.displayName = parcel.readString()
				metadata.imageLink = parcel.readString()
				return metadata
			}

			override fun newArray(size: Int): Array<Metadata?> {
				return arrayOfNulls(size)
			}
		}
	}
}
