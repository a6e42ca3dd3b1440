/*
 * Holds a user's summary as Gson reads it from JSON keys. It is observable for data binding and
 * can be passed between Android components as a Parcelable. Equality and hashing use only userId,
 * so instances with the same id match in sets and maps even when other fields differ.
 * writeToParcel and the Parcel constructor must keep the same field order, and the CREATOR
 * companion rebuilds instances through that constructor. isMember checks the privilege string.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Keep
open class UserSummaryModel(
    @SerializedName("id")
    var userId: Long = 0,

    @SerializedName("originalImageUrl")
    var originalImageUrl: String? = null,

    @SerializedName("name")
    open var name: String? = null,

    @SerializedName("profilePhotoUrl")
    var profilePhotoUrl: String? = null,

    @SerializedName("handle")
    var handle: String? = null,

    @SerializedName("following")
    var isFollowing: Boolean = false,

    @SerializedName("follower")
    var isFollower: Boolean = false,

    @SerializedName("fullName")
    var fullName: String? = null,

    @SerializedName("reported")
    var isReported: Boolean = false,

    @SerializedName("totalBroadcasts")
    var totalBroadcasts: Long = 0,

    @SerializedName("broadcastStatus")
    var broadcastStatus: String? = null,

    @SerializedName("followersCount")
    open var followersCount: Long = 0,

    @SerializedName("winner")
    var isWinner: Boolean = false,

    @SerializedName("rank")
    var rank: Int? = null,

    @SerializedName("wallet")
    var userWallet: UserWallet? = null,

    @SerializedName("userPriviledge")
    var userPreviledge: String? = null,

    @SerializedName("winningBroadcastId")
    var winningBroadcastId: Long = 0
) : BaseObservable(), Parcelable {

    /**
     * Every field other than userId is ignored, so a stale copy of a user equals a fresh copy with
     * the same id.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserSummaryModel && userId == other.userId
    }

    override fun hashCode(): Int {
        return Objects.hash(
            userId
        )
    }

    /**
     * Booleans are written as the ints 1 or 0. rank goes through writeValue so a null Int is kept,
     * and userWallet is written by its own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(originalImageUrl)
        parcel.writeString(name)
        parcel.writeString(profilePhotoUrl)
        parcel.writeString(handle)
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeInt(if (isFollower) 1 else 0)
        parcel.writeString(fullName)
        parcel.writeInt(if (isReported) 1 else 0)
        parcel.writeLong(totalBroadcasts)
        parcel.writeString(broadcastStatus)
        parcel.writeLong(followersCount)
        parcel.writeInt(if (isWinner) 1 else 0)
        parcel.writeValue(rank)
        parcel.writeParcelable(userWallet, 0)
        parcel.writeString(userPreviledge)
        parcel.writeLong(winningBroadcastId)
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A new field must go in at the
     * same position in both places, or every later value shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable<UserWallet>(UserWallet::class.java.classLoader),
        parcel.readString(),
        parcel.readLong()
    )

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin's equals on a nullable string returns false when userPreviledge is null, so only the
     * exact value SW_MEMBER counts as a member.
     */
    fun isMember(): Boolean {
        return userPreviledge.equals("SW_MEMBER")
    }

    companion object CREATOR : Parcelable.Creator<UserSummaryModel> {
        override fun createFromParcel(parcel: Parcel): UserSummaryModel {
            return UserSummaryModel(parcel)
        }

        override fun newArray(size: Int): Array<UserSummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
