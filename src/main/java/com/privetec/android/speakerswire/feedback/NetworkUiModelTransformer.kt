package com.privetec.android.speakerswire.feedback

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.feedback.models.network.FeedbackItemNwModel
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackUiModel

/**
 * Class to transform feedback network model to feedback UI model
 */
class NetworkUiModelTransformer private constructor() {
    companion object {
        fun create(): NetworkUiModelTransformer {
            return NetworkUiModelTransformer()
        }
    }

    /**
     * Transforms network model of feedback to UI model
     */
    fun createFeedbackModel(title: String?, subtitle: String?,
                            enableComments: Boolean?, commentsHint: String): FeedbackUiModel? {
        // Title and subtitle are both required. Without either, no model is built and the caller
        // skips the items.
        if (title == null || subtitle == null) return null
        // Comments default to enabled when the server omits the flag.
        return FeedbackUiModel(title, subtitle, enableComments ?: true, commentsHint)
    }

    /**
     * Convert [FeedbackItemNwModel] to [FeedbackItemUiModel]
     */
    fun toUiModels(list: ArrayList<FeedbackItemNwModel?>?): ArrayList<FeedbackItemUiModel>? {
        val resultList = ArrayList<FeedbackItemUiModel>()
        list?.forEach {
            if (it == null) return@forEach
            val id = it.id
            val name = it.name
            val widgetType = it.widgetType
            // Null entries and items missing id, name or widget type are dropped without any
            // error.
            if (id != null && name != null && widgetType != null) {
                val widgetLayout = getLayoutResForType(widgetType)
                // Widget types with no layout are dropped too, so only LIKE_DISLIKE items survive.
                if (widgetLayout != null) resultList.add(FeedbackItemUiModel(id, name, widgetLayout))
            }
        }
        // An empty result becomes null. For example, three items that all have unknown types yield
        // null, the same as a missing list.
        return if (resultList.isEmpty()) null else resultList
    }

    /**
     * Layout resource for a widget type, or null if the type is not supported
     */
    private fun getLayoutResForType(type: String): Int?
            = when (type) {
        "LIKE_DISLIKE" -> R.layout.item_feedback_like_dislike
        else -> null
    }
}
