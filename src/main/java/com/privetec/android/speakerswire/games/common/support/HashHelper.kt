/*
 * Provides top-level helpers for four jobs: deriving a key, gating video ads, formatting prize
 * text and running a block under a time threshold. To derive a key, the stored secure key and two
 * parameters go through a native bridge, and the returned string is MD5-hashed and rendered as
 * upper-case hex. The secure key and the bridge are shared private state. Both are created once,
 * on first use by buildSecureKey or hashWithJni, so AppPreferences must be ready before that first
 * call. Ad gating reads per-game remote settings plus stored timestamps.
 */
package com.privetec.android.speakerswire.games.common.support

import android.os.Parcelable
import android.text.format.DateUtils
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.games.SwooJNIInterface
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.getCurrencyString
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toIntOrZero
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

// Lazily initialized secure key and JNI bridge
private val secureKeyLazy = lazy { AppPreferences.secureKey }
/**
 * Construction is deferred until the jni getter is first read, and the same bridge instance then
 * serves every later call.
 */
private val jniLazy = lazy { SwooJNIInterface() }

/**
 * Builds a secure key using JNI + MD5.
 */
fun buildSecureKey(param1: String, param2: String): String {
    // Strings are turned into bytes with the platform default charset before crossing into native
    // code.
    val result = jni.stringFromJNI(
        secureKey.toByteArray(),
        param1.toByteArray(),
        param2.toByteArray()
    )
    // An MD5 digest is always 16 bytes, so the key is always 32 hex characters.
    return toHex(md5(result))
}

/**
 * Performs MD5 hashing on a string and returns the bytes.
 */
fun md5(key: String): ByteArray {
    // A fresh MessageDigest is taken per call because instances hold state and are not
    // thread-safe.
    val md = MessageDigest.getInstance("MD5")
    md.update(key.toByteArray())
    return md.digest()
}

/**
 * Converts bytes to an upper-case hex string.
 */
fun toHex(digest: ByteArray): String = buildString {
    for (byte in digest) {
        // Two-digit padding keeps each byte at width two: 10 gives "0A". Negative bytes print
        // unsigned, so -1 gives "FF".
        val hex = String.format("%02X", byte)
        append(hex)
    }
}

/**
 * Combines the hash and input using JNI.
 */
fun hashWithJni(hash: String, input: String): String {
    return jni.stringWithSep(hash.toByteArray(), input.toByteArray())
}

fun containsGameTag(tags: Set<String>, gameType: String, tagFormat: String): Boolean {
    // The literal "${GAME_TYPE}" placeholder is replaced. For example, "AD_${GAME_TYPE}" with
    // "bingo" gives "AD_BINGO", and any tag merely containing it matches.
    val tag = tagFormat.replace("\${GAME_TYPE}", gameType.uppercase(Locale.ROOT))
    return tags.any { it.contains(tag) }
}

fun shouldShowVideoAd(gameType: String): Boolean {
    val enabled = isSlotEnabled(gameType, "feedPage_video_ad")
    if (!enabled) {
        return false
    }
    val lastAdTime = AppPreferences.getLong("LAST_VIDEO_AD_TIME", 0L)
    // Both a missing key and a stored 0 end up as a one-day interval.
    val expiryTinme = AppPreferences.getLong("VIDEO_REWARD_EXPIRY_TIME", DateUtils.DAY_IN_MILLIS)
    val validTime = when{
        expiryTinme != 0L -> expiryTinme
        else -> DateUtils.DAY_IN_MILLIS
    }
    // No recorded ad (zero or negative) lets the ad show at once.
    if (lastAdTime > 0L) {
        val timeSinceLastAD = System.currentTimeMillis() - lastAdTime
        // A last ad 2 hours old against a one-day interval returns false.
        return timeSinceLastAD >= validTime
    }
    return true
}

fun isSlotEnabled(gameType: String, slotType: String): Boolean {
    // A null game list counts as empty, so every slot is then disabled.
    val supportedGames = FirebaseConfigManager.getAdGamesData().games ?: emptyList()
    supportedGames.forEach { setting ->
        if (gameType.equals(setting.gameType, ignoreCase = true)) {
            // Only "invitePage_video_ad" reads the invite flag; any other slot name reads the feed
            // flag. Null options give false.
            val enabled = when (slotType) {
                "invitePage_video_ad" -> setting.options?.enableRewardOptionInviteEarnPage.orFalse()
                else -> setting.options?.enableRewardOptionFeedpage.orFalse()
            }
            // The first case-insensitive match decides, and later entries for the same game are
            // ignored.
            return enabled
        }
    }
    return false
}

fun getDisplayName(model: GameInfoModel<Parcelable>?): String {
    val displayPrize = model?.genericPrize
    if(!displayPrize.isNullOrEmpty()) {
        return displayPrize
    } else {
        // Without a generic prize, the currency string and the amount are joined. A zero amount
        // shows "--".
        return "${model?.currency.getCurrencyString()} ${formatAmount(model?.prizeMoney.toIntOrZero().toLong())}"
    }
}

fun formatAmount(amount: Long): String {
    try {
        if(amount == 0L) {
            return "--"
        }
        // US grouping turns 1234567 into "1,234,567".
        return NumberFormat.getIntegerInstance(Locale.US).format(amount)
    } catch (e: Exception) {
        // A formatting failure is logged and falls through to "--".
        Logger.logError(e)
    }
    return "--"
}

/**
 * Runs [block] when no timestamp is set or the elapsed time is still below the configured interval.
 */
fun runThrottled(lastTimestamp: Long, block: () -> Unit) {
    val now = System.currentTimeMillis()
    val elapsed = now - lastTimestamp
    val interval = FirebaseConfigManager.getAdInterstitialStartThreshold()
    // With a threshold of 60000, a timestamp 30000 ms old runs the block, but one 90000 ms old
    // does not.
    if (lastTimestamp == 0L || elapsed < interval) block()
}

// Getter accessors using lazy
private val secureKey get() = secureKeyLazy.value
private val jni get() = jniLazy.value
