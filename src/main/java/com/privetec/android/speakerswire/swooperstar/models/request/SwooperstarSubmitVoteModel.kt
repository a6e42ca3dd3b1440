/*
 * Wraps the list of selected videos for a vote submission and flattens it into a Parcel. Each
 * element is written and read by SwooperstarSelectionModel's own parcel methods.
 */
package com.privetec.android.speakerswire.swooperstar.models.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel

data class SwooperstarSubmitVoteModel(
        @SerializedName("videos") var videos: ArrayList<SwooperstarSelectionModel>? = null,
): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The layout is a presence flag, a count, then each element. An empty list writes
                // 1 and 0, so it comes back as an empty list, while null writes only 0.
                videos?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it.size)
                        it.forEach { model -> model.writeToParcel(parcel, 0) } // 0 for no flags
                }?: run {
                        parcel.writeInt(0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SwooperstarSubmitVoteModel> {
                override fun createFromParcel(parcel: Parcel): SwooperstarSubmitVoteModel {
                        // Reads the count first to size the list, then calls createFromParcel once
                        // per element, in the order the elements were written.
                        val list = if(parcel.readInt() != 0) {
                                val size = parcel.readInt()
                                ArrayList<SwooperstarSelectionModel>(size).apply {
                                repeat(size) {
                                add(SwooperstarSelectionModel.createFromParcel(parcel)) }
                        }

                } else null

                return SwooperstarSubmitVoteModel(list)}
                override fun newArray(size: Int): Array<SwooperstarSubmitVoteModel?> {
                                return arrayOfNulls(size)
                        }

        }
}
