package com.privetec.android.speakerswire.analytics3

import com.privetec.android.speakerswire.models.trivia.UATagDataRequest
import com.privetec.android.speakerswire.repo.UserRepository
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Push audience tags (such as the user's country or a game's reminders) of this device's push channel,
 * set on the push library's channel and kept on the server.
 */
class SWAnalyticsTag private constructor() {

    fun addTag(tag: String) = updateTags(setOf(tag), emptySet())

    fun removeTag(tag: String) = updateTags(emptySet(), setOf(tag))

    fun updateTags(added: Set<String>, removed: Set<String>) {
        val request = UATagDataRequest.Builder(UAirship.shared().pushManager.tags).addTags(added).removeTags(removed).build()
        UAirship.shared().pushManager.editTags().addTags(added).removeTags(removed).apply()
        GlobalScope.launch(Dispatchers.IO) { UserRepository.instance.updateUATagData(request) }
    }

    companion object {
        private val instance by lazy { SWAnalyticsTag() }

        fun getLazyInstance() = instance
    }
}

fun addTag(tag: String?) {
    tag?.let { SWAnalyticsTag.getLazyInstance().addTag(it) }
}

fun updateUATags(subscribe: Set<String>, unsubscribe: Set<String>) = SWAnalyticsTag.getLazyInstance().updateTags(subscribe, unsubscribe)
