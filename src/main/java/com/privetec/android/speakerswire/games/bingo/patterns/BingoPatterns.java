/*
 * Defines bingo cell patterns as lists of cell indices. patternsByMask keys them by the single-bit
 * masks 1, 2, 4, 8 and 16, and maskByIndex maps pattern numbers 1 to 5 onto those masks. For
 * example, pattern number 3 maps to mask 4, which finds thirdRow.
 */
package com.privetec.android.speakerswire.games.bingo.patterns;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.privetec.android.speakerswire.util.ExtKtKt;

import java.util.ArrayList;
import java.util.Arrays;

public class BingoPatterns {

    public static final ArrayList<Integer> firstRow = ExtKtKt.rangeList(0, 5);
    public static final ArrayList<Integer> secondRow = ExtKtKt.rangeList(6, 11);
    public static final ArrayList<Integer> thirdRow = ExtKtKt.rangeList(12, 17);
    /**
     * Holds the start and end bounds that were passed for firstRow and thirdRow.
     */
    public static ArrayList<Integer> cornerCells = new ArrayList<>(Arrays.asList(0, 5, 17, 12));
    private static final ArrayList<Integer> allCells = ExtKtKt.rangeList(0, 17);
    public static final ArrayList<Integer> bitMasks = new ArrayList<>(Arrays.asList(1, 2, 4, 8, 16));

    public static SparseArray<ArrayList<Integer>> patternsByMask = new SparseArray<>();
    public static SparseIntArray maskByIndex = new SparseIntArray();

    static {
        // Only single bits are keys, so a combined mask such as 5 finds no entry. The lists are
        // stored by reference, so changing a row list changes its pattern.
        patternsByMask.append(1, firstRow);
        patternsByMask.append(2, secondRow);
        patternsByMask.append(4, thirdRow);
        patternsByMask.append(8, cornerCells);
        patternsByMask.append(16, allCells);

        maskByIndex.append(1, 1);
        maskByIndex.append(2, 2);
        maskByIndex.append(3, 4);
        maskByIndex.append(4, 8);
        maskByIndex.append(5, 16);

    }

}
