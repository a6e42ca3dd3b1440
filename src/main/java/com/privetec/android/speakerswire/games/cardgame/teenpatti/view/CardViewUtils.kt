/*
 * Provides view helpers and data conversion for the Teen Patti card screen. A card flips by
 * shrinking its scaleX to zero, swapping the image at that midpoint, then growing back. Card faces
 * come from a URL template with suit and rank placeholders, and preloadCardImages fills Glide's
 * disk cache so that loadCardImage can read from the cache only. parseGameConfig checks the
 * game-type details and builds TeenPattiData; fetchRoundResult decrypts, parses and checks a round
 * payload and builds TeenPattiRoundDetails. Each returns a Pair of either (result, null) or (null,
 * code), with code 1 for config and 2 for round results.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Base64
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.TeenPattiEvents
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.games.SwooJNIInterface
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardRoundsItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.FlipCardsToShowItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiData
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiRoundDetails
import com.privetec.android.speakerswire.games.common.support.md5
import com.privetec.android.speakerswire.models.game.CardGameTypeDetails
import com.privetec.android.speakerswire.models.game.CardRounds
import com.privetec.android.speakerswire.models.teenpatti.CardsNwItem
import com.privetec.android.speakerswire.models.teenpatti.FlipCardsToShowNwItem
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiNwRoundDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.util.playAnimation
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.secondsToMillis
import com.makeramen.roundedimageview.RoundedImageView
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Runs two 200 ms animations, one after the other, so a flip takes about 400 ms. The first
 * squashes the view to zero width, and its end listener sets resId and then starts the second,
 * which expands the view again.
 */
fun RoundedImageView.flipCardImage(resId: Int = R.drawable.card_teenpatti_a) {
    val animator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
    val animatorBack = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)

    animator.interpolator = DecelerateInterpolator()
    animatorBack.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The image changes while scaleX is 0, so the viewer never sees the switch.
            this@flipCardImage.setImageResource(resId)
            animatorBack.start()
        }
    })

    animator.start()
    animator.setDuration(200)
    animatorBack.setDuration(200)
}

fun RoundedImageView.flipCardFromUrl(card: CardsItem, url: String) {
    val animator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
    val animatorBack = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)

    animator.interpolator = DecelerateInterpolator()
    animatorBack.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // If building the image request throws, the error is logged and the card still
            // expands, showing whatever image it already had.
            try {
                this@flipCardFromUrl.loadCardImage(card, url)
            } catch (ex: java.lang.Exception) {
                Logger.logError(ex)
            }
            animatorBack.start()
        }
    })

    animator.start()
    animator.setDuration(200)
    animatorBack.setDuration(200)
}

/**
 * Queues one preload for each rank and suit pair, so 13 × 4 = 52 requests for each call. For
 * example, a template ".../${suit}/${rank}.png" with spade and A becomes ".../spade/A.png".
 */
fun Context.preloadCardImages(url: String) {
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    var ranks = arrayOf("2","3","4","5","6","7","8","9","10","A","J","Q","K")
    var suits = arrayOf("spade", "club", "diamond", "heart")

    for (rank in ranks) {
        for (suit in suits) {
            // The escaped dollar sign makes these literal "${suit}" and "${rank}" text, not Kotlin
            // string templates.
            val finalUrl = url
                    .replace("\${suit}", suit)
                    .replace("\${rank}", rank)

            Glide.with(this)
                    .asBitmap()
                    .load(finalUrl)
                    .apply(options)
                    .preload()
        }
    }
}

fun LottieAnimationView.playRoundWin() {
    playAnimation(R.raw.lottie_round_won, false)
}

fun LottieAnimationView.playRoundLoss() {
    playAnimation(R.raw.lottie_round_lose, false)
}

fun ImageView.loadCardImage(card: CardsItem, url: String) {
    // Lowercases the suit to match the lowercase suit names used when preloading. The rank is used
    // as given, so it must match spellings such as "10" or "A" for the URLs to agree.
    val suit = card.suit.toLowerCase()
    val finalUrl = url
            .replace("\${suit}", suit)
            .replace("\${rank}", card.rank)

    // Because onlyRetrieveFromCache is true, a card that was not cached earlier is never fetched
    // from the network here, and the placeholder shows while the request runs.
    GlideUtil
            .with(context)
            .load(finalUrl)
            .optionalCenterCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.teenpatti_card_placeholder)
            .onlyRetrieveFromCache(true)
            .priority(com.bumptech.glide.Priority.IMMEDIATE)
            .into(this)
}

/**
 * Returns Pair(null, 1) as soon as any required detail is missing. The result needs exactly three
 * complete score buckets and one complete round for each of roundsCount.
 */
