/*
 * Pairs an item id with an answer of any type, for both Gson JSON mapping and parcel transport
 * between components.
 */
package com.privetec.android.speakerswire.feedback.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackItemResponseNwModel(
        @SerializedName("id")
        private var id: String,
        @SerializedName("response")
        private var response: Any
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeValue stores a type tag before the value so that readValue can rebuild it, and it
        // throws at runtime for a type that Parcel cannot marshal.
        dest.writeValue(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FeedbackItemResponseNwModel> {
        override fun createFromParcel(parcel: Parcel): FeedbackItemResponseNwModel {
            return FeedbackItemResponseNwModel(
                    parcel.readString()!!,
                    parcel.readValue(Any::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<FeedbackItemResponseNwModel?> {
            return arrayOfNulls(size)
        }
    }

}
