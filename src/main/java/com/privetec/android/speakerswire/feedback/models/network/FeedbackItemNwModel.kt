/*
 * Carries one feedback item as read from JSON by Gson, and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the three nullable strings in field order, and CREATOR
 * reads them back in that same order, so a new field must go at the same position in both.
 */
package com.privetec.android.speakerswire.feedback.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackItemNwModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("widget_type")
        val widgetType: String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(widgetType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackItemNwModel> {
            override fun createFromParcel(parcel: Parcel): FeedbackItemNwModel {
                return FeedbackItemNwModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<FeedbackItemNwModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
