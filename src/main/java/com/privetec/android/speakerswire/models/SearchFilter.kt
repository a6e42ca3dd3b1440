/*
 * Holds a search filter of optional user id, channel id and broadcast status lists plus a
 * preference flag, which Gson maps from the JSON keys named on each field and which Android can
 * pass between components as a Parcelable. writeToParcel flattens the fields into ints in a fixed
 * order, and SearchFilterCreator.createFromParcel reads them back in that same order, so the two
 * methods must change together. Each list goes out as a presence flag, then its size and its
 * elements, which keeps a null list apart from an empty one.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchFilter(

    @SerializedName("userIds")
    private val userIds: List<Int>? = null,
    @SerializedName("channelIds")
    private val channelIds: List<Int>? = null,
    @SerializedName("broadcastStatusList")
    private val broadcastStatusList: List<Int>? = null,
    @SerializedName("preference")
    private val preference: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {

            // A list [7, 9] is written as 1, 2, 7, 9, and a null list as a single 0; the reader
            // checks this flag before it reads any size.
            if (userIds != null) {
                writeInt(1)
                writeInt(userIds.size)
                for (userIdInt in userIds) {
                    writeInt(userIdInt)
                }
            } else {
                writeInt(0)
            }
            if (channelIds != null) {
                writeInt(1)
                writeInt(channelIds.size)
                for (userIdInt in channelIds) {
                    writeInt(userIdInt)
                }
            } else {
                writeInt(0)
            }
            if (broadcastStatusList != null) {
                writeInt(1)
                writeInt(broadcastStatusList.size)
                for (userIdInt in broadcastStatusList) {
                    writeInt(userIdInt)
                }
            } else {
                writeInt(0)
            }
            // The Boolean travels as an int, 1 for true and 0 for false, and on reading any
            // non-zero value counts as true.
            writeInt(if (preference) 1 else 0)

        }
    }

    class SearchFilterCreator : Parcelable.Creator<SearchFilter> {

        override fun createFromParcel(source: Parcel): SearchFilter {
            with(source) {

                val userIdIntList =
                    if (readInt() != 0) {
                        val availableArraySize = readInt()
                        ArrayList<Int>(availableArraySize).apply {
                            // The loop runs size times, counting down without using x; with size 0
                            // it does not run, giving an empty list rather than null.
                            for (x in availableArraySize downTo 1)
                                this.add(readInt())
                        }
                    } else {
                        null
                    }

                val channelIdIntList =
                    if (readInt() != 0) {
                        val availableArraySize = readInt()
                        ArrayList<Int>(availableArraySize).apply {
                            for (x in availableArraySize downTo 1)
                                this.add(readInt())
                        }
                    } else {
                        null
                    }

                val broadcastStatusList =
                    if (readInt() != 0) {
                        val availableArraySize = readInt()
                        ArrayList<Int>(availableArraySize).apply {
                            for (x in availableArraySize downTo 1)
                                this.add(readInt())
                        }
                    } else {
                        null
                    }

                val preference = readInt() != 0

                return SearchFilter(
                    userIds = userIdIntList,
                    channelIds = channelIdIntList,
                    broadcastStatusList = broadcastStatusList,
                    preference = preference
                )
            }

        }

        override fun newArray(size: Int): Array<SearchFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SearchFilterCreator()
    }

}
