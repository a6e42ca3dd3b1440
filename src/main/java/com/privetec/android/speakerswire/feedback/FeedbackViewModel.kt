package com.privetec.android.speakerswire.feedback

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.feedback.models.network.FeedbackItemResponseNwModel
import com.privetec.android.speakerswire.feedback.models.network.SubmitFeedbackNwModel
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackUiModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model for rating and feedback
 */
class FeedbackViewModel: BaseViewModel() {

    /**
     * Id of entity strring for which feedback is to be posted
     */
    lateinit var id: String

    /**
     * Type of entity for which feedback is to be posted
     */
    lateinit var type: String

    /**
     * Sub type of entity for which feedback is to be posted
     */
    lateinit var subType: String

    /**
     * Language code in which feedback is to be posted and viewed
     */
    lateinit var languageCode: String

    /**
     * Lazy instance of [FeedbackRepository]
     */
    private val repository : FeedbackRepository by lazy { FeedbackRepository.create() }

    /**
     * Lazy instance of [NetworkUiModelTransformer]
     */
    private val networkUiModelTransformer: NetworkUiModelTransformer by lazy { NetworkUiModelTransformer.create() }

    /**
     * Feedback model to be shown in UI
     */
    var feedbackModel = MutableLiveData<FeedbackUiModel>()
        private set

    /**
     * Each individual feedback item. We need to show a list of items.
     */
    var feedbackItems = MutableLiveData<ArrayList<FeedbackItemUiModel>>()
        private set

    /**
     * Maps item id to sentiment: 1 like, -1 dislike, 0 neutral, as reported through
     * putSentimentValue. Values are typed Any but compared against Int literals.
     */
    private val sentimentValuesHashMap = HashMap<String, Any>()

    /**
     * Method to get feedback items using network call. Transforms [FeedbackNwModel] to [FeedbackItemUiModel]
     */
    suspend fun getFeedbackModelItems() {
        // Parsing and transforming complex json to UI model in background thread
        withContext(Dispatchers.IO) {
            // type, subType and languageCode are lateinit. Calling this before they are assigned
            // throws UninitializedPropertyAccessException.
            val response = repository.getFeedbackItems(type, subType, languageCode)
            if (response != null) {
                val feedback = networkUiModelTransformer.createFeedbackModel(
                    response.title,
                    response.subtitle,
                    response.enableComments,
                    response.commentsHintText ?: SpeakerswireApplication.instance
                        .getString(R.string.any_other_feedback)
                )
                // This is passed on even when null, which happens when the response lacks a title
                // or subtitle. In that case items are not loaded.
                feedbackModel.postValue(feedback)
                if (feedback != null) {
                    val feedbackItems = networkUiModelTransformer.toUiModels(response.items)
                    // Every shown item starts at neutral 0, so hasNeutralOrDislikedSentiment stays
                    // true until each item is liked or disliked. A null item list leaves the map
                    // unchanged.
                    feedbackItems?.forEach { sentimentValuesHashMap[it.id] = 0 }
                    this@FeedbackViewModel.feedbackItems.postValue(feedbackItems)
                }
            } else feedbackModel.postValue(null)
        }
    }

    /**
     * Method to be called to submit user feedback to server
     */
    suspend fun submitFeedback(comments: String): Boolean {

        return withContext(Dispatchers.IO) {
            // Built from the map, so only seeded or reported ids are sent. Their order follows
            // HashMap iteration, not display order.
            val itemList = buildFeedbackItemList()
            val submitFeedback = SubmitFeedbackNwModel(
                type, subType, languageCode, id,
                itemList, comments
            )
            // This is false on any network error, not only on a server rejection.
            return@withContext repository.postFeedback(submitFeedback)
        }
    }

    /**
     * Puts Key-Value sentiment values in hash map. Key is ID and value is sentiment of feedback item
     */
    fun putSentimentValue(id: String, sentiment: Int) {
        // An id that getFeedbackModelItems never seeded is still stored and later submitted.
        sentimentValuesHashMap[id] = sentiment
    }

    /**
     * Method to check if any individual feedback selection is neutral or marked as dislike
     */
    fun hasNeutralOrDislikedSentiment(): Boolean {

        if (sentimentValuesHashMap.isEmpty()) {
            return false
        }

        sentimentValuesHashMap.entries.forEach {
            // One neutral or disliked item is enough to return true.
            if (it.value == 0 || it.value == -1) {
                return true
            }
        }

        return false
    }

    /**
     * Method to check if user has not marked any individual feedback selection as like or dislike
     */
    fun hasNoLikeOrDislike(): Boolean {
        // This is true for an empty map, since any() over no values is false.
        return !sentimentValuesHashMap.values.any { it == -1 || it == 1 }
    }

    private fun buildFeedbackItemList(): ArrayList<FeedbackItemResponseNwModel> {
        val feedbackItems = ArrayList<FeedbackItemResponseNwModel>()
        sentimentValuesHashMap.keys.forEach {
            val sentimentValue: Any = sentimentValuesHashMap[it] ?: return@forEach
            feedbackItems.add(FeedbackItemResponseNwModel(it, sentimentValue))
        }
        return feedbackItems
    }
}
