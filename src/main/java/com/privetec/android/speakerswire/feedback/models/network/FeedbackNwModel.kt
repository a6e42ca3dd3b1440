/*
 * Holds a feedback form as mapped by Gson (title, subtitle, an optional list of items and the
 * comment settings) and writes it to a Parcel by hand. The nullable list, each nullable entry and
 * the nullable Boolean get an int flag before their data, 1 for present and 0 for null, because
 * plain int writes carry no null marker. createFromParcel reads the flags and values in exactly
 * the written order, and it hands each present item to FeedbackItemNwModel's own writeToParcel and
 * CREATOR.
 */
package com.privetec.android.speakerswire.feedback.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackNwModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("items")
        val items: ArrayList<FeedbackItemNwModel?>?,
        @SerializedName("comments_enabled")
        val enableComments: Boolean?,
        @SerializedName("comments_hint_text")
        val commentsHintText: String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // presence flag, then size and a presence flag before each item
        if (items != null) {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                if (item != null) {
                    dest.writeInt(1)
                    item.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        if (enableComments != null) {
            dest.writeInt(1)
            // The Boolean is stored as an int after its flag, so false writes the pair 1, 0 and
            // null writes the single 0 from the else branch.
            dest.writeInt(if (enableComments) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(commentsHintText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackNwModel> {
            override fun createFromParcel(parcel: Parcel): FeedbackNwModel {
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val items: ArrayList<FeedbackItemNwModel?>?
                if (parcel.readInt() != 0) {
                    // The loop runs as many times as the size that was written; a list of [item,
                    // null] is read as flag 1, size 2, then 1 followed by the item's three
                    // strings, then 0.
                    var count = parcel.readInt()
                    val list = ArrayList<FeedbackItemNwModel?>(count)
                    while (count != 0) {
                        list.add(if (parcel.readInt() != 0) FeedbackItemNwModel.CREATOR.createFromParcel(parcel) else null)
                        count--
                    }
                    items = list
                } else {
                    items = null
                }
                // Reads the presence flag first and reads the value int only when that flag is
                // non-zero, which mirrors the write.
                val enableComments = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val commentsHintText = parcel.readString()
                return FeedbackNwModel(title, subtitle, items, enableComments, commentsHintText)
            }

            override fun newArray(size: Int): Array<FeedbackNwModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
