package com.privetec.android.speakerswire.analytics3

import com.privetec.android.speakerswire.models.trivia.UATagDataRequest
import com.privetec.android.speakerswire.repo.UserRepository
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Push audience tags (such as the user's country) kept on the server for this device's push
 * channel.
 */
class SWAnalyticsTag private constructor() {

    fun addTag(tag: String) = update(UATagDataRequest.Builder(UAirship.shared().pushManager.tags).addTags(setOf(tag)))

    fun removeTag(tag: String) = update(UATagDataRequest.Builder(UAirship.shared().pushManager.tags).removeTags(setOf(tag)))

    private fun update(builder: UATagDataRequest.Builder) {
        GlobalScope.launch(Dispatchers.IO) { UserRepository.instance.updateUATagData(builder.build()) }
    }

    companion object {
        private val instance by lazy { SWAnalyticsTag() }

        fun getLazyInstance() = instance
    }
}
