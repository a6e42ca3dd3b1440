/*
 * Describes a show with its title, banner, counters, bookmark state, owning channel and
 * broadcaster, which Gson fills from JSON and Android passes on as a Parcelable. writeToParcel
 * writes the fields in declaration order, and ShowModelCreator.createFromParcel reads them in the
 * same order. The nested channel and broadcaster are written inline by their own writeToParcel and
 * read back by their own CREATOR. Both sides must stay in step, since one missing or reordered
 * read shifts every value after it.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShowModel(
    @SerializedName("id")
    private val id: Long = 0L,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("bannerUrl")
    private val bannerUrl: String? = null,
    @SerializedName("episodes")
    private val episodes: Long = 0L,
    @SerializedName("bannerImageData")
    private val bannerImageData: String? = null,
    @SerializedName("likes")
    private val likes: Long = 0L,
    @SerializedName("views")
    private val views: Long = 0L,
    @SerializedName("bookmarked")
    private val isBookmarked: Boolean = false,
    @SerializedName("channel")
    private val channel: ChannelModel? = null,
    @SerializedName("user", alternate = ["broadcaster"])
    private val broadcaster: UserModel? = null,
    @SerializedName("branchShareableLink")
    private val branchShareableLink: String? = null,
    @SerializedName("showBroadcastStatus")
    private val status: String? = null,
    @SerializedName("created")
    private val created: Long = 0L,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("channelId")
    private val channelId: Long = 0L,
    @SerializedName("userId")
    private val userId: Long = 0L
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(title)
            writeString(bannerUrl)
            writeLong(episodes)
            writeString(bannerImageData)
            writeLong(likes)
            writeLong(views)
            writeInt(if (isBookmarked) 1 else 0)
            // A 1 flag precedes the nested model's own fields and a lone 0 stands for null, so the
            // reader knows whether to call the nested CREATOR.
            if (channel != null) {
                writeInt(1)
                channel.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            if (broadcaster != null) {
                writeInt(1)
                broadcaster.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            writeString(branchShareableLink)
            writeString(status)
            writeLong(created)
            writeString(description)
            writeLong(channelId)
            writeLong(userId)
        }
    }

    class ShowModelCreator : Parcelable.Creator<ShowModel> {

        override fun createFromParcel(source: Parcel): ShowModel {
            with(source) {

                // Kotlin evaluates these named arguments in the order written here, not the
                // constructor's order, so this listing sets the read sequence and must match
                // writeToParcel.
                return ShowModel(
                    id = readLong(),
                    title = readString(),
                    bannerUrl = readString(),
                    episodes = readLong(),
                    bannerImageData = readString(),
                    likes = readLong(),
                    views = readLong(),
                    isBookmarked = readInt() != 0,
                    channel = if (readInt() != 0) ChannelModel.CREATOR.createFromParcel(source) else null,
                    broadcaster = if (readInt() != 0) UserModel.CREATOR.createFromParcel(source) else null,
                    branchShareableLink = readString(),
                    status = readString(),
                    created = readLong(),
                    description = readString(),
                    channelId = readLong(),
                    userId = readLong()
                )

            }
        }

        override fun newArray(size: Int): Array<ShowModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ShowModelCreator()
    }

}
