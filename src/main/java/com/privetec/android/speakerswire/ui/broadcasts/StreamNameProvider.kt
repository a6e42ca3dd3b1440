/*
 * Joins a string-resource prefix, the current user id and the current millis time into one stream
 * name.
 */
package com.privetec.android.speakerswire.ui.broadcasts

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager

object StreamNameProvider {

    fun getStreamName(): String? {
        val userManager = UserManager.getInstance()
        val userId = userManager.userId
        // Returns null unless the user id is above zero.
        if (userId > 0)
            return SpeakerswireApplication.instance.getString(R.string.stream_prefix) + userId + System.currentTimeMillis()
        else
            return null
    }
}
