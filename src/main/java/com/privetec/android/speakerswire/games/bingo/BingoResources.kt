/*
 * Holds bingo presentation helpers: LottieAnimationView extensions that each play one raw
 * animation through the shared playAnimation helper, a lookup from claim-type ordinal to label and
 * icon, alternating card backgrounds, and a clamped index decrement. The functions keep no state.
 */
package com.privetec.android.speakerswire.games.bingo

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.playAnimation

fun LottieAnimationView.playPresentingCard() {
    playAnimation(R.raw.lottie_bingo_presenting_card, false)
}

fun LottieAnimationView.playBottomRow() {
    playAnimation(R.raw.lottie_bottom_row, false)
}

fun LottieAnimationView.playFullHouse() {
    playAnimation(R.raw.lottie_full_house, false)
}


fun LottieAnimationView.playMiddleRow() {
    playAnimation(R.raw.lottie_middle_row, false)
}


fun LottieAnimationView.playTopRow() {
    playAnimation(R.raw.lottie_top_row, false)
}


fun LottieAnimationView.playAllCorners() {
    playAnimation(R.raw.lottie_all_corners, false)
}


fun LottieAnimationView.playLifeUsed() {
    playAnimation(R.raw.lottie_life_used, false)
}


fun LottieAnimationView.playClaimAlready() {
    playAnimation(R.raw.lottie_claim_already, false)
}


fun LottieAnimationView.playTimesUp() {
    playAnimation(R.raw.lottie_times_up, false)
}


fun LottieAnimationView.playWrongClaim() {
    playAnimation(R.raw.lottie_wrong_claim, false)
}


fun LottieAnimationView.playCandyMix() {
    playAnimation(R.raw.lottie_candy_mix, true)
}


fun LottieAnimationView.playGameEnded() {
    playAnimation(R.raw.lottie_game_ended, false)
}


fun LottieAnimationView.playShowLife() {
    playAnimation(R.raw.lottie_show_life, false)
}


fun LottieAnimationView.playOnSelectLife() {
    playAnimation(R.raw.lottie_on_select_life, true)
}


/**
 * Hides the view before starting the close animation, then disables it so it no longer responds to
 * clicks.
 */
fun LottieAnimationView.playCloseLife() {
    hide()
    playAnimation(R.raw.lottie_close_life, false)
    this.isEnabled = false
}


fun LottieAnimationView.playSpentAllCredits() {
    playAnimation(R.raw.lottie_spent_all_credits, false)
}


fun LottieAnimationView.playSingleWaveHolder() {
    playAnimation(R.raw.lottie_single_wave_holder, true)
}

/**
 * Takes ordinals 1 to 5, not the claim bits 1, 2, 4, 8, 16 used in BingoCardUtils, so here 3 is
 * bottom row and 4 is all corners. It returns the string resource, then the drawable resource, and
 * throws IllegalStateException for any other value.
 */
fun getClaimTypeResources(claimType: Int): Array<Int> =
    when(claimType) {
        1 -> arrayOf(R.string.claim_type_top_row, R.drawable.ic_top_row)
        2 -> arrayOf(R.string.claim_type_middle_row, R.drawable.ic_middle_row)
        3 -> arrayOf(R.string.claim_type_bottom_row, R.drawable.ic_bottom_row)
        4 -> arrayOf(R.string.claim_type_all_corners, R.drawable.ic_all_corners)
        5 -> arrayOf(R.string.claim_type_full_house, R.drawable.ic_full_house)
        else -> throw IllegalStateException("The range is only 1 to 5")
    }

/**
 * Even positions get yellow and odd positions get green, so neighbouring cards alternate.
 */
fun getCardBackground(position: Int, context: Context): Drawable? =
    if (position % 2 == 0)
        ContextCompat.getDrawable(context, R.drawable.background_yellow_3_radius6)
    else
        ContextCompat.getDrawable(context, R.drawable.background_green_3_radius6)

/**
 * -2 passes through unchanged, 0 and -1 clamp to 0, and any other value drops by one, so 5 gives
 * 4.
 */
fun Int.decrementPositionIndex(): Int =
    when(this) {
        -2 -> -2
        0,-1 -> 0
        else -> this - 1
    }
