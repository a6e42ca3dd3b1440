/*
 * Holds game-type settings read from JSON by Gson under the keys named in @SerializedName, and
 * carries them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order. Each nullable number or list
 * is preceded by an int flag, 1 when present and 0 when null, and lists then carry their size and
 * elements. Strings are written directly, because Parcel.writeString accepts null. Adding,
 * removing or reordering a field means changing both methods together, or every later read shifts
 * and returns wrong values.
 */
package com.privetec.android.speakerswire.models.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SwooperStarGameTypeDetails(
    @SerializedName("prizeBuckets")
    var prizeBuckets: ArrayList<GamePrizeBuckets>? = null,

    @SerializedName("submissionEndTime")
    var submissionEndTime: Long? = null,

    @SerializedName("submissionEndRemainingTime")
    var submissionEndRemainingTime: Long? = null,

    @SerializedName("minVideoDuration")
    var minVideoDuration: Long? = null,

    @SerializedName("maxVideoDuration")
    var maxVideoDuration: Long? = 30L,

    @SerializedName("scripts")
    var scripts: ArrayList<GameScript>? = null,

    @SerializedName("faq")
    var faq: String? = null,

    @SerializedName("cashPageTitle")
    var cashTitle: String? = null,

    @SerializedName("lifePageTitle")
    var lifePageTitle: String? = null,

    @SerializedName("cashPageFaq")
    var cashPageFaq: String? = null,

    @SerializedName("lifePageFaq")
    var lifePageFaq: String? = null,

    @SerializedName("supportedVideoFileFormats")
    var supportedVideoFileFormats: ArrayList<String>? = null,

    @SerializedName("videoFileSizeUpperLimit")
    var videoFileSizeUpperLimit: Double? = 0.0,

    @SerializedName("notesForUploadPage")
    var notesForUploadPage: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or another special object that would need
     * a flag here.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        /*Prize Buckets*/
        if (prizeBuckets != null) {
            // Flag 1 tells createFromParcel that a size and elements follow; the reader only tests
            // for non-zero.
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. For example,
            // two buckets write 1, 2 and then two bucket records.
            dest.writeInt(prizeBuckets!!.size)
            for (p in prizeBuckets!!) {
                // Each bucket writes its own fields inline, and GamePrizeBuckets.CREATOR reads
                // them back in createFromParcel.
                p.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)

        /*Submission End Time*/
        if (submissionEndTime != null) {
            dest.writeInt(1)
            // A var property cannot be smart-cast after the null check, so !! unwraps it.
            dest.writeLong(submissionEndTime!!)
        } else dest.writeInt(0)

        /*Submission End Remaining Time*/
        if (submissionEndRemainingTime != null) {
            dest.writeInt(1)
            dest.writeLong(submissionEndRemainingTime!!)
        } else dest.writeInt(0)

        /*Min Video Duration*/
        if (minVideoDuration != null) {
            dest.writeInt(1)
            dest.writeLong(minVideoDuration!!)
        } else dest.writeInt(0)

        /*Max Video Duration*/
        if (maxVideoDuration != null) {
            dest.writeInt(1)
            dest.writeLong(maxVideoDuration!!)
        } else dest.writeInt(0)

        /*Scripts*/
        if (scripts != null) {
            dest.writeInt(1)
            dest.writeInt(scripts!!.size)
            for (s in scripts!!) {
                s.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)

        /*FAQ*/
        dest.writeString(faq)

        /*Cash Page Title*/
        dest.writeString(cashTitle)

        /*Life Page Title*/
        dest.writeString(lifePageTitle)

        /*Cash Page FAQ*/
        dest.writeString(cashPageFaq)

        /*Life Page FAQ*/
        dest.writeString(lifePageFaq)

        /*Supported video file formats*/
        if (supportedVideoFileFormats != null) {
            // Each format string is written with writeString and has no flag of its own, so a null
            // element is left to Parcel's own null handling.
            dest.writeInt(1)
            dest.writeInt(supportedVideoFileFormats!!.size)
            for (v in supportedVideoFileFormats!!) {
                dest.writeString(v)
            }
        } else dest.writeInt(0)

        /*Video File Size Upper Limit*/
        if (videoFileSizeUpperLimit != null) {
            dest.writeInt(1)
            // Written as a double to match the readDouble call in createFromParcel.
            dest.writeDouble(videoFileSizeUpperLimit!!)
        } else dest.writeInt(0)

        /*Notes For Upload Page*/
        dest.writeString(notesForUploadPage)
    }

    /**
     * Rebuilds an instance by reading flags, sizes and values in exactly the order writeToParcel
     * wrote them.
     */
    class Creator : Parcelable.Creator<SwooperStarGameTypeDetails> {
        override fun createFromParcel(source: Parcel): SwooperStarGameTypeDetails {
            /*Prize Buckets*/
            val prizeBuckets: ArrayList<GamePrizeBuckets>?
            if (source.readInt() != 0) {
                // An empty list is written as 1, 0 and reads back as an empty list, not as null.
                prizeBuckets = arrayListOf()
                val prizeBucketsSize = source.readInt()
                for (i in 0 until prizeBucketsSize) {
                    prizeBuckets.add(GamePrizeBuckets.CREATOR.createFromParcel(source))
                }
            } else prizeBuckets = null

            /*Submission End Time*/
            val submissionEndTime: Long? = if (source.readInt() != 0) {
                // The flag is always consumed, but readLong runs only when the flag is set, just
                // as the writer wrote a long only for non-null values.
                source.readLong()
            } else null

            /*Submission End Remaining Time*/
            val submissionEndRemainingTime: Long? = if (source.readInt() != 0) {
                source.readLong()
            } else null

            /*Min Video Duration*/
            val minVideoDuration: Long? = if (source.readInt() != 0) {
                source.readLong()
            } else null

            /*Max Video Duration*/
            val maxVideoDuration: Long? = if (source.readInt() != 0) {
                source.readLong()
            } else null

            /*Scripts*/
            val scripts: ArrayList<GameScript>?
            if (source.readInt() != 0) {
                scripts = arrayListOf()
                val scriptsSize = source.readInt()
                for (i in 0 until scriptsSize) {
                    // GameScript records are read with GameScript.CREATOR, to match the
                    // writeToParcel call made for each script.
                    scripts.add(GameScript.CREATOR.createFromParcel(source))
                }
            } else scripts = null

            /*FAQ*/
            val faq = source.readString()

            /*Cash Page Title*/
            val cashTitle = source.readString()

            /*Life Page Title*/
            val lifePageTitle = source.readString()

            /*Cash Page FAQ*/
            val cashPageFaq = source.readString()

            /*Life Page FAQ*/
            val lifePageFaq = source.readString()

            /*Supported Video File Formats*/
            val supportedVideoFileFormats: ArrayList<String>?
            if (source.readInt() != 0) {
                supportedVideoFileFormats = arrayListOf()
                // Despite its name, this value is the number of format strings that follow, not a
                // file size.
                val videoFileSize = source.readInt()
                for (i in 0 until videoFileSize) {
                    supportedVideoFileFormats.add(source.readString())
                }
            } else supportedVideoFileFormats = null

            /*Video File Size Upper Limit*/
            val videoFileSizeUpperLimit: Double? = if (source.readInt() != 0) {
                source.readDouble()
            } else null

            /*Notes For Upload Page*/
            val notesForUploadPage = source.readString()
            // All arguments are passed explicitly, so a null maxVideoDuration or
            // videoFileSizeUpperLimit stays null rather than falling back to the 30 or 0.0
            // defaults.
            return SwooperStarGameTypeDetails(
                prizeBuckets,
                submissionEndTime,
                submissionEndRemainingTime,
                minVideoDuration,
                maxVideoDuration,
                scripts,
                faq,
                cashTitle,
                lifePageTitle,
                cashPageFaq,
                lifePageFaq,
                supportedVideoFileFormats,
                videoFileSizeUpperLimit,
                notesForUploadPage
            )
        }

        /**
         * Android's Parcel uses this to allocate typed arrays when it reads arrays of this class.
         */
        override fun newArray(size: Int): Array<SwooperStarGameTypeDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwooperStarGameTypeDetails> = Creator()
    }
}
