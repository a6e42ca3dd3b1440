/*
 * Holds two flags for whether a post also goes to the user's Facebook and Twitter, filled from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel stores each
 * flag as an int, and Creator reads them back in the same order. A lazily built shared instance
 * with both flags false is also offered.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SocialPost(

    @field:SerializedName("postOnUserFb")
    private var postOnUserFb: Boolean = false,

    @field:SerializedName("postOnUserTwitter")
    private var postOnUserTwitter: Boolean = false
) : Parcelable {

    companion object {
        val instance: SocialPost by lazy {
            InstanceHolder.post
        }

        @JvmField
        val CREATOR = Creator()
    }

    private object InstanceHolder {
        val post: SocialPost = SocialPost()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and Creator treats any non-zero int as true; the two
        // writes must stay in the order Creator reads them.
        dest.writeInt(if (this.postOnUserFb) 1 else 0)
        dest.writeInt(if (this.postOnUserTwitter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialPost) return false

        if (postOnUserFb != other.postOnUserFb) return false
        if (postOnUserTwitter != other.postOnUserTwitter) return false

        return true
    }

    override fun hashCode(): Int {
        // The flags weigh 31 and 1, so (true, false) gives 31, (false, true) gives 1 and both true
        // give 32, which keeps all four combinations distinct.
        val result = (if (postOnUserFb) 1 else 0) * 31
        return result + (if (postOnUserTwitter) 1 else 0)
    }

    override fun toString(): String {
        return "SocialPost(isPostOnUserFb=$postOnUserFb, " +
                "isPostOnUserTwitter=$postOnUserTwitter)"
    }

    class Creator : Parcelable.Creator<SocialPost> {

        override fun createFromParcel(parcel: Parcel): SocialPost {
            return SocialPost(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out SocialPost?> {
            return arrayOfNulls(size)
        }
    }
}
