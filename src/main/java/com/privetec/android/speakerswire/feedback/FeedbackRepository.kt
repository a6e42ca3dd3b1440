package com.privetec.android.speakerswire.feedback

import com.privetec.android.speakerswire.feedback.models.network.FeedbackNwModel
import com.privetec.android.speakerswire.feedback.models.network.SubmitFeedbackNwModel
import com.privetec.android.speakerswire.repo.BaseRepository
import com.privetec.android.speakerswire.repo.RepoNetworkResult
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.retrofitService

/**
 * Repository class for Feedback
 */
class FeedbackRepository private constructor(): BaseRepository() {

    companion object {
        /**
         * Creates instance of [FeedbackRepository]
         * @return [FeedbackRepository] object
         */
        fun create() = FeedbackRepository()
    }

    /**
     * Calls get feedback items API and returns [FeedbackNwModel]
     * @param feedbackType Type of feedback
     * @param feedbackSubType Sub type of feedback
     * @param languageCode Language of feedback
     * @return Nullable [FeedbackNwModel] object
     */
    suspend fun getFeedbackItems(feedbackType: String, feedbackSubType: String, languageCode: String) : FeedbackNwModel? {

        // Any exception, including a failed cast of the result, is logged and ends in a null
        // return instead of reaching the caller.
        try {
            val call = retrofitService.getFeedbackItems(
                type = feedbackType,
                subType = feedbackSubType,
                languageCode = languageCode
            )
            val response: RepoNetworkResult<*> = callAPI(call)
            return response.response.data as FeedbackNwModel?
        } catch (e : Exception) {
            Logger.logError(e)
        }

        return null
    }

    /**
     * Calls post feedback API and returns success/failure
     * @param feedback Feedback object to be posted
     * @return Boolean success/failure
     */
    suspend fun postFeedback(feedback: SubmitFeedbackNwModel) : Boolean {
        // A thrown exception also returns false, so callers cannot tell a failed call apart from a
        // rejected submission.
        try {
            val call = retrofitService.postFeedback(feedback)
            val response: RepoNetworkResult<*> = callAPI(call)
            // Only the status codes 2000 and 200 count as success. Any other value falls
            // through to false.
            if (response.response.statusCode == 2000 || response.response.statusCode == 200)
                return true
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return false
    }
}
