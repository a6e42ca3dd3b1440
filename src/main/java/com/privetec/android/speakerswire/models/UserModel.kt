/*
 * Models a full user profile that Gson fills from JSON and that Android passes between components
 * as a Parcelable, on top of the summary fields inherited from UserSummaryModel. writeToParcel
 * writes this class's fields first, each at a fixed position, and then calls the superclass
 * writer. Creator reads the same positions in the same order, then copies the summary fields it
 * reads afterwards onto the new object. Nullable lists, nested objects and boxed values carry a 1
 * or 0 presence flag so that null survives the round trip. Equality and hashing rest on userId
 * alone.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Objects

class UserModel (

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("aboutMe")
    var aboutMe: String? = null,

    @SerializedName("imageArray")
    var imageArray: String? = null,

    @SerializedName("brief")
    var brief: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("followingCount")
    var followingCount: Int = 0,

    @SerializedName("userSecureKey")
    var userSecureKey: String? = null,

    @SerializedName("userInterestChannels")
    var userInterestChannels: List<ChannelModel>? = emptyList(),

    @SerializedName("existingUser")
    var existingUser: Boolean = false,

    @SerializedName("invitesLeft")
    var invitesLeft: Int = 0,

    @SerializedName("referralCode")
    var referralCode: String? = null,

    @SerializedName("userSocialNetworks")
    var userSocialNetworks: List<SocialNetworkModel>? = emptyList(),

    @SerializedName("profileImages")
    var profileImages: ProfileImageModel? = null,

    @SerializedName("contactRegisteredUsers")
    var contactRegisteredUsers: Long? = null,

    @SerializedName("branchShareableLink")
    var branchShareableLink: String? = null,

    @SerializedName("obsSupported")
    var obsSupported: Boolean? = null,

    @SerializedName("deferredLiveStreamingSupported")
    var deferredLiveStreamingSupported: Boolean = false,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("showsCount")
    var showsCount: Long? = null,

    @SerializedName("deviceOS")
    var deviceOS: String? = null,

    @SerializedName("age")
    var age: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("paymentNumber")
    var paymentNumber: String? = null,

    @SerializedName("flagUrl")
    var flagUrl: String? = null,

    @SerializedName(value = "countryCode")
    var countryCode: String? = null

) : UserSummaryModel(), Parcelable, Cloneable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    // Two profiles are equal when their userId values match, whatever the other fields hold, so an
    // edited copy still equals the original; hashCode hashes only that field to stay consistent
    // with this.
    override fun equals(other: Any?): Boolean {

        return if (other !is UserModel) false else userId == other.userId
    }

    override fun hashCode(): Int = Objects.hash(userId)

    // Made public so callers outside the class can copy a profile; the copy comes from the
    // superclass clone, and UserModel adds no field-by-field copying of its own.
    public override fun clone(): Any = super.clone()

    // Every write here has a matching read at the same position in Creator.createFromParcel;
    // adding, removing or reordering a field on one side only shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { destination ->
            destination.writeString(this@UserModel.phone)
            destination.writeString(this@UserModel.aboutMe)
            destination.writeString(this@UserModel.imageArray)
            destination.writeString(this@UserModel.brief)
            destination.writeString(this@UserModel.country)
            destination.writeInt(this@UserModel.followingCount)
            destination.writeString(this@UserModel.userSecureKey)

            // A 1 flag is followed by the count and then each channel's own parcel data, while
            // null writes only 0; an empty list writes 1 then 0, so it reads back as an empty
            // list, not null.
            this@UserModel.userInterestChannels?.let { channelArray ->
                destination.writeInt(1)

                channelArray.size.let {
                    destination.writeInt(it)

                    for (channel in channelArray) {
                        channel.writeToParcel(destination, 0)
                    }
                }
            } ?: destination.writeInt(0)

            // existingUser is stored as 1 or 0, and like invitesLeft it has no presence flag
            // because it cannot be null.
            destination.writeInt(if(this@UserModel.existingUser) 1 else 0)
            destination.writeInt(this@UserModel.invitesLeft)
            destination.writeString(this@UserModel.referralCode)

            this@UserModel.userSocialNetworks?.let { networksArray ->
                destination.writeInt(1)

                networksArray.size.let {
                    destination.writeInt(it)

                    for (network in networksArray) {
                        network.writeToParcel(destination, 0)
                    }
                }
            } ?: destination.writeInt(0)

            // The nested profile-image object is written through its own writeToParcel after the 1
            // flag, so its layout must also match what ProfileImageModel.CREATOR reads.
            this@UserModel.profileImages?.let { profileImageModel ->
                destination.writeInt(1)
                profileImageModel.writeToParcel(destination, 0)
            } ?: destination.writeInt(0)

            this@UserModel.contactRegisteredUsers?.let { userCount ->
                destination.writeInt(1)
                destination.writeLong(userCount)
            } ?: destination.writeInt(0)

            destination.writeString(this@UserModel.branchShareableLink)

            // The nullable Boolean takes two ints, presence then value, so null, false and true
            // are written as 0, then 1 0, then 1 1.
            this@UserModel.obsSupported?.let { isObsSupported ->
                destination.writeInt(1)
                destination.writeInt(if(isObsSupported) 1 else 0)
            } ?: destination.writeInt(0)

            destination.writeInt(if(this@UserModel.deferredLiveStreamingSupported) 1 else 0)
            destination.writeString(this@UserModel.email)

            this@UserModel.showsCount?.let { showCount ->
                destination.writeInt(1)
                destination.writeLong(showCount)
            } ?: destination.writeInt(0)

            destination.writeString(this@UserModel.deviceOS)
            destination.writeString(this@UserModel.age)
            destination.writeString(this@UserModel.gender)
            destination.writeString(this@UserModel.city)
            destination.writeString(this@UserModel.paymentNumber)
            destination.writeString(this@UserModel.flagUrl)
            destination.writeString(this@UserModel.countryCode)
        }
        // The inherited summary fields, such as the user id, follow the fields above.
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserModel> {

        /**
         * Constructor arguments are evaluated left to right, which ties each read here to the
         * write at the same position in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The count read here sizes the list and bounds the loop, so a count of 0
                        // gives an empty list.
                        val size = parcel.readInt()
                        val listHolder = ArrayList<ChannelModel>(size)

                        for (index in 0 until size) {
                            // Each channel is read from the current parcel position, so the next
                            // field is read only after all size channels.
                            listHolder.add(ChannelModel.CREATOR.createFromParcel(parcel))
                        }
                        listHolder
                    } else null,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val listHolder = ArrayList<SocialNetworkModel>(size)

                        for (index in 0 until size) {
                            listHolder.add(SocialNetworkModel.CREATOR.createFromParcel(parcel))
                        }
                        listHolder
                    } else null,
                    if (parcel.readInt() != 0) {
                        ProfileImageModel.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The value is read only when the presence flag was 1, undoing the two-int
                        // layout used for obsSupported.
                        parcel.readInt() != 0
                    } else null,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            ).apply {
                // The inherited summary fields come last, as UserSummaryModel reads them.
                val summary = UserSummaryModel(parcel)
                // The constructed summary is only a temporary; its fields are copied over, so the
                // returned object carries the userId that equals and hashCode depend on.
                userId = summary.userId
                originalImageUrl = summary.originalImageUrl
                name = summary.name
                profilePhotoUrl = summary.profilePhotoUrl
                handle = summary.handle
                isFollowing = summary.isFollowing
                isFollower = summary.isFollower
                fullName = summary.fullName
                isReported = summary.isReported
                totalBroadcasts = summary.totalBroadcasts
                broadcastStatus = summary.broadcastStatus
                followersCount = summary.followersCount
                isWinner = summary.isWinner
                rank = summary.rank
                userWallet = summary.userWallet
                userPreviledge = summary.userPreviledge
                winningBroadcastId = summary.winningBroadcastId
            }
        }

        /**
         * Returns an array of nulls of the requested length, for use when Android unparcels arrays
         * of UserModel.
         */
        override fun newArray(size: Int): Array<out UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
