/*
 * Maps the EntryFeeType ordinal of PAID to case number 1 for switch branching. Every other
 * constant stays 0 and so matches no case.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel;

/** Ordinal lookup table for switches over {@link EntryFeeType}. */
public final class GameUiModelSwitchMap {
    public static final int[] $SwitchMap$com$privetec$android$speakerswire$games$liveGameDashboard$uimodel$EntryFeeType = new int[EntryFeeType.values().length];

    static {
        $SwitchMap$com$privetec$android$speakerswire$games$liveGameDashboard$uimodel$EntryFeeType[EntryFeeType.PAID.ordinal()] = 1;
    }
}
