/*
 * Loads the reminder tag options for one game type and turns the repository's ringer response into
 * UI rows, which are published through tagsLiveData. loadReminderTags is the entry point: it
 * fetches the response inside a coroutine and passes it to buildReminderTags. As a side effect,
 * buildReminderTags also posts a heading text to loadingMessage. Both values are set with
 * postValue, so they can be updated from the coroutine's thread and observers receive them on the
 * main thread.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.common.support.getGameDisplayName
import com.privetec.android.speakerswire.games.reminder.models.ReminderTagUiModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.RingerNwModel
import com.privetec.android.speakerswire.repo.GameRepository
import kotlinx.coroutines.launch

class ReminderBottomSheetViewModel : BaseViewModel() {

    private val loadingMessage = MutableLiveData<String>()
    private val tagsLiveData = MutableLiveData<ArrayList<ReminderTagUiModel>>()

    /**
     * Returns the MutableLiveData itself, not a read-only view of it.
     */
    fun getTags() = tagsLiveData

    /**
     * Builds the reminder tag rows from the ringer response and publishes its title, or a default
     * "set reminder for" message, to the loading-message LiveData. Entries without a tag or a
     * display time are skipped; a missing response gives an empty list.
     */
    private fun buildReminderTags(
        gameType: String,
        ringer: RingerNwModel?
    ): ArrayList<ReminderTagUiModel> {
        val items = ArrayList<ReminderTagUiModel>()
        // When the response is null, no heading is posted either, so the heading keeps whatever
        // value it had before.
        ringer?.let {
            // A title supplied by the server wins. Only when it is null is the localized "set
            // reminder for" template filled with the game's display name.
            loadingMessage.postValue(it.displayTitle ?: run {
                String.format(
                    SpeakerswireApplication.instance.getString(R.string.set_reminder_for),
                    getGameDisplayName(
                        gameType,
                        SpeakerswireApplication.instance
                    )
                )
            })
            val addedTags = it.subscribedTags
            val ringerDetail = it.ringerDetail
            if (ringerDetail != null) {
                for (detail in ringerDetail) {
                    val uaTag = detail.uaTag
                    val displayTime = detail.displayTime
                    if (uaTag != null && displayTime != null) {
                        // Example: with subscribedTags ["a","b"], a detail tagged "b" is marked
                        // added and one tagged "c" is not. When subscribedTags is null or empty,
                        // every row is marked not added.
                        val isAdded =
                            addedTags != null && addedTags.isNotEmpty() && addedTags.contains(uaTag)
                        items.add(
                            ReminderTagUiModel(
                                uaTag = uaTag,
                                displayTime = displayTime,
                                isAdded = isAdded
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    fun loadReminderTags(gameType: String) {
        // The repository call runs inside ioScope's coroutine rather than on the calling thread,
        // and each call posts a new list that replaces the previous one.
        ioScope.launch {
            val ringer = GameRepository.instance.getReminderTagsForGameType(gameType)
            tagsLiveData.postValue(buildReminderTags(gameType, ringer))
        }
    }
}
