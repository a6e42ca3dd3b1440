/*
 * Builds the image and handle shown for a winner, filling empty arguments from the user held by
 * UserManager. A stored handle gets an "@" prefix, and if no handle is stored the text stays
 * empty.
 */
package com.privetec.android.speakerswire.games.winners.models

import com.privetec.android.speakerswire.config.UserManager

data class WinnerUserUiModel(
        val userImage: String,
        private val userHandle: String
) {
    companion object WinnerUserFactory {
        fun create(img: String = "", handle: String = ""): WinnerUserUiModel {
            val image: String
            val userHandle: String
            if (img.isEmpty()) {
                image = UserManager.getInstance().user.originalImageUrl ?: ""
            } else {
                image = img
            }
            // A handle passed in is used as given, so callers must add the "@" themselves.
            if (handle.isEmpty()) {
                val storedHandle = UserManager.getInstance().user.handle
                if (!storedHandle.isNullOrEmpty()) {
                    userHandle = StringBuilder().append('@').append(UserManager.getInstance().user.handle ?: "").toString()
                } else {
                   userHandle = ""
                }
            } else {
                userHandle = handle
            }

            return WinnerUserUiModel(
                    image,
                    userHandle
            )
        }
    }
}
