/*
 * A closed set of post-game actions, so a when over it can be exhaustive. NoOp means no action.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

sealed class PostGameOption {

    class RingerOptIn(
            val gameType: String,
            val gameTime: Long
    ): PostGameOption()

    object RateUs : PostGameOption()
    class Feedback(val args: FeedbackArgsModel) : PostGameOption()
    object NoOp : PostGameOption()

}
