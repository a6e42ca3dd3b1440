package com.privetec.android.speakerswire.viewmodel

import android.content.Context
import com.privetec.android.speakerswire.ui.profile.payment.UserUIModel

/**
 * Holds the user shown on a profile screen.
 *
 */
class ProfileInfo(
    private val mContext: Context,
    val user: UserUIModel,
    private val screenName: String
) {

    /**
     * Returns the model's id directly, with no parsing.
     */
    fun getUserId(): Long {
        return user.userId
    }
}
