/*
 * Holds a broadcaster's user id, handle and photo URL for the home screen; its toString prints
 * them under the VideoPublisherUIModel name.
 */
package com.privetec.android.speakerswire.ui.home.model

data class BroadcasterUIModel(
        var userId: Int?,
        var handle: String,
        var profilePhotoUrl: String?) {
    override fun toString(): String {
        return "VideoPublisherUIModel(user_id=$userId, handle=$handle, profilePhotoUrl=$profilePhotoUrl)"
    }
}
