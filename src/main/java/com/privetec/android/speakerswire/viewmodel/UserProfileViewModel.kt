/*
 * Wraps a UserModel for data-bound profile screens. Display strings, colours and visibility are
 * computed once at construction from the model and the context, and the getters return fallbacks
 * instead of null. Social network types that have a non-empty URL are collected in init and then
 * queried by the has methods. Observable is implemented by keeping callbacks in a
 * PropertyChangeRegistry.
 */
package com.privetec.android.speakerswire.viewmodel

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.toLongOrZero

class UserProfileViewModel(
    private val mContext: Context,
    private val user: UserModel,
    private val screenName: String
) : Observable {

    private val propertyChangeRegistry = PropertyChangeRegistry()

    /**
     * This list is declared above init, so it already exists when init fills it. Initializers run
     * in declaration order, so moving it below init would leave it null there.
     */
    private val socialNetworkNames = arrayListOf<String>()

    /**
     * GONE whenever SessionManager.isCurrentUser returns true for this user id. Otherwise it is
     * VISIBLE only when the privilege equals "SW_BROADCASTER" exactly.
     */
    val broadcasterVisibility = if (SessionManager.getInstance()
            .isCurrentUser(user.userId.toLongOrZero())
    )
        View.GONE else {
        if ("SW_BROADCASTER" == user.userPreviledge)
            View.VISIBLE else View.GONE
    }

    val followersCountText: String =
        Utility.formatNumber((user.followersCount.toLongOrZero()))
    val followingCountText =
        Utility.formatNumber(user.contactRegisteredUsers.toLongOrZero())
    val postsCountText = Utility.formatNumber(user.followingCount)
    val totalBroadcastsText = String.format("%d", user.totalBroadcasts)
    val description = user.phone ?: ""

    /**
     * Only "UPCOMING" and "STARTED" map to a colour. Any other status, including null, falls to
     * transparent.
     */
    val statusColor = when (user.broadcastStatus) {
        "UPCOMING" -> ContextCompat.getColor(mContext, R.color.color_upcoming_bc)
        "STARTED" -> ContextCompat.getColor(mContext, R.color.live_bc)
        else -> ContextCompat.getColor(mContext, R.color.transparent)
    }

    /**
     * Follows the same status mapping as statusColor, and any other status gives an empty string.
     */
    val statusText = when (user.broadcastStatus) {
        "UPCOMING" -> mContext.getString(R.string.upcoming)
        "STARTED" -> mContext.getString(R.string.live_now)
        else -> ""
    } ?: ""

    val followerMessage = if (user.isFollower) String.format(
        "@%s is following you",
        user.handle
    ) else ""

    init {
        user.userSocialNetworks?.also {
            // Entries with an empty networkUrl are skipped, so a network listed without a link
            // does not count. A null list leaves the names empty.
            socialNetworkNames.addAll(it.filter { network -> network.networkUrl.isNotEmpty() }
                .map { network -> network.socialNetworkType })
        }
    }

    /**
     * Types are matched by exact, case-sensitive equality against the upper-case names.
     */
    fun hasFacebook(): Boolean = !Utility.isNullOrEmpty(socialNetworkNames)
            && socialNetworkNames.contains("FACEBOOK")

    fun hasLinkedin(): Boolean = !Utility.isNullOrEmpty(socialNetworkNames)
            && socialNetworkNames.contains("LINKEDIN")

    fun hasTwitter(): Boolean = !Utility.isNullOrEmpty(socialNetworkNames)
            && socialNetworkNames.contains("TWITTER")

    fun hasInstagram(): Boolean = !Utility.isNullOrEmpty(socialNetworkNames)
            && socialNetworkNames.contains("INSTAGRAM")

    fun hasYoutube(): Boolean = !Utility.isNullOrEmpty(socialNetworkNames)
            && socialNetworkNames.contains("YOUTUBE")

    fun getUserId(): Long {
        return user.userId.toLongOrZero()
    }


    fun getProfileImageUrl(): String {
        // Prefers the 400x400 scaled image, then profilePhotoUrl, then an empty string.
        return user.profileImages?.scale_400x400 ?: user.profilePhotoUrl ?: ""
    }

    fun getFullName(): String {
        return user.fullName ?: ""
    }

    fun getLocationName(): String {
        return user.brief ?: ""
    }

    fun getWebsite(): String {
        return user.aboutMe ?: ""
    }

    fun getGenderText(): String {
        // The localized prompt string is passed to firstNonNull as the alternative to the stored
        // gender.
        return user.gender.firstNonNull(mContext.getString(R.string.enter_your_gender))
    }

    fun getAgeText(): String {
        return user.age.firstNonNull(mContext.getString(R.string.enter_your_age))
    }

    fun getCityText(): String {
        return user.city.firstNonNull(mContext.getString(R.string.enter_your_city))
    }

    fun getHandle(): String {
        return user.email ?: ""
    }


    /**
     * Data binding attaches callbacks here and detaches them through
     * removeOnPropertyChangedCallback.
     */
    override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.add(onPropertyChangedCallback)
    }

    override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.remove(onPropertyChangedCallback)
    }
}
