/*
 * Turns a stored bingo game record into card UI models and answers questions about its claims, all
 * through static helpers on the companion. The grid and the call sequence are stored as ';'-joined
 * integers. Cell states and the life position are bitmasks with bit n for grid position n, and
 * claims is a mask of claim-type bits. In each of these, -1 means unset. buildCardUi fills
 * MetaData with per-claim-type position lists, and isClaimPending and isClaimTypeEmpty read those
 * pruned lists.
 */
package com.privetec.android.speakerswire.games.bingo

import android.util.SparseArray
import com.privetec.android.speakerswire.db.entity.BingoGameEntity
import com.privetec.android.speakerswire.games.bingo.model.ui.BingoUIModel
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition
import com.privetec.android.speakerswire.games.bingo.model.ui.GridUIModel
import com.privetec.android.speakerswire.games.bingo.model.ui.MetaData
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.games.bingo.patterns.BingoPatterns
import com.privetec.android.speakerswire.util.toIntOrZero

class BingoCardUtils {

    companion object helper {

        /**
         * Returns null for a null entity. Each cell gets two flags, from testing its position bit
         * in lifePos and in cellStates, plus the claim bits whose patterns cover it.
         */
        fun buildCardUi(bingoGameEntity: BingoGameEntity?, allowedClaims: Int): BingoUIModel? {

            bingoGameEntity?.let {

                val gridDataStrings = parseGridString(bingoGameEntity.gridData)
                val gridDataUi = ArrayList<GridUIModel>()
                val metaData = MetaData(
                    bingoGameEntity.claims,
                    bingoGameEntity.cellStates,
                    bingoGameEntity.lifeConsumedPos,
                    parseGridString(bingoGameEntity.sequence),
                    buildClaimRangeMap(allowedClaims),
                    allowedClaims
                )

                var position = 0

                gridDataStrings.forEach { value: Int ->
                    val gridUIModel = GridUIModel(
                        value,
                        isPositionClaimable(position, value, metaData.lifePos),
                        computeClaimMask(metaData.claims, position, value),
                        isPositionClaimable(position, value, metaData.cellStates)
                    )

                    // Blank (-1) and selected cells are dropped from every allowed claim range, so
                    // each range ends up holding only positions still open.
                    if (gridUIModel.isSelected || value == -1) {
                        removePositionFromClaims(metaData, position)
                    }

                    gridDataUi.add(gridUIModel)
                    position++
                }

                return BingoUIModel(
                    CardDefinition(bingoGameEntity.cardNumber, bingoGameEntity.cardId, gridDataUi),
                    metaData
                )
            }

            return null
        }

        /**
         * Collects cell values, not positions, whose position bit is set in cellStates, in grid
         * order. Blank cells and unset cellStates add nothing.
         */
        fun getClaimablePositions(bingoEntity: BingoGameEntity): List<Int> {
            val gridData = parseGridString(bingoEntity.gridData)
            val claims = ArrayList<Int>(18)

            gridData.forEachIndexed { index, value ->
                if (isPositionClaimable(index, value, bingoEntity.cellStates)) {
                    claims.add(value)
                }
            }

            return claims
        }

        /**
         * Keeps each known pattern mask wholly contained in claimMask, so 17 keeps masks 1 and 16.
         * The ArrayList copy lets removePositionFromClaims prune positions without altering
         * BingoPatterns.patternsByMask.
         */
        private fun buildClaimRangeMap(claimMask: Int): SparseArray<ArrayList<Int>> {
            val bingoRanges = SparseArray<ArrayList<Int>>()
            BingoPatterns.bitMasks.forEach { bitmask ->
                if (claimMask and bitmask == bitmask) {
                    bingoRanges.append(
                        bitmask,
                        ArrayList(BingoPatterns.patternsByMask.get(bitmask))
                    )
                }
            }

            return bingoRanges
        }

        /**
         * Removes the position as a value, not an index, from the range of each claim type that
         * covers it and is enabled in allowedClaims. Only enabled types have a range in the map.
         */
        fun removePositionFromClaims(metaData: MetaData, position: Int) {
            val claimPatternForPosition = getClaimTypesForPosition(position)

            claimPatternForPosition.forEach { claimedType ->
                if (claimedType and metaData.allowedClaims == claimedType) {
                    metaData.allowedClaimsVsRange.get(claimedType).remove(position)
                }
            }
        }

        // 16 is the full house claim bit
        fun isClaimPending(metaData: MetaData): Boolean {
            // Returns false only when full house is allowed and exactly one full-house position is
            // still open.
            return (metaData.allowedClaims and 16) != 16
                    || metaData.allowedClaimsVsRange[16].size != 1
        }

        /**
         * A -1 value or mask gives false, so the all-bits-set -1 is never read as a mask. Position
         * 3 with cellStates 8 has bit 3 set, giving true.
         */
        private fun isPositionClaimable(position: Int, value: Int, cellStates: Int): Boolean =
            if (isUnset(value, cellStates))
                false
            else
                (1 shl position).let { test -> (cellStates and test) == test }

        /**
         * Takes each claim bit in claims whose pattern contains this position, so claims 17 gives
         * 17 on a first-row cell and 16 elsewhere.
         */
        private fun computeClaimMask(claims: Int, position: Int, value: Int): Int {
            return if (isUnset(value, claims))
                0
            else {
                var claimMask = 0
                BingoPatterns.bitMasks.forEach { bitmask ->
                    if (claims and bitmask == bitmask
                        && BingoPatterns.patternsByMask.get(bitmask).contains(position)
                    ) {
                        claimMask = claimMask or bitmask
                    }
                }

                claimMask
            }
        }

        // Claim bits: 1, 2 and 4 for the rows, 8 for the corners, 16 for every cell
        private fun getClaimTypesForPosition(position: Int): ArrayList<Int> {
            val claimTypes = ArrayList<Int>()

            if (BingoPatterns.firstRow.contains(position))
                claimTypes.add(1)
            if (BingoPatterns.secondRow.contains(position))
                claimTypes.add(2)
            if (BingoPatterns.thirdRow.contains(position))
                claimTypes.add(4)
            if (BingoPatterns.cornerCells.contains(position))
                claimTypes.add(8)
            // Full house is added for every position, so no position maps to an empty list.
            claimTypes.add(16)

            return claimTypes
        }

        fun countMarkedCells(metaData: MetaData): Int {
            return if (metaData.lifePos == -1)
                0
            else
                countBits(metaData.lifePos)
        }

        /**
         * Reverses the joinToString(";") in createBingoEntity. A piece that is not an integer
         * makes toInt throw NumberFormatException.
         */
        private fun parseGridString(string: String): List<Int> = string
            .split(";")
            .map { it.toInt() }

        /**
         * The -1 arguments are the unset marker that isUnset and the counters test for.
         */
        fun createBingoEntity(
            gameId: String, cardId: String, ownerId: Int, gridData: List<Int>, sequence: List<Int>
        ): BingoGameEntity =
            BingoGameEntity(
                gameId,
                cardId,
                gridData.joinToString(";"),
                sequence.joinToString(";"),
                -1,
                -1,
                ownerId,
                -1
            )

        /**
         * Returns 1-based numbers for pattern positions whose bit is set in lifePos, so pattern
         * [0, 1, 2] with lifePos 5 gives [1, 3].
         */
        fun getClaimedNumbers(claimType: Int, metaData: MetaData): List<Int> {
            val claimedNumbers = ArrayList<Int>()
            if (metaData.lifePos == -1)
                return claimedNumbers

            BingoPatterns.patternsByMask
                .get(claimType)
                .forEach {
                    val testBit = 1 shl it
                    if (metaData.lifePos and testBit == testBit)
                        claimedNumbers.add(it + 1)
                }

            return claimedNumbers
        }

        /**
         * True once every position in that type's range has been pruned.
         */
        fun isClaimTypeEmpty(claimType: Int, metaData: MetaData): Boolean =
            metaData.allowedClaimsVsRange.get(claimType).isEmpty()

        /**
         * Uses float division, so 4 gives 2.5 and 0 gives Infinity rather than throwing.
         */
        fun calculatePayoutRatio(payoutReturn: Long): Float {
            return 10.0f / payoutReturn
        }

        /**
         * Null pots, entries and claim-type lists are skipped. Each id's mask is ORed in, so a
         * repeated type adds nothing.
         */
        fun buildClaimMaskFromPots(pots: ArrayList<PotNwModel?>?): Int {
            var claimMask = 0
            pots?.forEach {
                it?.claimTypes?.forEach { claimType ->
                    claimMask =
                        claimMask or BingoPatterns.maskByIndex.get(claimType?.claimTypeId.toIntOrZero())
                }
            }

            return claimMask
        }

        fun countMarkedCellsOf(metaData: MetaData?): Int {
            return if (metaData != null && metaData.cellStates != -1) countBits(metaData.cellStates)
            else 0
        }

        private fun isUnset(value: Int, mask: Int): Boolean {
            return (value == -1) || (mask == -1)
        }

        /**
         * Each pass clears the lowest set bit, so the loop runs once per set bit: 11 becomes 10,
         * then 8, then 0, giving 3.
         */
        private fun countBits(value: Int): Int {
            var c: Int
            var v = value
            var count = 0
            c = v
            while (c > 0) {
                count++
                c = v and v - 1
                v = c
            }
            return count
        }
    }
}
