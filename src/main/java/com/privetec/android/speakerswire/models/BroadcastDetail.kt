/*
 * Holds the details of one broadcast. Gson maps its fields from JSON keys through @SerializedName,
 * and it moves between Android components as a Parcelable. writeToParcel flattens every field into
 * a Parcel in a fixed order, and the CREATOR companion reads the fields back in that same order to
 * build a new instance. The two methods therefore form one wire format: adding, removing or
 * reordering a field in one must be matched exactly in the other. equals, hashCode and toString
 * each go over every constructor field, and getEventId is the only accessor this class exposes.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is private and set only through this constructor. Whether a property is nullable
 * decides how it is parcelled. Non-null numbers and booleans are written bare, and nullable ones
 * get a leading presence int. Strings go through writeString, which encodes null by itself.
 * Defaults such as type "PUBLIC" or mode "NORMAL" apply only when an argument is omitted. The
 * Parcel path always passes every argument, so a null type that is written out comes back null,
 * not "PUBLIC".
 */
class BroadcastDetail(
    @SerializedName("imageArray")
    private var imageArray: String? = null,
    @SerializedName("channel")
    private val channel: ChannelModel? = null,
    @SerializedName("lat")
    private var lat: Double? = null,
    @SerializedName("lng")
    private var lng: Double? = null,
    @SerializedName("created")
    private var created: Long? = null,
    @SerializedName("eventId")
    private var eventId: Long? = null,
    @SerializedName("isLocationEnabled")
    private var isLocationEnabled: Boolean = false,
    @SerializedName("commentsEnabled")
    private var commentsEnabled: Boolean = false,
    @SerializedName("description")
    private var description: String? = null,
    @SerializedName("screenShotUrl")
    private var screenShotUrl: String? = null,
    @SerializedName("type")
    private var type: String? = "PUBLIC",
    @SerializedName("status")
    private var status: String? = null,
    @SerializedName("channelId")
    private var channelId: Long = 0L,
    @SerializedName("channelName")
    private var channelName: String? = null,
    @SerializedName("likes")
    private var likes: Long = 0,
    @SerializedName("views")
    private var views: Long = 0,
    @SerializedName("streamId")
    private var streamId: String? = null,
    @SerializedName("startTime")
    private var startTime: Long? = null,
    @SerializedName("endTime")
    private var endTime: Long? = null,
    @SerializedName("id")
    private val broadcastId: Long? = null,
    @SerializedName("recordedUrl")
    private var recordedUrl: String? = null,
    @SerializedName("serviceProvider")
    private var serviceProvider: String? = null,
    @SerializedName("duration")
    private val duration: Long? = 0L,
    @SerializedName("bookmarked")
    private var bookmarked: Boolean = false,
    @SerializedName("broadcaster")
    private var broadcaster: UserSummaryModel? = null,
    @SerializedName("expectedDurationInMilliseconds")
    private var expectedDurationInMilliseconds: Long = 0L,
    @SerializedName("reported")
    private val reported: Boolean? = false,
    @SerializedName("show")
    private val show: ShowModel? = null,
    @SerializedName("comments")
    private val comments: Long? = 0,
    @SerializedName("previewVideoUrl")
    private var previewVideoUrl: String? = null,
    @SerializedName("screenshotImages")
    private var screenshotImages: ScreenShotModel? = null,
    @SerializedName("qualityType")
    private var qualityType: String? = null,
    @SerializedName("branchShareableLink")
    private val branchShareableLink: String? = null,
    @SerializedName("mutedViewerIds")
    private var mutedViewerIds: List<Long>? = ArrayList(),
    @SerializedName("muted")
    private var muted: Boolean = false,
    @SerializedName("showId")
    private var showId: Long? = null,
    @SerializedName("showEpisodeNumber")
    private var showEpisodeNumber: Long? = null,
    @SerializedName("socialPost")
    private var socialPost: SocialPost? = null,
    @SerializedName("deferredVideoKey")
    private var deferredVideoKey: String? = null,
    @SerializedName("userRating")
    private var userRating: Int = 0,
    @SerializedName("scheduleTime")
    private var scheduleTime: Long? = null,
    @SerializedName("notes")
    private var notes: String? = null,
    @SerializedName("chatMute")
    private var chatMute: Boolean = false,
    @SerializedName("orientation")
    private var orientation: String? = null,
    @SerializedName("userGroupIds")
    private var userGroupIds: List<Long>? = null,
    @SerializedName("userGroupInfoList")
    private var userGroupInfoList: List<GroupInfo>? = null,
    @SerializedName("mode")
    private var mode: String? = "NORMAL",
    @SerializedName("voted")
    private var voted: Boolean? = null,
    @SerializedName("upVoteCount")
    private var upVoteCount: Int? = 0,
    @SerializedName("earnedMoney")
    private var earnedMoney: Double = 0.0,
    @SerializedName("timeRemainingForPromotion")
    private var timeRemainingForPromotion: Long? = 0L,
    @SerializedName("likeDisabled")
    private var likeDisabled: Boolean? = null,
    @SerializedName("giftDisabled")
    private var giftDisabled: Boolean? = null,
    @SerializedName("giftCount")
    private var giftCount: Int? = 0,
    @SerializedName("rating")
    private var rating: Double? = 0.0
) : Parcelable {

    // Naming the companion CREATOR gives the class a static CREATOR field, which is where the
    // Parcelable machinery looks for a Parcelable.Creator.
    companion object CREATOR : Parcelable.Creator<BroadcastDetail> {
        /**
         * Each read here consumes exactly what the matching write in writeToParcel produced. One
         * extra or missing read shifts every later field, so values land in the wrong properties
         * or reading fails.
         */
        override fun createFromParcel(parcel: Parcel): BroadcastDetail {
            val imageArray = parcel.readString()
            // A nested model is read directly by its own CREATOR, with no class name in the
            // stream. That only works because writeToParcel writes channel with
            // channel.writeToParcel after the flag, not with writeParcelable.
            val channel = if (parcel.readInt() != 0) ChannelModel.CREATOR.createFromParcel(parcel) else null
            // Nullable numbers use a presence int and then the value. For example, lat = 12.5 is
            // stored as int 1 then double 12.5. A null lat is a single int 0 with no double after
            // it, so the next read is already lng's flag.
            val lat = if (parcel.readInt() != 0) parcel.readDouble() else null
            val lng = if (parcel.readInt() != 0) parcel.readDouble() else null
            val created = if (parcel.readInt() != 0) parcel.readLong() else null
            val eventId = if (parcel.readInt() != 0) parcel.readLong() else null
            // Non-null booleans are a single int, and any nonzero value reads as true.
            val isLocationEnabled = parcel.readInt() != 0
            val commentsEnabled = parcel.readInt() != 0
            // Strings carry no presence flag, because readString returns null for a string that
            // was written as null.
            val description = parcel.readString()
            val screenShotUrl = parcel.readString()
            val type = parcel.readString()
            val status = parcel.readString()
            // channelId, likes and views are non-null Longs, so they are read bare with no flag.
            val channelId = parcel.readLong()
            val channelName = parcel.readString()
            val likes = parcel.readLong()
            val views = parcel.readLong()
            val streamId = parcel.readString()
            val startTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val endTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val broadcastId = if (parcel.readInt() != 0) parcel.readLong() else null
            val recordedUrl = parcel.readString()
            val serviceProvider = parcel.readString()
            val duration = if (parcel.readInt() != 0) parcel.readLong() else null
            val bookmarked = parcel.readInt() != 0
            // Unlike the other nested models, broadcaster goes through
            // writeParcelable/readParcelable, which records the class name in the stream. The
            // class loader given here is used to resolve that class on the reading side.
            val broadcaster: UserSummaryModel? = parcel.readParcelable(BroadcastDetail::class.java.classLoader)
            val expectedDurationInMilliseconds = parcel.readLong()
            // A nullable Boolean takes two ints: presence, then 1 or 0. For example, false is 1,0,
            // true is 1,1 and null is a lone 0. The result keeps null distinct from false.
            val reported = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val show = if (parcel.readInt() != 0) ShowModel.CREATOR.createFromParcel(parcel) else null
            val comments = if (parcel.readInt() != 0) parcel.readLong() else null
            val previewVideoUrl = parcel.readString()
            val screenshotImages = if (parcel.readInt() != 0) ScreenShotModel.CREATOR.createFromParcel(parcel) else null
            val qualityType = parcel.readString()
            val branchShareableLink = parcel.readString()

            // A list is stored as a presence flag, an element count, then the elements. An empty
            // list is written as 1,0 and reads back as an empty list. A null list is a lone 0 and
            // reads back as null, so the two stay distinguishable.
            val mutedViewerIds = if (parcel.readInt() != 0) {
                val mutedViewerIdsSize = parcel.readInt()
                // The count sizes the list up front and drives the loop, because the elements have
                // no terminator or separators.
                val mutedViewerIdsList = ArrayList<Long>(mutedViewerIdsSize)
                for (i in 0 until mutedViewerIdsSize) {
                    mutedViewerIdsList.add(parcel.readLong())
                }
                mutedViewerIdsList
            } else null

            val muted = parcel.readInt() != 0
            val showId = if (parcel.readInt() != 0) parcel.readLong() else null
            val showEpisodeNumber = if (parcel.readInt() != 0) parcel.readLong() else null
            val socialPost = if (parcel.readInt() != 0) SocialPost.CREATOR.createFromParcel(parcel) else null
            val deferredVideoKey = parcel.readString()
            // userRating is a non-null Int, stored as one bare int.
            val userRating = parcel.readInt()
            val scheduleTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val notes = parcel.readString()
            val chatMute = parcel.readInt() != 0
            val orientation = parcel.readString()

            // Same flag, count, elements layout as mutedViewerIds.
            val userGroupIds = if (parcel.readInt() != 0) {
                val groupSize = parcel.readInt()
                val userGroups: MutableList<Long> = ArrayList(groupSize)
                for (i in 0 until groupSize) {
                    userGroups.add(parcel.readLong())
                }
                userGroups
            } else null

            // Each GroupInfo is decoded inline by GroupInfo.CREATOR, one after another. The count
            // read here is the only thing telling the loop where the last group ends.
            val userGroupInfoList = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val groups: MutableList<GroupInfo> = ArrayList(count)
                for (i in 0 until count) {
                    groups.add(GroupInfo.CREATOR.createFromParcel(parcel))
                }
                groups
            } else null
            // mode is a plain string, so a written null returns as null rather than the "NORMAL"
            // default.
            val mode = parcel.readString()
            val voted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val upVoteCount = if (parcel.readInt() != 0) parcel.readInt() else null
            // earnedMoney is non-null and stored as one bare double.
            val earnedMoney = parcel.readDouble()
            val timeRemainingForPromotion = if (parcel.readInt() != 0) parcel.readLong() else null
            val likeDisabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val giftDisabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val giftCount = if (parcel.readInt() != 0) parcel.readInt() else null
            // rating is the final field in the stream, which matches its position at the end of
            // writeToParcel.
            val rating = if (parcel.readInt() != 0) parcel.readDouble() else null

            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two of the same type, such as startTime and endTime, would compile and silently swap
            // the values.
            return BroadcastDetail(
                imageArray, channel, lat, lng, created, eventId, isLocationEnabled, commentsEnabled,
                description, screenShotUrl, type, status, channelId, channelName, likes, views, streamId,
                startTime, endTime, broadcastId, recordedUrl, serviceProvider, duration, bookmarked,
                broadcaster, expectedDurationInMilliseconds, reported, show, comments, previewVideoUrl,
                screenshotImages, qualityType, branchShareableLink, mutedViewerIds, muted, showId,
                showEpisodeNumber, socialPost, deferredVideoKey, userRating, scheduleTime, notes, chatMute,
                orientation, userGroupIds, userGroupInfoList, mode, voted, upVoteCount, earnedMoney,
                timeRemainingForPromotion, likeDisabled, giftDisabled, giftCount, rating
            )
        }

        /**
         * Returns a null-filled array of the requested length, which the Parcel framework fills
         * when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<BroadcastDetail?> {
            return arrayOfNulls(size)
        }
    }

    // The only public read of any stored value. It returns null when the JSON or Parcel carried no
    // eventId.
    fun getEventId(): Long? {
        return eventId
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }
    // Compares every constructor field, so two instances are equal only when all of their values
    // match, including counters such as likes and views. Any field added to the class needs a line
    // here and in hashCode to keep them consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BroadcastDetail) return false

        if (imageArray != other.imageArray) return false
        if (channel != other.channel) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (created != other.created) return false
        if (eventId != other.eventId) return false
        if (isLocationEnabled != other.isLocationEnabled) return false
        if (commentsEnabled != other.commentsEnabled) return false
        if (description != other.description) return false
        if (screenShotUrl != other.screenShotUrl) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (channelId != other.channelId) return false
        if (channelName != other.channelName) return false
        if (likes != other.likes) return false
        if (views != other.views) return false
        if (streamId != other.streamId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (broadcastId != other.broadcastId) return false
        if (recordedUrl != other.recordedUrl) return false
        if (serviceProvider != other.serviceProvider) return false
        if (duration != other.duration) return false
        if (bookmarked != other.bookmarked) return false
        if (broadcaster != other.broadcaster) return false
        if (expectedDurationInMilliseconds != other.expectedDurationInMilliseconds) return false
        if (reported != other.reported) return false
        if (show != other.show) return false
        if (comments != other.comments) return false
        if (previewVideoUrl != other.previewVideoUrl) return false
        if (screenshotImages != other.screenshotImages) return false
        if (qualityType != other.qualityType) return false
        if (branchShareableLink != other.branchShareableLink) return false
        if (mutedViewerIds != other.mutedViewerIds) return false
        if (muted != other.muted) return false
        if (showId != other.showId) return false
        if (showEpisodeNumber != other.showEpisodeNumber) return false
        if (socialPost != other.socialPost) return false
        if (deferredVideoKey != other.deferredVideoKey) return false
        if (userRating != other.userRating) return false
        if (scheduleTime != other.scheduleTime) return false
        if (notes != other.notes) return false
        if (chatMute != other.chatMute) return false
        if (orientation != other.orientation) return false
        if (userGroupIds != other.userGroupIds) return false
        if (userGroupInfoList != other.userGroupInfoList) return false
        if (mode != other.mode) return false
        if (voted != other.voted) return false
        if (upVoteCount != other.upVoteCount) return false
        // For primitive doubles, compareTo treats NaN as equal to itself and 0.0 as different from
        // -0.0. That matches Double.hashCode, so equal objects still hash alike.
        if (earnedMoney.compareTo(other.earnedMoney) != 0) return false
        if (timeRemainingForPromotion != other.timeRemainingForPromotion) return false
        if (likeDisabled != other.likeDisabled) return false
        if (giftDisabled != other.giftDisabled) return false
        if (giftCount != other.giftCount) return false
        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        // Builds the hash by folding each field in turn with multiplier 31, with null contributing
        // 0. For example, if imageArray is null and channel hashes to h, the result after two
        // steps is 31*0 + h = h.
        var result = imageArray?.hashCode() ?: 0
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (isLocationEnabled) 1 else 0)
        result = 31 * result + (if (commentsEnabled) 1 else 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (screenShotUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + likes.hashCode()
        result = 31 * result + views.hashCode()
        result = 31 * result + (streamId?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (broadcastId?.hashCode() ?: 0)
        result = 31 * result + (recordedUrl?.hashCode() ?: 0)
        result = 31 * result + (serviceProvider?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (if (bookmarked) 1 else 0)
        result = 31 * result + (broadcaster?.hashCode() ?: 0)
        result = 31 * result + expectedDurationInMilliseconds.hashCode()
        result = 31 * result + (reported?.hashCode() ?: 0)
        result = 31 * result + (show?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (previewVideoUrl?.hashCode() ?: 0)
        result = 31 * result + (screenshotImages?.hashCode() ?: 0)
        result = 31 * result + (qualityType?.hashCode() ?: 0)
        result = 31 * result + (branchShareableLink?.hashCode() ?: 0)
        result = 31 * result + (mutedViewerIds?.hashCode() ?: 0)
        result = 31 * result + (if (muted) 1 else 0)
        result = 31 * result + (showId?.hashCode() ?: 0)
        result = 31 * result + (showEpisodeNumber?.hashCode() ?: 0)
        result = 31 * result + (socialPost?.hashCode() ?: 0)
        result = 31 * result + (deferredVideoKey?.hashCode() ?: 0)
        // userRating is already an Int, so it is added as its own hash.
        result = 31 * result + userRating
        result = 31 * result + (scheduleTime?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (if (chatMute) 1 else 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (userGroupIds?.hashCode() ?: 0)
        result = 31 * result + (userGroupInfoList?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (voted?.hashCode() ?: 0)
        result = 31 * result + (upVoteCount?.hashCode() ?: 0)
        result = 31 * result + earnedMoney.hashCode()
        result = 31 * result + (timeRemainingForPromotion?.hashCode() ?: 0)
        result = 31 * result + (likeDisabled?.hashCode() ?: 0)
        result = 31 * result + (giftDisabled?.hashCode() ?: 0)
        result = 31 * result + (giftCount?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    // Several labels differ from the property names and JSON keys. created prints as createdTime,
    // chatMute as isCommentsDisabled, likeDisabled as likeMuted and giftDisabled as giftMuted,
    // which matters when searching logs.
    override fun toString(): String {
        return "BroadcastDetail(imageArray=$imageArray, channel=$channel, lat=$lat, lng=$lng, createdTime=$created, eventId=$eventId, isLocationEnabled=$isLocationEnabled, isCommentsEnabled=$commentsEnabled, description=$description, screenShotUrl=$screenShotUrl, type=$type, status=$status, channelId=$channelId, channelName=$channelName, likes=$likes, views=$views, streamId=$streamId, startTime=$startTime, endTime=$endTime, broadcastId=$broadcastId, recordedUrl=$recordedUrl, serviceProvider=$serviceProvider, duration=$duration, isBookmarked=$bookmarked, broadcaster=$broadcaster, expectedDuration=$expectedDurationInMilliseconds, isReported=$reported, show=$show, commentsCount=$comments, previewVideoUrl=$previewVideoUrl, screenShotModel=$screenshotImages, qualityType=$qualityType, branchShareableLink=$branchShareableLink, mutedUsers=$mutedViewerIds, isMuted=$muted, showId=$showId, showEpisodeNumber=$showEpisodeNumber, socialPost=$socialPost, deferredVideoKey=$deferredVideoKey, userBroadcastRating=$userRating, scheduleTime=$scheduleTime, notes=$notes, isCommentsDisabled=$chatMute, orientation=$orientation, userGroupIds=$userGroupIds, userGroupInfoList=$userGroupInfoList, mode=$mode, isVoted=$voted, upVoteCount=$upVoteCount, earnedMoney=$earnedMoney, timeRemainingForPromotionInMS=$timeRemainingForPromotion, likeMuted=$likeDisabled, giftMuted=$giftDisabled, giftCount=$giftCount, rating=$rating)"
    }

    // The order of writes here defines the Parcel layout that createFromParcel expects, field by
    // field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageArray)
        // channel is a val, so the null check smart-casts it. Its contents are written inline
        // right after the flag, with no class name.
        if (channel != null){
            parcel.writeInt(1)
            channel.writeToParcel(parcel, 0)
        }
        else parcel.writeInt(0)

        // apply returns its non-null receiver, so the elvis branch runs only when lat itself is
        // null. Each nullable number therefore writes either 1 plus the value, or a single 0.
        lat?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)

        lng?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)

        created?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        eventId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        // Non-null booleans become one int each, 1 or 0.
        parcel.writeInt(if (isLocationEnabled) 1 else 0)
        parcel.writeInt(if (commentsEnabled) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(screenShotUrl)
        // type is written as-is, including null. A default is never substituted here.
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeLong(channelId)
        parcel.writeString(channelName)
        parcel.writeLong(likes)
        parcel.writeLong(views)
        parcel.writeString(streamId)

        startTime?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        endTime?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        broadcastId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        // recordedUrl and serviceProvider are plain strings, so they have no presence flag.
        parcel.writeString(recordedUrl)
        parcel.writeString(serviceProvider)

        duration?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (bookmarked) 1 else 0)
        // writeParcelable stores the class name before the contents and also handles a null
        // broadcaster. It is the one nested value that gets the caller's flags.
        parcel.writeParcelable(broadcaster, flags)
        parcel.writeLong(expectedDurationInMilliseconds)

        // reported is written as presence then 1 or 0, the layout read back in createFromParcel.
        reported?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        // show is a val, so it smart-casts after the check and is written inline.
        if (show != null){
            parcel.writeInt(1)
            show.writeToParcel(parcel, 0)
        }else parcel.writeInt(0)

        comments?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        parcel.writeString(previewVideoUrl)

        // screenshotImages is a var, so the compiler cannot smart-cast it after the check, and the
        // safe call is needed to compile.
        if (screenshotImages != null){
            parcel.writeInt(1)
            screenshotImages?.writeToParcel(parcel, 0)
        }else parcel.writeInt(0)

        parcel.writeString(qualityType)
        parcel.writeString(branchShareableLink)

        // Writes the presence flag, then the size, then each id, in the layout the reading loop
        // expects.
        if (mutedViewerIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(mutedViewerIds!!.size)
            for (id in mutedViewerIds!!) {
                parcel.writeLong(id)
            }
        } else {
            parcel.writeInt(0)
        }

        // muted is a non-null Boolean and goes out as one int with no presence flag.
        parcel.writeInt(if (muted) 1 else 0)

        showId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        showEpisodeNumber?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        // socialPost is a var, hence the !! after the check. Its contents follow the flag inline.
        if (socialPost != null) {
            parcel.writeInt(1)
            socialPost!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)

        parcel.writeString(deferredVideoKey)
        // userRating is non-null, written as a bare int.
        parcel.writeInt(userRating)

        scheduleTime?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        parcel.writeString(notes)
        parcel.writeInt(if (chatMute) 1 else 0)
        parcel.writeString(orientation)

        // Same flag, size, elements layout as mutedViewerIds.
        if (userGroupIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(userGroupIds!!.size)
            for (id in userGroupIds!!) {
                parcel.writeLong(id)
            }
        } else {
            parcel.writeInt(0)
        }

        // Each GroupInfo is written inline after the count, with no per-element flag. The stream
        // has no encoding for a null element inside the list.
        if (userGroupInfoList != null) {
            parcel.writeInt(1)
            parcel.writeInt(userGroupInfoList!!.size)
            for (groupInfo in userGroupInfoList!!) {
                groupInfo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // mode is a plain string, so null survives the round trip unchanged.
        parcel.writeString(mode)

        voted?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        upVoteCount?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        // earnedMoney is non-null, written as a bare double.
        parcel.writeDouble(earnedMoney)

        timeRemainingForPromotion?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        likeDisabled?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        giftDisabled?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        // giftCount is presence then one int, so null and 0 stay distinct after unparcelling.
        giftCount?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        // rating is the last value written. Any new field appended here must also be read after
        // rating in createFromParcel.
        rating?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
    }
}
