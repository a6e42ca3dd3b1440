/*
 * Maps each Paint.Align ordinal to a case number (LEFT 1, CENTER 2, RIGHT 3) so a switch can
 * branch on a fixed int. Any constant that is not listed stays 0.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views;

import android.graphics.Paint;

/** Ordinal lookup table for switches over {@link Paint.Align}. */
public final class PaintAlignSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align = new int[Paint.Align.values().length];

    static {
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.LEFT.ordinal()] = 1;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.CENTER.ordinal()] = 2;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.RIGHT.ordinal()] = 3;
    }
}
