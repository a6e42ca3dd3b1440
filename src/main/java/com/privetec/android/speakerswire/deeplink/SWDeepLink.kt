/*
 * Holds a deep link's type and optional string parameters. Gson maps them by the type and params
 * names. They can also move between Android components as a Parcelable.
 */
package com.privetec.android.speakerswire.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SWDeepLink(
        @SerializedName("type")
        val type: String,
        @SerializedName("params")
        val params: HashMap<String, String>? = null): Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the type, then a 1/0 flag for whether params exist, then the entry count and
     * alternating key/value strings; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        if (params != null) {
            dest.writeInt(1)
            dest.writeInt(params.size)
            params.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SWDeepLink> = DeepLinkCreator()
    }

    class DeepLinkCreator: Parcelable.Creator<SWDeepLink> {
        override fun createFromParcel(src: Parcel): SWDeepLink {
            val type = src.readString()
            val params: HashMap<String, String>?
            if (src.readInt() != 0) {
                var size = src.readInt()
                params = HashMap(size)
                // Reads size pairs, so two entries mean four strings after the count.
                while (size != 0) {
                    val key = src.readString()
                    val value = src.readString()
                    params.put(key, value)
                    size--
                }
            } else {
                // A 0 flag restores null rather than an empty map, keeping the two cases distinct.
                params = null
            }
            return SWDeepLink(type, params)
        }

        override fun newArray(size: Int): Array<SWDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
