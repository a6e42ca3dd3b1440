/*
 * Maps ContestWinnerActivity.ViewState ordinals to case numbers, LOADING to 1 and DATA_AVAILABLE
 * to 2, so switches on the view state branch on fixed ints. Other constants stay 0 and match no
 * case.
 */
package com.privetec.android.speakerswire.games.p2p.winner.activity;

/** Ordinal lookup table for switches over {@link ContestWinnerActivity.ViewState}. */
public final class WinnerStateSwitchMap {
    public static final int[] $SwitchMap$com$privetec$android$speakerswire$games$p2p$winner$activity$ContestWinnerActivity$ViewState = new int[ContestWinnerActivity.ViewState.values().length];

    static {
        $SwitchMap$com$privetec$android$speakerswire$games$p2p$winner$activity$ContestWinnerActivity$ViewState[ContestWinnerActivity.ViewState.LOADING.ordinal()] = 1;
        $SwitchMap$com$privetec$android$speakerswire$games$p2p$winner$activity$ContestWinnerActivity$ViewState[ContestWinnerActivity.ViewState.DATA_AVAILABLE.ordinal()] = 2;
    }
}
