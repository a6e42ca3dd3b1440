/*
 * Holds two ordinal-to-case tables for switches on landing-screen enums. UserGameProp maps
 * SwooChallenges to 1 and ReferAndEarn to 2, and GameTypeProp maps Help, HowToPlay and Leaderboard
 * to 1, 2 and 3. Constants that are not listed keep 0, which matches no case.
 */
package com.privetec.android.speakerswire.games.livegames.landing;

import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypeProp;
import com.privetec.android.speakerswire.games.livegames.landing.models.UserGameProp;

/** Ordinal lookup tables for switches over {@link UserGameProp} and {@link GameTypeProp}. */
public final class LandingSwitchMap {
    public static final int[] $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$UserGameProp = new int[UserGameProp.values().length];
    public static final int[] $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$GameTypeProp;

    static {
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$UserGameProp[UserGameProp.SwooChallenges.ordinal()] = 1;
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$UserGameProp[UserGameProp.ReferAndEarn.ordinal()] = 2;
        // This table is created in the static block rather than at its declaration, so it must be
        // built before its entries are filled. Both steps run once, when the class is first
        // initialized.
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$GameTypeProp = new int[GameTypeProp.values().length];
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$GameTypeProp[GameTypeProp.Help.ordinal()] = 1;
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$GameTypeProp[GameTypeProp.HowToPlay.ordinal()] = 2;
        $SwitchMap$com$privetec$android$speakerswire$games$livegames$landing$models$GameTypeProp[GameTypeProp.Leaderboard.ordinal()] = 3;
    }
}
