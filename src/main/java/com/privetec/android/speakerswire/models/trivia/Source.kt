/*
 * Gson-mapped holder for a nullable integer id, parcelled as a presence int followed by the id
 * when one is present.
 */
package com.privetec.android.speakerswire.models.trivia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("id")
    val id: Int? = null
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run, this is the unwrapped Int id, not the Source.
        this.id?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)

    }


    companion object CREATOR : Parcelable.Creator<Source>{
        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }


        override fun createFromParcel(source: Parcel): Source {
            return Source(
                when {
                    // The flag is read before the value: a parcel holding 1, 42 yields Source(42),
                    // and one holding 0 yields Source(null).
                    source.readInt() != 0 -> source.readInt()
                    else -> null
                }
            )
        }

    }
}