fun parseGameConfig(model: GameInfoModel<CardGameTypeDetails>, gameStatus: String): Pair<TeenPattiData?, Int?> {
    val details = model.gameTypeDetails ?: return Pair(null,1)
    val gameId = details.gameId ?: return Pair(null,1)
    val userType = model.streamContentType.firstNonNull("HOST")
    val roundsCount = details.roundsCount ?: return Pair(null,1)
    val subRoundDuration = details.subRoundDuration ?: return Pair(null,1)
    val pointsPerLife = details.pointsPerLife ?: return Pair(null,1)
    val lifeConsumptionPointsThreshold = details.lifeConsumptionPointsThreshold ?: return Pair(null,1)
    val blindBetMultiplier = details.blindBetMultiplier ?: return Pair(null,1)
    val seenBetMultiplier = details.seenBetMultiplier ?: return Pair(null,1)
    val waitTimeBeforeRound = details.waitTimeBeforeRound ?: return Pair(null,1)
    val waitTimeAfterRound = details.waitTimeAfterRound ?: return Pair(null,1)
    // Only pollingFreq (15 seconds) and joinThreshold (0) have defaults. Every other field is
    // required.
    val pollingFreq = details.pollingFreq ?: 15L
    val joinThreshold = details.joinThreshold ?: 0L
    val initialPointsReward = details.initialPointsReward ?: return Pair(null,1)
    val lifeConsumeBefore = details.lifeConsumeBefore ?: return Pair(null,1)
    val lifeConsumeAfter = details.lifeConsumeAfter ?: return Pair(null,1)
    val maxLivesPerGame = details.maxLivesPerGame ?: return Pair(null,1)
    val numberOfPlayer1Cards = details.numberOfPlayer1Cards ?: return Pair(null,1)
    val numberOfFlipCards = details.numberOfFlipCards ?: return Pair(null,1)
    val numberOfPlayer2Cards = details.numberOfPlayer2Cards ?: return Pair(null,1)
    val cardsBaseUrl = details.cardsBaseUrl ?: return Pair(null,1)
    val fillerDuration = details.fillerDuration ?: return Pair(null,1)
    val subRoundFillerDuration = details.subRoundFillerDuration ?: return Pair(null,1)
    // Buckets that lack any of the four fields are dropped before counting. For example, four
    // buckets where one has no amount leave three, which passes.
    val scoreBuckets = details.scoreBuckets?.filter {
        it?.bucketId != null && it.amount != null && it.minScore != null && it.maxScore != null
    } ?: return Pair(null,1)
    if (scoreBuckets.isEmpty() || scoreBuckets.size != 3) return Pair(null,1)
    val cardRounds: List<CardRounds> = details.rounds?.filter {
        it?.roundNumber != null && it.maxBetPoints != null && it.minBetPoints != null && it.roundBetScaleInterval != null && it.subRoundNumber != null
    } ?: return Pair(null,1)
    // The count is taken after filtering. For example, roundsCount 5 with one incomplete round
    // leaves 4, so the call fails with code 1.
    if (cardRounds.isEmpty() || cardRounds.size != roundsCount) return Pair(null,1)

    // Each timing value goes through secondsToMillis. Buckets are sorted ascending by minScore and
    // rounds by roundNumber, so later code can rely on that order.
    val teenPattiData = TeenPattiData(gameId, gameStatus,
            userType, roundsCount, subRoundDuration.secondsToMillis(), pointsPerLife, lifeConsumptionPointsThreshold,
            blindBetMultiplier, seenBetMultiplier, waitTimeBeforeRound.secondsToMillis(),
            waitTimeAfterRound.secondsToMillis(), pollingFreq.secondsToMillis(), initialPointsReward,
            lifeConsumeAfter, lifeConsumeBefore, maxLivesPerGame, numberOfPlayer1Cards, numberOfFlipCards,
            numberOfPlayer2Cards, cardsBaseUrl, fillerDuration.secondsToMillis(),
            subRoundFillerDuration.secondsToMillis(), joinThreshold.secondsToMillis(),
            scoreBuckets.sortedBy { it.minScore }.toMutableList(), cardRounds.sortedBy { it.roundNumber }.toMutableList(), model.startTime)

    return Pair(teenPattiData, null)
}

/**
 * A null payload, a decryption failure, bad JSON, a missing points balance or no usable rounds
 * each give Pair(null, 2).
 */
