/*
 * Builds the payload for submitting feedback answers; Gson maps its field names for JSON, and the
 * parcelling is done by hand. Every field is non-null, so there are no presence flags: the values
 * list is written as its size followed by each response inline, and createFromParcel reads
 * everything back in the same order.
 */
package com.privetec.android.speakerswire.feedback.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitFeedbackNwModel(
        @SerializedName("type")
        var type: String,
        @SerializedName("sub_type")
        var subType: String,
        @SerializedName("language_code")
        var languageCode: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("values")
        var values: ArrayList<FeedbackItemResponseNwModel>,
        @SerializedName("comments")
        var comments: String
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(subType)
        dest.writeString(languageCode)
        dest.writeString(id)
        dest.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(dest, 0)
        }
        dest.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<SubmitFeedbackNwModel> {
        override fun createFromParcel(parcel: Parcel): SubmitFeedbackNwModel {
            // Each assertion throws a NullPointerException if the parcel held a null string, which
            // writeToParcel does not produce for these non-null fields.
            val type = parcel.readString()!!
            val subType = parcel.readString()!!
            val languageCode = parcel.readString()!!
            val id = parcel.readString()!!
            // The count drives the loop. A count of 0 gives an empty list, and a negative count
            // makes the ArrayList constructor throw.
            var count = parcel.readInt()
            val values = ArrayList<FeedbackItemResponseNwModel>(count)
            while (count != 0) {
                // The nested Creator is called directly because each response was written inline,
                // with no flag or type tag of its own.
                values.add(FeedbackItemResponseNwModel.CREATOR.createFromParcel(parcel))
                count--
            }
            val comments = parcel.readString()!!
            return SubmitFeedbackNwModel(type, subType, languageCode, id, values, comments)
        }

        override fun newArray(size: Int): Array<SubmitFeedbackNwModel?> {
            return arrayOfNulls(size)
        }
    }
}
