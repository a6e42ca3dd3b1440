package com.privetec.android.speakerswire.games.livegames.landing.models

/**
 * Config entries are matched to these constant names without regard to case, so renaming one
 * breaks that match.
 */
enum class UserGameProp {
    SwooChallenges,
    ReferAndEarn
}