suspend fun fetchRoundResult(encryptedPayload: String?, keySeed: String): Pair<TeenPattiRoundDetails?, Int?> {
    encryptedPayload ?: return Pair(null, 2)
    val secureKey = AppPreferences.secureKey
    val swooJNIInterface = SwooJNIInterface()
    // Builds the key from keySeed and the stored secure key with a native call. The md5 bytes of
    // that result then serve as the AES key for decryptPayload.
    val fullKey: String = swooJNIInterface.formatWithSeparator(keySeed.toByteArray(), secureKey.toByteArray())
    val md5Key: ByteArray = md5(fullKey)
    val jsonString: String
    jsonString = try {
        decryptPayload(encryptedPayload, md5Key)
    } catch (ex: Exception) {
        // Only decryption failures are sent to analytics, and the event includes keySeed. Parse
        // failures return code 2 without tracking.
        TeenPattiEvents.trackDecryptionFailed(keySeed)
        return Pair(null, 2)
    }
    val rawData = try {
        gsonInstance.fromJson(jsonString, TeenPattiNwRoundDetails::class.java)
    } catch (ex: Exception) {
        null
    } ?: return Pair(null, 2)

    val pointsBalance = rawData.userPointsBalance ?: return Pair(null, 2)

    // Rounds that lack isWinner or roundNumber, or whose flip, flip-to-show or player1 lists are
    // null, empty or have incomplete entries, are dropped without failing the call. player2Cards
    // may be null or empty, but any entries it has need a rank and a suit.
    val rawRounds = rawData.rounds?.filter {
        it?.isWinner != null && it.flipCards != null && hasCardsWithValues(it.flipCards!!) &&
                it.flipCardsToShow != null && hasFlipCardsWithValues(it.flipCardsToShow!!) && it.player1Cards != null &&
                hasCardsWithValues(it.player1Cards!!) && it.roundNumber != null &&
                (it.player2Cards?.all { c -> c?.rank != null && c.suit != null } ?: true)
    }?.sortedBy { it?.roundNumber } ?: return Pair(null, 2)

    // The call fails only when every round was dropped.
    if (rawRounds.isEmpty()) return Pair(null, 2)

    // The non-null assertions here rely on the filter above, which has already checked each of
    // these fields.
    val result = rawRounds.map {
        CardRoundsItem(
                it!!.isWinner!!,
                it.roundNumber!!,
                toFlipCards(it.flipCardsToShow!!),
                toCardModels(it.flipCards!!),
                toCardModels(it.player1Cards!!),
                toCards(it.player2Cards))
    }
    return Pair(TeenPattiRoundDetails(pointsBalance, result), null)
}

/**
 * The decoded bytes hold the IV in the first cipher.blockSize bytes and the ciphertext after it.
 * For AES that block size is 16, so 48 decoded bytes give a 16-byte IV and 32 bytes of ciphertext.
 * Because CFB uses no padding, the 32 bytes decrypt to 32 bytes of text. Input shorter than the
 * block size makes copyOfRange throw, and the caller turns that into code 2.
 */
private fun decryptPayload(encrypted: String, key: ByteArray): String {
    val decodedBytes = Base64.decode(encrypted, Base64.DEFAULT)
    val keySpec = SecretKeySpec(key, "AES")
    val cipher = Cipher.getInstance("AES/CFB/NoPadding")
    val ivSpec = IvParameterSpec(decodedBytes.copyOf(cipher.blockSize))
    val payload = decodedBytes.copyOfRange(cipher.blockSize, decodedBytes.size)
    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
    return String(cipher.doFinal(payload), StandardCharsets.UTF_8)
}

/**
 * A null list becomes an empty list, which lets player2Cards be absent.
 */
fun toCards(cards: List<CardsNwItem?>?): List<CardsItem> {
    cards ?: return ArrayList()

    return toCardModels(cards)
}

/**
 * Asserts that each entry and its fields are non-null, so callers must check the list with
 * hasFlipCardsWithValues first or this throws.
 */
fun toFlipCards(flipCardsToShowNw: List<FlipCardsToShowNwItem?>): List<FlipCardsToShowItem> {
    val result = ArrayList<FlipCardsToShowItem>()
    for (it in flipCardsToShowNw) {
        val flipCardsToShowItem = FlipCardsToShowItem(it!!.subRoundNumber!!, it.count!!)
        result.add(flipCardsToShowItem)
    }
    return result
}

/**
 * Asserts that each entry has a rank and a suit, so lists must first pass hasCardsWithValues or an
 * equal check.
 */
fun toCardModels(cardsNw: List<CardsNwItem?>): List<CardsItem> {
    val result = ArrayList<CardsItem>()
    for (it in cardsNw) {
        val cardsItem = CardsItem(it!!.rank!!, it.suit!!)
        result.add(cardsItem)
    }
    return result
}

/**
 * Returns false for an empty list as well as for any null entry or any entry with a missing field.
 */
fun hasCardsWithValues(flipCards: List<CardsNwItem?>): Boolean {
    return flipCards.isNotEmpty() && flipCards.all {
        it?.rank != null && it.suit != null
    }
}

/**
 * Like hasCardsWithValues but for flip-count entries: the list must be non-empty, and every entry
 * needs a count and a subRoundNumber.
 */
fun hasFlipCardsWithValues(flipCardsToShow: List<FlipCardsToShowNwItem?>): Boolean {
    return flipCardsToShow.isNotEmpty() && flipCardsToShow.all {
        it?.count != null && it.subRoundNumber != null
    }
}
