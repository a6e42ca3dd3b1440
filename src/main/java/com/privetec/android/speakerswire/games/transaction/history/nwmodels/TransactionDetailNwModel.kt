/*
 * Holds one page of a paged JSON transaction response, parsed by Gson, with paging counters, first
 * and last flags and a status code, and makes the whole page parcelable. Every field is nullable
 * and is written with a 1 or 0 presence flag, so the reader restores null exactly. The content
 * list nests each entry's own parcel format inside this one. writeToParcel and createFromParcel
 * must list fields in the same order, or every later read is shifted.
 */
package com.privetec.android.speakerswire.games.transaction.history.nwmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionDetailNwModel(
    @SerializedName("content")
    val content: ArrayList<TransactionDetailContentNwModel?>?,
    @SerializedName("numberOfElements")
    val numberOfElements: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("totalElements")
    val totalElements: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?,
    @SerializedName("last")
    val last: Boolean?,
    @SerializedName("first")
    val first: Boolean?,
    @SerializedName("statusCode")
    val statusCode: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TransactionDetailNwModel(content=$content, numberOfElements=$numberOfElements, size=$size," +
                " number=$number, totalElements=$totalElements, totalPages=$totalPages, last=$last," +
                " first=$first, statusCode=$statusCode)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(content != null) {
            dest.writeInt(1)
            // The list layout is a flag, a count, then for each entry a flag followed, if the flag
            // is 1, by the entry's own fields; for example, [a, null] writes 1, 2, 1, <a's
            // fields>, 0.
            dest.writeInt(content.size)
            for(entry in content) {
                if(entry != null) { dest.writeInt(1); entry.writeToParcel(dest,0)
                } else { dest.writeInt(0) }
            }
        } else { dest.writeInt(0) }
        if(numberOfElements != null) { dest.writeInt(1); dest.writeInt(numberOfElements) } else { dest.writeInt(0) }
        if(size != null) { dest.writeInt(1); dest.writeInt(size) } else { dest.writeInt(0) }
        if(number != null) { dest.writeInt(1); dest.writeInt(number) } else { dest.writeInt(0) }
        if(totalElements != null) { dest.writeInt(1); dest.writeInt(totalElements) } else { dest.writeInt(0) }
        if(totalPages != null) { dest.writeInt(1); dest.writeInt(totalPages) } else { dest.writeInt(0) }
        // A boolean is written as an int after its flag, so a non-null false writes 1, 0 and null
        // writes just 0.
        if(last != null) { dest.writeInt(1); dest.writeInt(if(last) 1 else 0) } else { dest.writeInt(0) }
        if(first != null) { dest.writeInt(1); dest.writeInt(if(first) 1 else 0) } else { dest.writeInt(0) }
        if(statusCode != null) { dest.writeInt(1); dest.writeInt(statusCode) } else { dest.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailNwModel> {
        override fun createFromParcel(source: Parcel): TransactionDetailNwModel {
            return TransactionDetailNwModel(
                if(source.readInt() != 0) {
                    // The count is read before any entry so the list can be pre-sized and the loop
                    // knows how many entries follow.
                    val size = source.readInt()
                    ArrayList<TransactionDetailContentNwModel?>(size).apply {
                        // Runs size times, counting down only as a counter, and still appends
                        // entries in parcel order; a size of 0 skips the loop and yields an empty
                        // list rather than null.
                        for(i in size downTo 1) {
                            add(if(source.readInt() != 0) TransactionDetailContentNwModel.CREATOR.createFromParcel(source) else null)
                        }
                    }
                } else {null},
                if(source.readInt() != 0) {source.readInt()} else {null},
                if(source.readInt() != 0) {source.readInt()} else {null},
                if(source.readInt() != 0) {source.readInt()} else {null},
                if(source.readInt() != 0) {source.readInt()} else {null},
                if(source.readInt() != 0) {source.readInt()} else {null},
                if(source.readInt() != 0) {source.readInt() != 0} else {null},
                if(source.readInt() != 0) {source.readInt() != 0} else {null},
                if(source.readInt() != 0) {source.readInt()} else {null}
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<TransactionDetailNwModel?>(size)
    }
}
