package com.privetec.android.speakerswire.games.trivia.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.common.models.InGameRewardModel
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.views.InGameRewardUiModel

/**
 * Run a block after delay on a new Handler
 */
fun runDelayed(delayMillis: Long, body: () -> Unit) {
    // The no-argument Handler binds to the calling thread's Looper, so the caller needs one; the
    // post cannot be cancelled because the handler is not returned.
    val handler = Handler()
    handler.postDelayed({ body() }, delayMillis)
}

/**
 * Share a simple text/plain message through a chooser
 */
fun Context.shareText(message: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, message)
    intent.type = "text/plain"
    startActivity(
        Intent.createChooser(intent, resources.getString(R.string.share_via))
    )
}

/**
 *  Map reward type to an icon resource
 */
private fun rewardIcon(type: String): Int {
    // Case-insensitive; every type other than "Balance" gets the green like icon.
    return if (type.equals("Balance", ignoreCase = true)) R.drawable.ic_swoo_coin_svg else R.drawable.ic_like_green_svg
}

/**
 *  Build the reward text: replace placeholders with provided values
 *  and divide the value by the factor for non-fixed balance rewards.
 *
 *  @param model  the in-game reward model
 *  @param currencyCode  active currency code
 *  @param coinCurrencyFactor  divisor applied to non-fixed balance values
 */
private fun buildRewardText(model: InGameRewardModel, currencyCode: String, coinCurrencyFactor: Long): String {
    // The type and subtype checks ignore case, but the placeholder replacements match case
    // exactly.
    return if (model.type.equals("Balance", ignoreCase = true)) {
        if (model.subtype.equals("Fixed", ignoreCase = true)) {
            // fixed balance text uses raw value and currency
            model.rewardText
                .replace("\${rewardValue}", model.value.toString(), ignoreCase = false)
                .replace("\${currency}", currencyCode, ignoreCase = false)
        } else {
            // variable (or other) balance uses converted value (divide by factor) then currency
            val valueToUse = model.value / coinCurrencyFactor
            model.rewardText
                .replace("\${rewardValue}", valueToUse.toString(), ignoreCase = false)
                .replace("\${currency}", currencyCode, ignoreCase = false)
        }
    } else {
        // non-balance rewards simply insert the numeric value
        model.rewardText.replace("\${rewardValue}", model.value.toString(), ignoreCase = false)
    }
}

/**
 * Convert an InGameRewardModel (service/network model) into an InGameRewardUiModel
 *
 * @param model reward network model
 * @param coinCurrencyFactor divisor applied to non-fixed balance values
 * @param currencyCode currency code string
 */
fun toRewardItem(model: InGameRewardModel, coinCurrencyFactor: Long, currencyCode: String): InGameRewardUiModel {
    val icon = rewardIcon(model.type)
    val text = buildRewardText(model, currencyCode, coinCurrencyFactor)
    return InGameRewardUiModel(icon, text)
}

/**
 * Find the user preferred language among the supported languages
 * (returns first match or null).
 *
 * @param supportedList list returned from server
 * @return language code or null
 */
fun findPreferredLanguage(supportedList: java.util.ArrayList<GameLanguageModel>?): String? {
    // An empty stored code means no preference, and null is returned.
    val preferredCode = AppPreferences.getString("USER_PREFERRED_TRIVIA_GAME_LANGUAGE")
    if (preferredCode.isNotEmpty() && supportedList != null) {
        for (lang in supportedList) {
            val langCode = lang.code
            // Returns the server's spelling of the code, which can differ in case from the stored
            // one.
            if (langCode != null && langCode.isNotEmpty() && langCode.equals(preferredCode, ignoreCase = true)) {
                return langCode
            }
        }
    }
    return null
}

/**
 * Correct wins over attempted, so a correct answer never shows the wrong-answer drawable.
 */
fun progressDrawable(isAnswerCorrect : Boolean, isAttempted : Boolean) = if (isAnswerCorrect)
    R.drawable.progress_right_answer
else if (isAttempted)
    R.drawable.progress_wrong_answer
else
    R.drawable.progress_no_answer
