/*
 * Wraps one page of results: a type string, paging numbers and flags, a string metadata map and a
 * list of Parcelable items of type T, filled by Gson from the named JSON keys and passed on as a
 * Parcelable. writeToParcel writes each field in turn, and
 * SectionContentModelCreator.createFromParcel reads them back in the same order. Every nullable
 * field is prefixed by an int flag, 1 when present and 0 when null, so the reader knows whether a
 * value follows.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionContentModel<T : Parcelable>(
    @SerializedName("type")
    private val type: String = "",
    @SerializedName("size")
    private val size: Int? = 0,
    @SerializedName("number")
    private val number: Int? = 0,
    @SerializedName("last")
    private val last: Boolean? = false,
    @SerializedName("first")
    private val first: Boolean? = true,
    @SerializedName("numberOfElements")
    private val numberOfElements: Long? = 0L,
    @SerializedName("metadata")
    private val metadata: HashMap<String, String>? = null,
    @SerializedName("data")
    private val data: ArrayList<T>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            if (size != null) {
                writeInt(1)
                writeInt(size)
            } else {
                writeInt(0)
            }
            if (number != null) {
                writeInt(1)
                writeInt(number)
            } else {
                writeInt(0)
            }
            if (last != null) {
                writeInt(1)
                // Booleans use two ints: last = true writes 1, 1, false writes 1, 0, and null
                // writes only 0.
                writeInt(if (last) 1 else 0)
            } else {
                writeInt(0)
            }
            if (first != null) {
                writeInt(1)
                writeInt(if (first) 1 else 0)
            } else {
                writeInt(0)
            }
            if (numberOfElements != null) {
                writeInt(1)
                writeLong(numberOfElements)
            } else {
                writeInt(0)
            }
            if (metadata != null) {
                writeInt(1)
                writeInt(metadata.size)
                // Each entry is written as key then value, so a map of two entries takes a flag,
                // the size 2 and four strings.
                for (map in metadata) {
                    writeString(map.key)
                    writeString(map.value)
                }
            } else {
                writeInt(0)
            }
            if (data != null) {
                writeInt(1)
                writeInt(data.size)
                for (model in data) {
                    // writeParcelable records each item's class name before its contents, which
                    // lets the reader rebuild items of any Parcelable type without knowing T.
                    writeParcelable(model, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }


    /**
     * The creator is typed on Parcelable rather than T, so a model read back holds its items as
     * plain Parcelable.
     */
    class SectionContentModelCreator : Parcelable.Creator<SectionContentModel<Parcelable>> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SectionContentModel<Parcelable>? {
            with(source) {

                // type is non-null and always written, so a parcel from writeToParcel has a string
                // at this position.
                val type = readString()!!
                val size = if (readInt() != 0) readInt() else null
                val number = if (readInt() != 0) readInt() else null
                val last = if (readInt() != 0) readInt() != 0 else null
                val first = if (readInt() != 0) readInt() != 0 else null
                val numberOfElements = if (readInt() != 0) readLong() else null
                // Entries are read as written, null keys and values included
                val metadata = if (readInt() != 0) {
                    val metadataSize = readInt()
                    HashMap<String?, String?>(metadataSize).also { map ->
                        for (i in metadataSize downTo 1) {
                            map[readString()] = readString()
                        }
                    }
                } else {
                    null
                }
                val data = if (readInt() != 0) {
                    val dataSize = readInt()
                    ArrayList<Parcelable?>(dataSize).apply {
                        for (i in dataSize downTo 1) {
                            // Items are resolved with this class's class loader, so their classes
                            // must be loadable from it.
                            this.add(readParcelable<Parcelable>(SectionContentModel::class.java.classLoader))
                        }
                    }
                } else {
                    null
                }

                return SectionContentModel(
                    type = type,
                    size = size,
                    number = number,
                    last = last,
                    first = first,
                    numberOfElements = numberOfElements,
                    metadata = metadata as HashMap<String, String>?,
                    data = data as ArrayList<Parcelable>?
                )

            }
        }

        override fun newArray(size: Int): Array<SectionContentModel<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SectionContentModelCreator()
    }

}
